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
        if (!outer.this$0.U.j.equals(outer.this$0.J.j)) {
            int indexOf = outer.this$0.B.get(0).getLayers().indexOf(outer.this$0.K);
            outer.this$0.B.get(0).getLayers().remove(outer.this$0.K);
            outer.this$0.W1();
            MainActivity mainActivity = outer.this$0;
            mainActivity.K = mainActivity.U1(mainActivity.E, mainActivity.C.get(0), mainActivity.N0, mainActivity.b2(), false, true);
            outer.this$0.B.get(0).getLayers().add(indexOf, outer.this$0.K);
            // J is set to U only after the new layer is in place, so the next call finds them
            // equal and does not rebuild again.
            outer.this$0.J = outer.this$0.U;
            outer.this$0.T();
        }
        // The most specific selection wins: building zooms to 18, street to 17, city to 12, and
        // only one of them is applied.
        if (outer.this$0.T != null) {
            // The LatLong is built from h then g, so h holds the latitude and g the longitude.
            MapPosition mapPosition = new MapPosition(new LatLong(outer.this$0.T.h, outer.this$0.T.g), (byte) 18);
            outer.this$0.G.getModel().mapViewPosition.setMapPosition(mapPosition);
            TextView textView = new TextView(outer.this$0);
            try {
                f_2.b(textView, outer.this$0.getResources().getDrawable(x1.f_2.d("balloon_overlay_unfocused")));
            } catch (x1.f_2.a_2 e2) {
                e2.printStackTrace();
            }
            textView.setGravity(Gravity.CENTER);
            textView.setMaxEms(20);
            textView.setTextSize(15);
            textView.setTextColor(Color.BLACK);
            // The balloon reads "street, building", so S must be set whenever T is.
            textView.setText(outer.this$0.S.f + ", " + outer.this$0.T.f);
            MainActivity mainActivity3 = outer.this$0;
            mainActivity3.c0 = f_2.c(mainActivity3, textView);
            // The ref count is raised before the bitmap goes to the marker, which keeps it alive
            // while the marker uses it.
            outer.this$0.c0.incrementRefCount();
            // The negative vertical offset of half the bitmap height lifts the balloon so it sits
            // above the point instead of centred on it.
            MainActivity$j$d$a mainActivity$j$d$a = new MainActivity$j$d$a(this, mapPosition.latLong, outer.this$0.c0, 0, (-outer.this$0.c0.getHeight()) / 2);
            outer.this$0.B.get(0).getLayers().add(mainActivity$j$d$a);
            j_2 j_2Var = new j_2();
            j_2Var.i(outer.this$0.S.f + ", " + outer.this$0.T.f);
            j_2Var.g(outer.this$0.T.h);
            j_2Var.h(outer.this$0.T.g);
            j_2Var.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var.j(1);
            // Each jump is stored as a history entry with a local timestamp in "yyyy-MM-dd
            // HH:mm:ss" form.
            outer.this$0.P0.c(outer.this$0, j_2Var);
            return;
        }
        if (outer.this$0.S != null) {
            MapPosition mapPosition2 = new MapPosition(new LatLong(outer.this$0.S.h, outer.this$0.S.g), (byte) 17);
            outer.this$0.G.getModel().mapViewPosition.setMapPosition(mapPosition2);
            j_2 j_2Var2 = new j_2();
            j_2Var2.i(outer.this$0.S.f);
            j_2Var2.g(outer.this$0.S.h);
            j_2Var2.h(outer.this$0.S.g);
            j_2Var2.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var2.j(1);
            outer.this$0.P0.c(outer.this$0, j_2Var2);
            return;
        }
        if (outer.this$0.R != null) {
            MapPosition mapPosition3 = new MapPosition(new LatLong(outer.this$0.R.h, outer.this$0.R.g), (byte) 12);
            j_2 j_2Var3 = new j_2();
            j_2Var3.i(outer.this$0.R.f);
            j_2Var3.g(outer.this$0.R.h);
            j_2Var3.h(outer.this$0.R.g);
            j_2Var3.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var3.j(1);
            outer.this$0.P0.c(outer.this$0, j_2Var3);
            // Unlike the street and building branches, the history entry is saved before the map
            // is moved.
            outer.this$0.G.getModel().mapViewPosition.setMapPosition(mapPosition3);
        }
    }
}
