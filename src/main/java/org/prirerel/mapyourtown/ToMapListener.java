/*
 * Applies the chosen place when the map button is tapped. If the search data set differs from the
 * one shown, the tile layer is rebuilt from a newly opened map file at the same layer index, and
 * POIs are cleared. Then the most specific selection wins: a building centres the map at zoom 18
 * and adds a tappable balloon, a street uses zoom 17 and a city zoom 12. Each of these three cases
 * saves a history entry of kind 1. With nothing selected, only the dismiss and any layer swap
 * happen.
 */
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

import u1.HistoryEntry;

/**
 * Applies the selection and moves the map to the chosen place.
 *
 */
class ToMapListener implements View.OnClickListener {
    final SearchMenuListener outer;
    final Dialog dialog;


    ToMapListener(SearchMenuListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();

        if (!outer.activity.searchDataSet.place.equals(outer.activity.dataSet.place)) {
            // The index is read before removal so the new layer goes back into the same slot,
            // keeping layers above it, such as balloons, drawn above.
            int index = outer.activity.layerManagers.get(0).getLayers().indexOf(outer.activity.tileLayer);
            outer.activity.layerManagers.get(0).getLayers().remove(outer.activity.tileLayer);
            // openMapFile must run before createTileLayer, which reads outer.activity.mapFile.
            outer.activity.openMapFile();
            outer.activity.tileLayer = outer.activity.createTileLayer(outer.activity.mapViewPosition, outer.activity.tileCaches.get(0), outer.activity.mapFile, outer.activity.renderTheme(), false, true);
            outer.activity.layerManagers.get(0).getLayers().add(index, outer.activity.tileLayer);
            // dataSet is set to searchDataSet only after the new layer is in place, so the next
            // call finds them equal and does not rebuild again.
            outer.activity.dataSet = outer.activity.searchDataSet;
            outer.activity.clearPois();
        }
        if (outer.activity.building != null) {
            MapPosition mapPosition = new MapPosition(new LatLong(outer.activity.building.latitude, outer.activity.building.longitude), (byte) 18);
            outer.activity.mapView.getModel().mapViewPosition.setMapPosition(mapPosition);
            TextView textView = new TextView(outer.activity);
            try {
                BalloonViews.setBackground(textView, outer.activity.getResources().getDrawable(x1.ResourceIds.drawable("balloon_overlay_unfocused")));
            } catch (x1.ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
            textView.setGravity(Gravity.CENTER);
            textView.setMaxEms(20);
            textView.setTextSize(15);
            textView.setTextColor(Color.BLACK);
            // The balloon reads "street, building", so street must be set whenever building is.
            textView.setText(outer.activity.street.name + ", " + outer.activity.building.name);
            outer.activity.balloonBitmap = BalloonViews.toBitmap(outer.activity, textView);
            // The bitmap is kept in balloonBitmap and its reference count raised so it is not
            // released while the marker still draws it.
            outer.activity.balloonBitmap.incrementRefCount();
            // The vertical offset is minus half the bitmap height, which lifts the balloon above
            // the point: a 60 px tall bitmap moves up 30 px, so its bottom edge sits on the
            // building.
            BalloonMarker balloon = new BalloonMarker(this, mapPosition.latLong, outer.activity.balloonBitmap, 0, (-outer.activity.balloonBitmap.getHeight()) / 2);
            outer.activity.layerManagers.get(0).getLayers().add(balloon);
            HistoryEntry entry = new HistoryEntry();
            entry.setName(outer.activity.street.name + ", " + outer.activity.building.name);
            entry.setLatitude(outer.activity.building.latitude);
            entry.setLongitude(outer.activity.building.longitude);
            // The date is stored as text in the yyyy-MM-dd HH:mm:ss pattern, using the default
            // locale and time zone.
            entry.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            entry.setKind(1);
            outer.activity.history.save(outer.activity, entry);
            // Returning here stops the street and city branches from also moving the map and
            // saving entries.
            return;
        }
        if (outer.activity.street != null) {
            MapPosition mapPosition = new MapPosition(new LatLong(outer.activity.street.latitude, outer.activity.street.longitude), (byte) 17);
            outer.activity.mapView.getModel().mapViewPosition.setMapPosition(mapPosition);
            HistoryEntry entry = new HistoryEntry();
            entry.setName(outer.activity.street.name);
            entry.setLatitude(outer.activity.street.latitude);
            entry.setLongitude(outer.activity.street.longitude);
            entry.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            entry.setKind(1);
            outer.activity.history.save(outer.activity, entry);
            return;
        }
        if (outer.activity.city != null) {
            MapPosition mapPosition = new MapPosition(new LatLong(outer.activity.city.latitude, outer.activity.city.longitude), (byte) 12);
            HistoryEntry entry = new HistoryEntry();
            entry.setName(outer.activity.city.name);
            entry.setLatitude(outer.activity.city.latitude);
            entry.setLongitude(outer.activity.city.longitude);
            entry.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            entry.setKind(1);
            outer.activity.history.save(outer.activity, entry);
            // In this branch the history entry is saved before the map moves, unlike the other
            // two.
            outer.activity.mapView.getModel().mapViewPosition.setMapPosition(mapPosition);
        }
    }
}
