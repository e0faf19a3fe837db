package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class MainActivity$j$f$d implements DialogInterface.OnClickListener {
    final MainActivity$j$f outer;

    MainActivity$j$f$d(MainActivity$j$f mainActivity$j$f) {
        this.outer = mainActivity$j$f;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i2) {
        // Clears the open flag so the building dialog can be shown again.
        outer.outer.activity.buildingPickerOpen = false;
        dialogInterface.dismiss();
    }
}
