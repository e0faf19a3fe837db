/*
 * Map marker for the selection balloon; a tap inside its bitmap removes it from the first layer
 * manager's layers. A long press inside it is reported as handled.
 */
package org.prirerel.mapyourtown;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.layer.overlay.Marker;

class BalloonMarker extends Marker {
    final ToMapListener outer;

    BalloonMarker(ToMapListener outer, LatLong latLong, Bitmap bitmap, int horizontalOffset, int verticalOffset) {
        super(latLong, bitmap, horizontalOffset, verticalOffset);
        this.outer = outer;
    }

    @Override
    public boolean onLongPress(LatLong tapLatLong, Point layerXY, Point tapXY) {
        // The result of contains marks the long press as consumed only when it lands on the
        // balloon's bitmap.
        return contains(layerXY, tapXY);
    }

    @Override
    public boolean onTap(LatLong tapLatLong, Point layerXY, Point tapXY) {
        if (contains(layerXY, tapXY)) {
            // tapping the balloon removes it from the map
            this.outer.outer.activity.layerManagers.get(0).getLayers().remove(this);
            return false;
        }
        return false;
    }
}
