/*
 * Clears the activity's building and restores the building button's prompt, leaving street, city
 * and map button as they are.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

/**
 * Clears the chosen building.
 *
 */
class ResetBuildingListener implements View.OnClickListener {
    final SearchMenuListener outer;
    final Button buildingButton;


    ResetBuildingListener(SearchMenuListener outer, Button buildingButton) {
        this.outer = outer;
        this.buildingButton = buildingButton;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        outer.activity.building = null;
        try {
            // setText receives a resource id here; if the lookup throws, the old building name
            // stays shown.
            this.buildingButton.setText(x1.ResourceIds.string("choose_building"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
