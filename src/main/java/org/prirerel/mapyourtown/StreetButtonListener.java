package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens the street search dialog.
 *
 */
class StreetButtonListener implements View.OnClickListener {
    /**
     * Opens a dialog to search streets in the chosen city, and lets only one such dialog be open
     * at a time.
     */
    final SearchMenuListener outer;
    final Button buildingButton;
    final Button streetButton;
    final Button buildingSearchButton;

    StreetButtonListener(SearchMenuListener mainActivity$j, Button button, Button button2, Button button3) {
        this.outer = mainActivity$j;
        this.buildingButton = button;
        this.streetButton = button2;
        this.buildingSearchButton = button3;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // streetPickerOpen is true while the dialog is open, so repeated taps do nothing.
        if (outer.activity.streetPickerOpen) {
            return;
        }
        // A new street search drops the chosen building, because it belonged to the old street.
        outer.activity.building = null;
        try {
            this.buildingButton.setText(x1.ResourceIds.string("choose_building"));
        } catch (x1.ResourceIds.NotFoundException e2) {
            e2.printStackTrace();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(outer.activity);
        builder.setOnCancelListener(new StreetPickerCancelListener(this));

        // Every way out (cancel, the cancel button, picking an item) sets streetPickerOpen back to false.
        outer.activity.streetPickerOpen = true;

        EditText editText = new EditText(outer.activity);
        ListView listView;
        try {
            listView = new ListView(outer.activity, null, x1.ResourceIds.attr("customListViewStyle"));
        } catch (x1.ResourceIds.NotFoundException e3) {
            e3.printStackTrace();
            // Falls back to the default list style when the custom style cannot be found.
            listView = new ListView(outer.activity, null, 0);
        }
        try {
            editText.setHint(outer.activity.getResources().getString(x1.ResourceIds.string("search_street_hint")));
            editText.setCompoundDrawablesWithIntrinsicBounds(x1.ResourceIds.drawable("discoverseed_larg1"), 0, 0, 0);
        } catch (x1.ResourceIds.NotFoundException e4) {
            e4.printStackTrace();
        }

        // Before any text is typed, the first 50 streets of the city are listed.
        ArrayList<u1.GeoName> arrayList = DataSetQueries.addresses(outer.activity, outer.activity.dataFolder(), outer.activity.searchDataSet.place, AddressType.Street, SearchMode.First50, outer.activity.city.id, "");
        Iterator<u1.GeoName> it = arrayList.iterator();
        while (it.hasNext()) {
            u1.GeoName e_2Var = it.next();
            if (!e_2Var.place.equals(outer.activity.city.name) && e_2Var.place.length() > 0) {
                e_2Var.name += " (" + e_2Var.place + ")";
            }
        }
        LinearLayout linearLayout = new LinearLayout(outer.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(editText);
        linearLayout.addView(listView);
        builder.setView(linearLayout);

        listView.setAdapter(new u1.GeoNameAdapter(outer.activity, arrayList));
        listView.setOnItemClickListener(new StreetPickListener(this, arrayList));
        // One list is shared by the adapter, the click handler and the text watcher, so all three
        // see the same entries by position.
        editText.addTextChangedListener(new StreetSearchWatcher(this, editText, arrayList, listView));
        String str = null;
        try {
            str = outer.activity.getResources().getString(x1.ResourceIds.string("cancel"));
        } catch (x1.ResourceIds.NotFoundException e5) {
            e5.printStackTrace();
        }
        // If the label lookup fails, the button is added with a null label.
        builder.setNegativeButton(str, new StreetCancelButtonListener(this));
        outer.activity.streetDialog = builder.show();
    }
}
