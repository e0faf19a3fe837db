/*
 * Resets the whole selection: city, street and building become null, each button gets its prompt
 * back, the street and building buttons are disabled and greyed, and the map button is hidden.
 * Each resource lookup has its own try block, so one failure does not stop the later resets.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

/**
 * Resets the city, street and building selection.
 *
 */
class ResetCityListener implements View.OnClickListener {
    final SearchMenuListener outer;
    final Button cityButton;
    final Button streetButton;
    final Button buildingButton;
    final Button toMapButton;

    ResetCityListener(SearchMenuListener outer, Button cityButton, Button streetButton, Button buildingButton, Button toMapButton) {
        this.outer = outer;
        this.cityButton = cityButton;
        this.streetButton = streetButton;
        this.buildingButton = buildingButton;
        this.toMapButton = toMapButton;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        outer.activity.city = null;
        try {
            this.cityButton.setText(x1.ResourceIds.string("choose_city"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        //street button
        outer.activity.street = null;
        // Disabled because choosing a street reads city.id, which is now null.
        this.streetButton.setEnabled(false);
        try {
            // Colour and text share one try block, so if the colour lookup throws the text is not
            // reset either.
            this.streetButton.setTextColor(outer.activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
            this.streetButton.setText(x1.ResourceIds.string("choose_street"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        //building button
        outer.activity.building = null;
        // Disabled because building queries read street.id, which is now null.
        this.buildingButton.setEnabled(false);
        try {
            this.buildingButton.setTextColor(outer.activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
            this.buildingButton.setText(x1.ResourceIds.string("choose_building"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        // With no place chosen there is nothing to search for.
        this.toMapButton.setVisibility(View.INVISIBLE);
    }
}
