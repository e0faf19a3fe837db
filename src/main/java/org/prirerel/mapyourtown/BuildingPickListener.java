/*
 * Applies a tapped building: closes the dialog, stores the GeoName at the tapped position as the
 * activity's building, shows its name on the building button and reveals the map button.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Takes the building picked from the list.
 *
 */
class BuildingPickListener implements AdapterView.OnItemClickListener {
    final BuildingButtonListener outer;
    final ArrayList<u1.GeoName> list;

    BuildingPickListener(BuildingButtonListener outer, ArrayList<u1.GeoName> list) {
        this.outer = outer;
        this.list = list;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        outer.outer.activity.buildingPickerOpen = false;
        outer.outer.activity.buildingDialog.dismiss();

        u1.GeoName building = list.get(position);
        outer.outer.activity.building = building;

        outer.buildingButton.setText(building.name);
        // Once a building is chosen a search is possible.
        outer.toMapButton.setVisibility(View.VISIBLE);

        // Clearing the shared list empties the data behind both the adapter and the search
        // watcher.
        list.clear();
    }
}
