/*
 * Opens a dialog for choosing a street in the selected city, after dropping any chosen building
 * and its button text. The list is filled by DataSetQueries.addresses with street addresses for
 * outer.activity.city.id and an empty filter, and entries from another place get that place
 * appended. The same list object goes to StreetPickListener and StreetSearchWatcher, and the
 * dialog is stored in outer.activity.streetDialog so the pick listener can dismiss it.
 */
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
    final SearchMenuListener outer;
    final Button buildingButton;
    final Button streetButton;
    final Button toMapButton;

    StreetButtonListener(SearchMenuListener outer, Button buildingButton, Button streetButton, Button toMapButton) {
        this.outer = outer;
        this.buildingButton = buildingButton;
        this.streetButton = streetButton;
        this.toMapButton = toMapButton;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // streetPickerOpen is true while the dialog is open, so repeated taps do nothing.
        if (outer.activity.streetPickerOpen) {
            return;
        }
        // The building belongs to the old street, so it is dropped here; it stays null even if
        // this dialog is then cancelled.
        outer.activity.building = null;
        try {
            this.buildingButton.setText(x1.ResourceIds.string("choose_building"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(outer.activity);
        builder.setOnCancelListener(new StreetPickerCancelListener(this));

        // Every way out (cancel, the cancel button, picking an item) sets streetPickerOpen back to
        // false.
        outer.activity.streetPickerOpen = true;

        EditText editText = new EditText(outer.activity);
        ListView listView;
        try {
            // If the custom style can't be found, a list view with style attribute 0 is built
            // instead.
            listView = new ListView(outer.activity, null, x1.ResourceIds.attr("customListViewStyle"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
            listView = new ListView(outer.activity, null, 0);
        }
        try {
            editText.setHint(outer.activity.getResources().getString(x1.ResourceIds.string("search_street_hint")));
            editText.setCompoundDrawablesWithIntrinsicBounds(x1.ResourceIds.drawable("discoverseed_larg1"), 0, 0, 0);
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        // city.id is dereferenced, so a city must be picked before this button is tapped.
        ArrayList<u1.GeoName> streets = DataSetQueries.addresses(outer.activity, outer.activity.dataFolder(), outer.activity.searchDataSet.place, AddressType.Street, SearchMode.First50, outer.activity.city.id, "");
        Iterator<u1.GeoName> it = streets.iterator();
        while (it.hasNext()) {
            u1.GeoName street = it.next();
            // With city name "Springfield", a street whose place is "Oakdale" becomes "Main St
            // (Oakdale)", while one with an empty place or place "Springfield" keeps its name; the
            // GeoName's own name field is changed.
            if (!street.place.equals(outer.activity.city.name) && street.place.length() > 0) {
                street.name += " (" + street.place + ")";
            }
        }
        LinearLayout linearLayout = new LinearLayout(outer.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(editText);
        linearLayout.addView(listView);
        builder.setView(linearLayout);

        listView.setAdapter(new u1.GeoNameAdapter(outer.activity, streets));
        listView.setOnItemClickListener(new StreetPickListener(this, streets));
        editText.addTextChangedListener(new StreetSearchWatcher(this, editText, streets, listView));
        String cancelStr = null;
        try {
            cancelStr = outer.activity.getResources().getString(x1.ResourceIds.string("cancel"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        builder.setNegativeButton(cancelStr, new StreetCancelButtonListener(this));
        // Storing the shown dialog lets StreetPickListener dismiss it after a pick.
        outer.activity.streetDialog = builder.show();
    }
}
