/*
 * Shows GeoName places in a one-line list row, replacing the row text with each place's name field
 * so the row shows the name and not the object's default string form.
 */
package u1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists places by their names.
 */
public class GeoNameAdapter extends ArrayAdapter<GeoName> {

    public GeoNameAdapter(Context context, ArrayList<GeoName> places) {
        super(context, android.R.layout.simple_list_item_1, places);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the simple_list_item_1 row, which is a TextView, so
        // the cast holds.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).name);
        return view;
    }
}
