package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class BuildingCancelButtonListener implements DialogInterface.OnClickListener {
    final BuildingButtonListener outer;

    BuildingCancelButtonListener(BuildingButtonListener mainActivity$j$f) {
        this.outer = mainActivity$j$f;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        // Clears the open flag so the building dialog can be shown again.
        outer.outer.activity.buildingPickerOpen = false;
        dialogInterface.dismiss();
    }
}
