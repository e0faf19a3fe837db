package org.prirerel.mapyourtown;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.layer.overlay.Marker;

class BalloonMarker extends Marker {
    final ToMapListener outer;

    /**
     * Balloon marker shown over the chosen building, offset by the caller so it sits above the
     * point.
     */
    BalloonMarker(ToMapListener mainActivity$j$d, LatLong latLong, Bitmap bitmap, int i2, int i3) {
        super(latLong, bitmap, i2, i3);
        this.outer = mainActivity$j$d;
    }

    @Override
    public boolean onLongPress(LatLong latLong, Point point, Point point2) {
        // Claims the long press only when it lands on the marker's own area.
        return contains(point, point2);
    }

    @Override
    public boolean onTap(LatLong latLong, Point point, Point point2) {
        if (contains(point, point2)) {
            // tapping the balloon removes it from the map
            this.outer.outer.activity.layerManagers.get(0).getLayers().remove(this);
            // The tap is reported as unhandled in both cases, so layers below still see it.
            return false;
        }
        return false;
    }
}
