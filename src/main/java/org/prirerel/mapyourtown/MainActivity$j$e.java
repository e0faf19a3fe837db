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
        // The building goes with the street, as the balloon needs street whenever building is set.
        outer.activity.city = null;
        outer.activity.street = null;
        outer.activity.building = null;
        this.dialog.dismiss();
    }
}
