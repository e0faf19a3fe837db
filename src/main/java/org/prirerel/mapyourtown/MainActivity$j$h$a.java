package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class MainActivity$j$h$a implements DialogInterface.OnCancelListener {
    final MainActivity$j$h outer;

    MainActivity$j$h$a(MainActivity$j$h mainActivity$j$h) {
        this.outer = mainActivity$j$h;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling clears cityPickerOpen, the open flag for this dialog.
        outer.parent.activity.cityPickerOpen = false;
    }
}
