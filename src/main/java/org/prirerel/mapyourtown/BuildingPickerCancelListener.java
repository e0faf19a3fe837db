/*
 * Clears buildingPickerOpen when the building dialog is cancelled, such as by the back key, so the
 * building button responds again.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class BuildingPickerCancelListener implements DialogInterface.OnCancelListener {
    final BuildingButtonListener outer;

    BuildingPickerCancelListener(BuildingButtonListener outer) {
        this.outer = outer;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel( final DialogInterface dialogInterface) {
        outer.outer.activity.buildingPickerOpen = false;
    }
}
