/*
 * Handles a pick in a menu whose labels are in items, comparing the chosen label with three
 * localized strings to show history, the address search dialog or the POI category list. For
 * address search it builds a Dialog from the search_address layout, finds its buttons and sets
 * their states from the city and street the activity already holds. It then attaches reset,
 * cancel, to-map and picker listeners, each given this so they reach the shared MainActivity
 * state. For POIs it loads the categories once, builds index-aligned name and icon arrays for a
 * list dialog, and on a pick calls showPois with the matching category id.
 */
package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;

class SearchMenuListener implements DialogInterface.OnClickListener {
    /**
     * activity is the shared state holder; the listeners created below reach it through
     * parent.activity.
     */
    final MainActivity activity;
    /**
     * items holds the menu labels, and which from the menu click indexes it.
     */
    final String[] items;

    SearchMenuListener(MainActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void onClick(DialogInterface dialogInterface, int which) {

        // A failed string lookup leaves the label null.
        String searchStr = null;
        try {
            searchStr = this.activity.getResources().getString(x1.ResourceIds.string("SearchStreet"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        String historyStr = null;
        try {
            historyStr = this.activity.getResources().getString(x1.ResourceIds.string("history"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        // The three label checks are separate if statements, each evaluated on every click, and
        // the POI label is looked up only after the address branch has run.
        if (this.items[which] == historyStr) {

            activity.showHistory();
        }

        if (this.items[which] == searchStr) {
            // usersDialog is a plain Dialog, so its title and body come from setTitle and the
            // search_address layout rather than from a builder.
            Dialog usersDialog = null;
            // API 21 and later get the Material light alert dialog theme; older devices use the
            // default dialog theme.
            if(Build.VERSION.SDK_INT>=21) {
                usersDialog = new Dialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
            }else{
                usersDialog = new Dialog(activity);
            }

            try {
                usersDialog.setTitle(activity.getResources().getString(x1.ResourceIds.string("SearchStreet")));
                // The content view must be set before the findViewById calls below, since the ids
                // are looked up inside this layout.
                usersDialog.setContentView(x1.ResourceIds.layout("search_address"));
            } catch (x1.ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            // once a lookup fails, the remaining ids stay 0
            int cityButtonId = 0;
            int streetButtonId = 0;
            int buildingButtonId = 0;
            int cancelButtonId = 0;
            int toMapButtonId = 0;
            int resetCityId = 0;
            int resetStreetId = 0;
            int resetBuildingId = 0;

            try {
                cityButtonId = x1.ResourceIds.id("CityButton");
                streetButtonId = x1.ResourceIds.id("StreetButton");
                buildingButtonId = x1.ResourceIds.id("BuildingButton");
                cancelButtonId = x1.ResourceIds.id("CancelButton");
                toMapButtonId = x1.ResourceIds.id("ToMapButton");
                resetCityId = x1.ResourceIds.id("ResetCity");
                resetStreetId = x1.ResourceIds.id("ResetStreet");
                resetBuildingId = x1.ResourceIds.id("ResetBuilding");
            } catch (x1.ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
            Button cityButton = usersDialog.findViewById(cityButtonId);
            Button streetButton = usersDialog.findViewById(streetButtonId);
            Button buildingButton = usersDialog.findViewById(buildingButtonId);
            Button cancelButton = usersDialog.findViewById(cancelButtonId);
            Button toMapButton = usersDialog.findViewById(toMapButtonId);
            ImageButton resetCityButton = usersDialog.findViewById(resetCityId);
            ImageButton resetStreetButton = usersDialog.findViewById(resetStreetId);
            ImageButton resetBuildingButton = usersDialog.findViewById(resetBuildingId);

            // Each reset listener receives only the buttons it works on: city reset gets city,
            // street, building and to-map, street reset gets street and building, building reset
            // gets building alone.
            resetCityButton.setOnClickListener(new ResetCityListener(this,cityButton,streetButton,buildingButton,toMapButton));
            resetStreetButton.setOnClickListener(new ResetStreetListener(this,streetButton,buildingButton));
            resetBuildingButton.setOnClickListener(new ResetBuildingListener(this,buildingButton));
            // All three pickers start disabled and dimmed. The steps below re-enable city always,
            // street only once a city is known, and building only when
            // DataSetQueries.streetHasBuildings accepts the current street.
            cityButton.setEnabled(false);

            try {
                cityButton.setTextColor(activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
            } catch (x1.ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
            streetButton.setEnabled(false);
            try {
                streetButton.setTextColor(activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
            } catch (x1.ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
            buildingButton.setEnabled(false);
            try {
                buildingButton.setTextColor(activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
            } catch (x1.ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
            // ToMapListener receives usersDialog along with this, as CancelSearchListener does
            // further down.
            toMapButton.setOnClickListener(new ToMapListener(this,usersDialog));
            // searchDataSet is rebuilt from dataSet's name and place every time this dialog opens.
            // DataSetQueries.streetHasBuildings below and the city picker's queries read
            // searchDataSet.place.
            activity.searchDataSet = new u1.GeoName();
            // Only name and place are copied into the new GeoName; its other fields keep their
            // defaults.
            activity.searchDataSet.name = activity.dataSet.name;
            activity.searchDataSet.place = activity.dataSet.place;

            cityButton.setEnabled(true);
            try {
                cityButton.setTextColor(activity.getResources().getColor(x1.ResourceIds.color("white")));
            } catch (x1.ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }

            // A city already chosen is restored, so street selection and the to-map button become
            // available straight away.
            if (activity.city != null) {
                cityButton.setText(activity.city.name);
                streetButton.setEnabled(true);
                try {
                    streetButton.setTextColor(activity.getResources().getColor(x1.ResourceIds.color("white")));
                } catch (x1.ResourceIds.NotFoundException e) {
                    e.printStackTrace();
                }
                toMapButton.setVisibility(View.VISIBLE);
            } else {
                // With no stored city, the first entry from DataSetQueries.cities is preselected
                // and kept as city. If the list is empty, street stays disabled and to-map stays
                // hidden.
                ArrayList<u1.GeoName> cities = DataSetQueries.cities(activity.dataFolder(), activity.dataSet.place);
                // For example, an empty list leaves activity.city null, so the next time this
                // dialog opens the same query runs again.
                if (cities.size() > 0) {
                    activity.city = cities.get(0);
                    cityButton.setText(activity.city.name);
                    streetButton.setEnabled(true);
                    try {
                        streetButton.setTextColor(activity.getResources().getColor(x1.ResourceIds.color("white")));
                    } catch (x1.ResourceIds.NotFoundException e) {
                        e.printStackTrace();
                    }
                    toMapButton.setVisibility(View.VISIBLE);
                }
            }
            // A stored street is always shown and makes to-map visible. Building is enabled only if
            // DataSetQueries.streetHasBuildings returns true for searchDataSet.place and the
            // street's id.
            if (activity.street != null) {
                streetButton.setText(activity.street.name);
                if (DataSetQueries.streetHasBuildings(activity.dataFolder(), activity.searchDataSet.place, activity.street.id)) {
                    buildingButton.setEnabled(true);
                    try {
                        buildingButton.setTextColor(activity.getResources().getColor(x1.ResourceIds.color("white")));
                    } catch (x1.ResourceIds.NotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // A stored street makes to-map visible even when the city branch above left it
                // hidden.
                toMapButton.setVisibility(View.VISIBLE);
            }


            // Click listeners are attached only after every button state has been set, and the
            // dialog is shown last.
            cancelButton.setOnClickListener(new CancelSearchListener(this,usersDialog));


            buildingButton.setOnClickListener(new BuildingButtonListener(this,buildingButton,toMapButton));

            streetButton.setOnClickListener(new StreetButtonListener(this,buildingButton,streetButton,toMapButton));

            // Each picker listener gets the buttons whose state it changes; CityButtonListener
            // gets all four because a city pick resets street and building and shows to-map.
            cityButton.setOnClickListener(new CityButtonListener(this,streetButton,buildingButton,cityButton,toMapButton));

            usersDialog.show();
        }

        String searchPOIStr = null;
        try {
            searchPOIStr = this.activity.getResources().getString(x1.ResourceIds.string("SearchPOI"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        if (this.items[which] == searchPOIStr) {


            // poiCategories is loaded only while null, using the device language at that moment.
            // After that the cached list is reused as it is.
            if (activity.poiCategories == null) {
                // getLanguage gives a language code such as "en", which selects the category names
                // returned for the current place.
                activity.poiCategories = DataSetQueries.poiCategories(activity.dataFolder(), activity.dataSet.place, activity.getResources().getConfiguration().locale.getLanguage());

            }


                // The list dialog is rebuilt on every POI search from the cached categories.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // poiNames and poiIconPathes stay index-aligned with poiCategories, so the adapter
                // row i shows poiCategories entry i.
                final String[] poiNames = new String[activity.poiCategories.size()];
                Integer[] poiIconPathes = new Integer[activity.poiCategories.size()];

                for (int ii = 0; ii < activity.poiCategories.size(); ii++) {
                    poiNames[ii] = activity.poiCategories.get(ii).name;
                    // getIdentifier looks up a drawable with the trimmed icon name in this package
                    // and returns 0 when none exists, so a missing icon yields id 0 rather than an
                    // exception.
                    poiIconPathes[ii] = activity.getResources().getIdentifier(activity.poiCategories.get(ii).icon.trim(), "drawable", activity.getPackageName());
                }

                // PoiCategoryAdapter is an inner class of MainActivity, so it is created through
                // activity.new and is bound to that activity.
                final MainActivity.PoiCategoryAdapter poiAdapter = activity.new PoiCategoryAdapter(activity, poiNames, poiIconPathes);
                try {
                    builder.setTitle(activity.getResources().getString(x1.ResourceIds.string("Search")));
                } catch (x1.ResourceIds.NotFoundException e) {
                    e.printStackTrace();
                }

                // item is the tapped row's position in poiAdapter, which is also its index into
                // poiNames.
                builder.setAdapter(poiAdapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The tapped row is mapped back to a category by name, not by index.
                        // Without a break, the last poiCategories entry with that name wins.
                        String selected = poiNames[item];


                        // If poiCategories is null at tap time, the tap does nothing.
                        if(activity.poiCategories!=null){



                            // selectedCategoryId keeps 0 when no name matches. For example,
                            // categories Food with id 3 and Food with id 7, in that order, give 7.
                            int selectedCategoryId = 0;
                            for (int i = 0; i < activity.poiCategories.size(); i++) {
                                if (activity.poiCategories.get(i).name.equals(selected)) {
                                    selectedCategoryId = activity.poiCategories.get(i).id;

                                }

                            }

                            // 0 means no name matched, so showPois runs only for a nonzero category
                            // id.
                            if (selectedCategoryId!=0){
                                activity.showPois(selectedCategoryId);

                                }
                            }
                    }
                });
                // An AlertDialog built with setAdapter closes itself after a row is tapped, so no
                // dismiss call is needed and the dialog is not stored.
                builder.show();



        }
    }
}
