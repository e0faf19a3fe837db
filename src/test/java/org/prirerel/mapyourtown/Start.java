package org.prirerel.mapyourtown;

import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The host's part of the README's start command: puts the sample data set into the data folder,
 * launches MainActivity under Robolectric and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = SampleTown.start();
        System.out.println("data folder: " + activity.dataFolder());
        System.out.println("data set: " + (activity.dataSet == null ? "none; the screen says: " + activity.noDataSetText.getText() : activity.dataSet.place));
        System.out.println("map centre: " + activity.mapViewPosition.getCenter() + ", zoom " + activity.mapViewPosition.getZoomLevel());
        System.out.println("layers: " + activity.layerManagers.get(0).getLayers().size()
                + (activity.tileLayer != null ? ", the tile layer at " + activity.layerManagers.get(0).getLayers().indexOf(activity.tileLayer) : ""));
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
    }
}
