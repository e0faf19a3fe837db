/*
 * Clears streetPickerOpen when the street dialog is cancelled without a pick, such as by the back
 * key, so the street button responds again.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

class StreetPickerCancelListener implements DialogInterface.OnCancelListener {
    final StreetButtonListener outer;

    StreetPickerCancelListener(StreetButtonListener outer) {
        this.outer = outer;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        outer.outer.activity.streetPickerOpen = false;
    }
}
