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
        assertEquals("town", activity.J.j);
        assertSame(activity.G.getLayerManager(), activity.B.get(0));
        assertSame(activity.K, activity.B.get(0).getLayers().get(0));
        assertSame(activity.N0, activity.K.getMapDataStore());
        assertEquals(activity.N0.startPosition(), activity.G.getModel().mapViewPosition.getCenter());
        assertEquals((byte) activity.N0.startZoomLevel(), activity.G.getModel().mapViewPosition.getZoomLevel());
    }
}
