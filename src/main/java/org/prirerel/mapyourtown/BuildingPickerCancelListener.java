package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class BuildingPickerCancelListener implements DialogInterface.OnCancelListener {
    final BuildingButtonListener outer;

    BuildingPickerCancelListener(BuildingButtonListener mainActivity$j$f) {
        this.outer = mainActivity$j$f;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel( final DialogInterface dialogInterface) {
        // Clears the open flag so the building dialog can be opened again after a back press.
        outer.outer.activity.buildingPickerOpen = false;
    }
}
