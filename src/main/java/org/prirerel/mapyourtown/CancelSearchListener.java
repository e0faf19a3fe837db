package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;

/**
 * Clears the city, street and building selection and closes the dialog.
 *
 */
class CancelSearchListener implements View.OnClickListener {
    final SearchMenuListener outer;
    final Dialog dialog;

    CancelSearchListener(SearchMenuListener outer, Dialog dialog) {
        this.outer = outer;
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
