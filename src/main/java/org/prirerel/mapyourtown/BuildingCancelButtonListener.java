/*
 * Handles the building dialog's cancel button by clearing buildingPickerOpen before dismissing, so
 * the building button can open a new dialog.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class BuildingCancelButtonListener implements DialogInterface.OnClickListener {
    final BuildingButtonListener outer;

    BuildingCancelButtonListener(BuildingButtonListener outer) {
        this.outer = outer;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        outer.outer.activity.buildingPickerOpen = false;
        dialogInterface.dismiss();
    }
}
