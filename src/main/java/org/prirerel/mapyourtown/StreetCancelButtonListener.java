/*
 * Handles the street dialog's cancel button by clearing streetPickerOpen and dismissing, so the
 * street button can open the dialog again.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class StreetCancelButtonListener implements DialogInterface.OnClickListener {
    final StreetButtonListener outer;

    StreetCancelButtonListener(StreetButtonListener outer) {
        this.outer = outer;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        outer.outer.activity.streetPickerOpen = false;
        dialogInterface.dismiss();
    }
}
