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
        if (!outer.activity.searchDataSet.j.equals(outer.activity.dataSet.j)) {
            int indexOf = outer.activity.layerManagers.get(0).getLayers().indexOf(outer.activity.tileLayer);
            outer.activity.layerManagers.get(0).getLayers().remove(outer.activity.tileLayer);
            outer.activity.openMapFile();
            outer.activity.tileLayer = outer.activity.createTileLayer(outer.activity.mapViewPosition, outer.activity.tileCaches.get(0), outer.activity.mapFile, outer.activity.renderTheme(), false, true);
            outer.activity.layerManagers.get(0).getLayers().add(indexOf, outer.activity.tileLayer);
            // dataSet is set to searchDataSet only after the new layer is in place, so the next call finds them
            // equal and does not rebuild again.
            outer.activity.dataSet = outer.activity.searchDataSet;
            outer.activity.clearPois();
        }
        // The most specific selection wins: building zooms to 18, street to 17, city to 12, and
        // only one of them is applied.
        if (outer.activity.building != null) {
            // The LatLong is built from h then g, so h holds the latitude and g the longitude.
            MapPosition mapPosition = new MapPosition(new LatLong(outer.activity.building.h, outer.activity.building.g), (byte) 18);
            outer.activity.mapView.getModel().mapViewPosition.setMapPosition(mapPosition);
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
            // The balloon reads "street, building", so street must be set whenever building is.
            textView.setText(outer.activity.street.f + ", " + outer.activity.building.f);
            outer.activity.balloonBitmap = f_2.c(outer.activity, textView);
            // The ref count is raised before the bitmap goes to the marker, which keeps it alive
            // while the marker uses it.
            outer.activity.balloonBitmap.incrementRefCount();
            // The negative vertical offset of half the bitmap height lifts the balloon so it sits
            // above the point instead of centred on it.
            MainActivity$j$d$a mainActivity$j$d$a = new MainActivity$j$d$a(this, mapPosition.latLong, outer.activity.balloonBitmap, 0, (-outer.activity.balloonBitmap.getHeight()) / 2);
            outer.activity.layerManagers.get(0).getLayers().add(mainActivity$j$d$a);
            j_2 j_2Var = new j_2();
            j_2Var.i(outer.activity.street.f + ", " + outer.activity.building.f);
            j_2Var.g(outer.activity.building.h);
            j_2Var.h(outer.activity.building.g);
            j_2Var.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var.j(1);
            // Each jump is stored as a history entry with a local timestamp in "yyyy-MM-dd
            // HH:mm:ss" form.
            outer.activity.history.c(outer.activity, j_2Var);
            return;
        }
        if (outer.activity.street != null) {
            MapPosition mapPosition2 = new MapPosition(new LatLong(outer.activity.street.h, outer.activity.street.g), (byte) 17);
            outer.activity.mapView.getModel().mapViewPosition.setMapPosition(mapPosition2);
            j_2 j_2Var2 = new j_2();
            j_2Var2.i(outer.activity.street.f);
            j_2Var2.g(outer.activity.street.h);
            j_2Var2.h(outer.activity.street.g);
            j_2Var2.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var2.j(1);
            outer.activity.history.c(outer.activity, j_2Var2);
            return;
        }
        if (outer.activity.city != null) {
            MapPosition mapPosition3 = new MapPosition(new LatLong(outer.activity.city.h, outer.activity.city.g), (byte) 12);
            j_2 j_2Var3 = new j_2();
            j_2Var3.i(outer.activity.city.f);
            j_2Var3.g(outer.activity.city.h);
            j_2Var3.h(outer.activity.city.g);
            j_2Var3.f(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            j_2Var3.j(1);
            outer.activity.history.c(outer.activity, j_2Var3);
            // Unlike the street and building branches, the history entry is saved before the map
            // is moved.
            outer.activity.mapView.getModel().mapViewPosition.setMapPosition(mapPosition3);
        }
    }
}
