package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;

/**
 * Clears the city, street and building selection and closes the dialog.
 *
 */
class MainActivity$j$e implements View.OnClickListener {
    final MainActivity$j outer;
    final Dialog dialog;

    MainActivity$j$e(MainActivity$j mainActivity$j, Dialog dialog) {
        this.outer = mainActivity$j;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The building goes with the street, as the balloon needs S whenever T is set.
        outer.activity.R = null;
        outer.activity.S = null;
        outer.activity.T = null;
        this.dialog.dismiss();
    }
}
