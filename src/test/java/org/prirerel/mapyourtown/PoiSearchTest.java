/*
 * Checks the POI category search on the sample data set. The category list shows an icon only for
 * a category that has one. Picking a category adds one marker layer per POI and centres the map on
 * the first POI. A second search removes the earlier markers before adding its own. Layer counts
 * include the tile layer at index 0.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.layer.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchTest {

    /**
     * Options menu item 1, then entry 2 of the alert dialog, reaches the category list.
     */
    static AlertDialog openCategories(MainActivity activity) {
        shadowOf(activity).clickMenuItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheCategorysPoisAsBalloonsAndReplacesThemOnTheNextSearch() throws Exception {
        MainActivity activity = SampleTown.start();
        AlertDialog categories = openCategories(activity);
        ListView list = categories.getListView();
        assertEquals("Bakery", list.getItemAtPosition(0));
        assertEquals("Cafe", list.getItemAtPosition(1));
        // The Bakery row has no left compound drawable while the Cafe row has one, so a category
        // without an icon still gets a plain row.
        assertNull(((TextView) list.getAdapter().getView(0, null, list)).getCompoundDrawables()[0]);
        assertNotNull(((TextView) list.getAdapter().getView(1, null, list)).getCompoundDrawables()[0]);

        shadowOf(categories).clickOnItem(1);
        // The markers are copied so that the list kept for the later checks does not depend on
        // what the next search does to poiBalloons.
        List<Layer> cafes = new ArrayList<>(activity.poiBalloons);
        assertEquals(2, cafes.size());
        // The tile layer plus the two cafe markers makes three layers.
        assertEquals(3, activity.layerManagers.get(0).getLayers().size());
        assertEquals(new LatLong(47.0110, 8.0110), activity.mapView.getModel().mapViewPosition.getCenter());
        assertEquals(new LatLong(47.0110, 8.0110), ((Marker) cafes.get(0)).getLatLong());

        shadowOf(openCategories(activity)).clickOnItem(0);
        // The tile layer plus the one bakery marker makes two layers, and the first cafe marker is
        // no longer among them.
        assertEquals(2, activity.layerManagers.get(0).getLayers().size());
        assertFalse(activity.layerManagers.get(0).getLayers().contains(cafes.get(0)));
        assertEquals(new LatLong(47.0105, 8.0125), activity.mapView.getModel().mapViewPosition.getCenter());
    }
}
