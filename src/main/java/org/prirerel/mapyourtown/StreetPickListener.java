/*
 * Applies a tapped street: closes the dialog, stores the GeoName at the tapped position as the
 * activity's street and shows its name. It then enables the building button if
 * DataSetQueries.streetHasBuildings is true for that street id, or else clears building and resets
 * that button. Last, it shows the map button and clears the shared list.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Takes the street picked from the list.
 *
 */
class StreetPickListener implements AdapterView.OnItemClickListener {
    final StreetButtonListener outer;
    final ArrayList<u1.GeoName> list;

    StreetPickListener(StreetButtonListener outer, ArrayList<u1.GeoName> list) {
        this.outer = outer;
        this.list = list;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        outer.outer.activity.streetPickerOpen = false;
        outer.outer.activity.streetDialog.dismiss();

        u1.GeoName street = list.get(position);
        outer.outer.activity.street = street;
        // The shown name may carry a place suffix added by StreetButtonListener or
        // StreetSearchWatcher.
        outer.streetButton.setText(street.name);

        try {
            // the building button is only usable when the street has buildings
            if (DataSetQueries.streetHasBuildings(outer.outer.activity.dataFolder(), outer.outer.activity.searchDataSet.place, outer.outer.activity.street.id)) {
                outer.buildingButton.setEnabled(true);
                outer.buildingButton.setTextColor(outer.outer.activity.getResources().getColor(x1.ResourceIds.color("white")));
            } else {
                outer.outer.activity.building = null;
                outer.buildingButton.setEnabled(false);
                outer.buildingButton.setTextColor(outer.outer.activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
                outer.buildingButton.setText(x1.ResourceIds.string("choose_building"));
            }
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        // Shown in both branches, since a street alone is enough to move the map.
        outer.toMapButton.setVisibility(View.VISIBLE);
        list.clear();
    }
}
