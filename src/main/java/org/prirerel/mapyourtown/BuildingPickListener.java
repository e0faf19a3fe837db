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

    BuildingPickListener(BuildingButtonListener mainActivity$j$f, ArrayList<u1.GeoName> arrayList) {
        this.outer = mainActivity$j$f;
        this.list = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i2, long j2) {
        // The open flag is cleared and the dialog closed before the selection is stored.
        outer.outer.activity.buildingPickerOpen = false;
        outer.outer.activity.buildingDialog.dismiss();

        u1.GeoName e_2Var = list.get(i2);
        outer.outer.activity.building = e_2Var;

        outer.buildingButton.setText(e_2Var.name);
        // Once a building is chosen a search is possible.
        outer.searchButton.setVisibility(View.VISIBLE);

        // The list is shared with the adapter and the text watcher, so it is emptied once the
        // dialog is gone.
        list.clear();
    }
}
