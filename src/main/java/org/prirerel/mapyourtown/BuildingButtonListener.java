/*
 * Opens a dialog for choosing a building on the selected street: a search field above a list
 * filled by DataSetQueries.addresses with house addresses for outer.activity.street.id. One list
 * object is shared with BuildingPickListener, which reads the tapped position, and
 * BuildingSearchWatcher, which refills it as the text changes. The shown dialog is kept in
 * outer.activity.buildingDialog so the pick listener can dismiss it.
 */
package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Opens the building search dialog.
 *
 */
class BuildingButtonListener implements View.OnClickListener {
    final SearchMenuListener outer;
    /**
     * buildingButton gets the picked name and toMapButton is made visible after a pick;
     * BuildingPickListener reaches both through this object.
     */
    final Button buildingButton;
    final Button toMapButton;

    BuildingButtonListener(SearchMenuListener outer, Button buildingButton, Button toMapButton) {
        this.outer = outer;
        this.buildingButton = buildingButton;
        this.toMapButton = toMapButton;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // buildingPickerOpen is true while the dialog is open, so repeated taps do nothing.
        if (outer.activity.buildingPickerOpen) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(outer.activity);
        builder.setOnCancelListener(new BuildingPickerCancelListener(this));

        // Every way out (cancel, the cancel button, picking an item) sets buildingPickerOpen back
        // to false.
        outer.activity.buildingPickerOpen = true;

        EditText editText = new EditText(outer.activity);
        ListView listView;
        try {
            // If the customListViewStyle lookup throws, a list view with default style attribute 0
            // is built instead, so the dialog still opens.
            listView = new ListView(outer.activity, null, x1.ResourceIds.attr("customListViewStyle"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
            listView = new ListView(outer.activity, null, 0);
        }
        try {
            editText.setHint(outer.activity.getResources().getString(x1.ResourceIds.string("search_building_hint")));
            editText.setCompoundDrawablesWithIntrinsicBounds(x1.ResourceIds.drawable("discoverseed_larg1"), 0, 0, 0);
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        // street.id is dereferenced here, so a street must already be picked; the first fill uses
        // SearchMode.First50 and an empty filter.
        ArrayList<u1.GeoName> buildings = DataSetQueries.addresses(outer.activity, outer.activity.dataFolder(), outer.activity.searchDataSet.place, AddressType.House, SearchMode.First50, outer.activity.street.id, "");
        LinearLayout linearLayout = new LinearLayout(outer.activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(editText);
        linearLayout.addView(listView);
        builder.setView(linearLayout);

        listView.setAdapter(new u1.GeoNameAdapter(outer.activity, buildings));
        listView.setOnItemClickListener(new BuildingPickListener(this, buildings));
        editText.addTextChangedListener(new BuildingSearchWatcher(this, editText, buildings, listView));
        // cancelStr stays null if the lookup throws, and the negative button is still registered
        // with BuildingCancelButtonListener.
        String cancelStr = null;
        try {
            cancelStr = outer.activity.getResources().getString(x1.ResourceIds.string("cancel"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        builder.setNegativeButton(cancelStr, new BuildingCancelButtonListener(this));
        // Storing the result of show lets BuildingPickListener dismiss this dialog after a pick.
        outer.activity.buildingDialog = builder.show();
    }
}
