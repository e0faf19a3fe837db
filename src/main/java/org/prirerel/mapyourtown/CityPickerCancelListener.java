package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class CityPickerCancelListener implements DialogInterface.OnCancelListener {
    final CityButtonListener outer;

    CityPickerCancelListener(CityButtonListener mainActivity$j$h) {
        this.outer = mainActivity$j$h;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling clears cityPickerOpen, the open flag for this dialog.
        outer.parent.activity.cityPickerOpen = false;
    }
}
