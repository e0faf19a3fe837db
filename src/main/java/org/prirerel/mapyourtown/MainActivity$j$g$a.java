package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class MainActivity$j$g$a implements DialogInterface.OnCancelListener {
    final MainActivity$j$g outer;

    MainActivity$j$g$a(MainActivity$j$g mainActivity$j$g) {
        this.outer = mainActivity$j$g;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        // Clears the open flag so the street dialog can be shown again.
        outer.outer.activity.streetPickerOpen = false;
    }
}
