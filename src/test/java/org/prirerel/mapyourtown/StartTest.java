/*
 * Checks the first start with the sample installed. The "town" data set must load, and the map
 * view's layer manager must be the first entry of layerManagers, with a tile layer at index 0 that
 * reads the opened map file. The view must open at the start position and zoom level that the map
 * file declares.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnTheMapOfTheSampleDataSet() throws Exception {
        MainActivity activity = SampleTown.start();
        assertEquals("town", activity.dataSet.place);
        assertSame(activity.mapView.getLayerManager(), activity.layerManagers.get(0));
        assertSame(activity.tileLayer, activity.layerManagers.get(0).getLayers().get(0));
        assertSame(activity.mapFile, activity.tileLayer.getMapDataStore());
        assertEquals(activity.mapFile.startPosition(), activity.mapView.getModel().mapViewPosition.getCenter());
        assertEquals((byte) activity.mapFile.startZoomLevel(), activity.mapView.getModel().mapViewPosition.getZoomLevel());
    }
}
