package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class MainActivity$j$f$a implements DialogInterface.OnCancelListener {
    final MainActivity$j$f outer;

    MainActivity$j$f$a(MainActivity$j$f mainActivity$j$f) {
        this.outer = mainActivity$j$f;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel( final DialogInterface dialogInterface) {
        // Clears the open flag so the building dialog can be opened again after a back press.
        outer.outer.activity.buildingPickerOpen = false;
    }
}
