package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.MapPosition;

import u1.j_2;

/**
 * Applies the selection and moves the map to the chosen place.
 *
 */
class MainActivity$j$d implements View.OnClickListener {
    final MainActivity$j outer;
    final Dialog dialog;


    MainActivity$j$d(MainActivity$j mainActivity$j, Dialog dialog) {
        this.outer = mainActivity$j;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();

        // A different data set was picked than the one loaded: the layer is rebuilt and put back
        // at the same index so the draw order of the other layers stays the same.
        if (!outer.activity.U.j.equals(outer.activity.J.j)) {
            int indexOf = outer.activity.B.get(0).getLayers().indexOf(outer.activity.K);
            outer.activity.B.get(0).getLayers().remove(outer.activity.K);
            outer.activity.W1();
            outer.activity.K = outer.activity.U1(outer.activity.E, outer.activity.C.get(0), outer.activity.N0, outer.activity.b2(), false, true);
            outer.activity.B.get(0).getLayers().add(indexOf, outer.activity.K);
            // J is set to U only after the new layer is in place, so the next call finds them
            // equal and does not rebuild again.
            outer.activity.J = outer.activity.U;
            outer.activity.T();
        }
        // The most specific selection wins: building zooms to 18, street to 17, city to 12, and
        // only one of them is applied.
        if (outer.activity.T != null) {
            // The LatLong is built from h then g, so h holds the latitude and g the longitude.
            MapPosition mapPosition = new MapPosition(new LatLong(outer.activity.T.h, outer.activity.T.g), (byte) 18);
            outer.activity.G.getModel().mapViewPosition.setMapPosition(mapPosition);
            TextView textView = new TextView(outer.activity);
            try {
                f_2.b(textView, outer.activity.getResources().getDrawable(x1.f_2.d("balloon_overlay_unfocused")));
            } catch (x1.f_2.a_2 e2) {
                e2.printStackTrace();
            }
            textView.setGravity(Gravity.CENTER);
            textView.setMaxEms(20);
            textView.setTextSize(15);
            textView.setTextColor(Color.BLACK);
            // The balloon reads "street, building", so S must be set whenever T is.
            textView.setText(outer.activity.S.f + ", " + outer.activity.T.f);
            outer.activity.c0 = f_2.c(outer.activity, textView);
            // The ref count is raised before the bitmap goes to the marker, which keeps it alive
            // while the marker uses it.
            outer.activity.c0.incrementRefCount();
            // The negative vertical offset of half the bitmap height lifts the balloon so it sits
            // above the point instead of centred on it.
            MainActivity$j$d$a mainActivity$j$d$a = new MainActivity$j$d$a(this, mapPosition.latLong, outer.activity.c0, 0, (-outer.activity.c0.getHeight()) / 2);
            outer.activity.B.get(0).getLayers().add(mainActivity$j$d$a);
            j_2 j_2Var = new j_2();
            j_2Var.i(outer.activity.S.f + ", " + outer.activity.T.f);
            j_2Var.g(outer.activity.T.h);
            j_2Var.h(outer.activity.T.g);
            j_2Var.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var.j(1);
            // Each jump is stored as a history entry with a local timestamp in "yyyy-MM-dd
            // HH:mm:ss" form.
            outer.activity.P0.c(outer.activity, j_2Var);
            return;
        }
        if (outer.activity.S != null) {
            MapPosition mapPosition2 = new MapPosition(new LatLong(outer.activity.S.h, outer.activity.S.g), (byte) 17);
            outer.activity.G.getModel().mapViewPosition.setMapPosition(mapPosition2);
            j_2 j_2Var2 = new j_2();
            j_2Var2.i(outer.activity.S.f);
            j_2Var2.g(outer.activity.S.h);
            j_2Var2.h(outer.activity.S.g);
            j_2Var2.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var2.j(1);
            outer.activity.P0.c(outer.activity, j_2Var2);
            return;
        }
        if (outer.activity.R != null) {
            MapPosition mapPosition3 = new MapPosition(new LatLong(outer.activity.R.h, outer.activity.R.g), (byte) 12);
            j_2 j_2Var3 = new j_2();
            j_2Var3.i(outer.activity.R.f);
            j_2Var3.g(outer.activity.R.h);
            j_2Var3.h(outer.activity.R.g);
            j_2Var3.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var3.j(1);
            outer.activity.P0.c(outer.activity, j_2Var3);
            // Unlike the street and building branches, the history entry is saved before the map
            // is moved.
            outer.activity.G.getModel().mapViewPosition.setMapPosition(mapPosition3);
        }
    }
}
