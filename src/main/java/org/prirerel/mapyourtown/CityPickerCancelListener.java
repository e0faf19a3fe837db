package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class CityPickerCancelListener implements DialogInterface.OnCancelListener {
    final CityButtonListener outer;

    CityPickerCancelListener(CityButtonListener outer) {
        this.outer = outer;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling clears cityPickerOpen, the open flag for this dialog.
        outer.parent.activity.cityPickerOpen = false;
    }
}
