/*
 * Clears the street and the building that depends on it, restores both buttons' prompts, and
 * disables and greys the building button. Unlike ResetCityListener, it keeps the city, leaves the
 * street button enabled and leaves the map button visible.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

/**
 * Clears the chosen street and building and disables the building button.
 *
 */
class ResetStreetListener implements View.OnClickListener {
    final SearchMenuListener outer;
    final Button streetButton;
    final Button buildingButton;

    ResetStreetListener(SearchMenuListener outer, Button streetButton, Button buildingButton) {
        this.outer = outer;
        this.streetButton = streetButton;
        this.buildingButton = buildingButton;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        //street button
        outer.activity.street = null;
        try {
            this.streetButton.setText(x1.ResourceIds.string("choose_street"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        //building button
        outer.activity.building = null;
        // Disabled because BuildingButtonListener queries by street.id, which is now null.
        this.buildingButton.setEnabled(false);
        try {
            // If the colour lookup throws, the text is not reset either.
            this.buildingButton.setTextColor(outer.activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
            this.buildingButton.setText(x1.ResourceIds.string("choose_building"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
