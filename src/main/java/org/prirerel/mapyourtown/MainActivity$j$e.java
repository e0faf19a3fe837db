package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;

/**
 * Clears the city and street selection and closes the dialog.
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
        // The building is left as it is; only city and street are cleared.
        outer.this$0.R = null;
        outer.this$0.S = null;
        this.dialog.dismiss();
    }
}
