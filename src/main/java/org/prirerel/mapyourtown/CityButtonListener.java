/*
 * Lets the user pick a city for the address search. A click clears any chosen street and building,
 * then shows an AlertDialog with a search field above a list of cities from
 * DataSetQueries.addresses. The list starts as the first 50 cities and is queried again on every
 * edit. Tapping a row stores the city on the activity, labels the city button, enables street and
 * shows the to-map button. The picker, its row handler and its text watcher all read and write
 * MainActivity fields through parent.activity, mainly cityPickerOpen, cityDialog, city, street and
 * building.
 */
package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import android.content.DialogInterface;

class CityButtonListener implements View.OnClickListener {
    /**
     * parent gives access to the shared MainActivity. The four buttons are the ones
     * SearchMenuListener passes in from its search_address dialog, and this listener changes their
     * labels, colours, enabled state and visibility directly.
     */
    final SearchMenuListener parent;
    final Button streetButton;
    final Button buildingButton;
    final Button cityButton;
    final Button toMapButton;


    CityButtonListener(SearchMenuListener parent,Button streetButton,Button buildingButton,Button cityButton,Button toMapButton) {
        this.parent = parent;
        this.streetButton = streetButton;
        this.buildingButton = buildingButton;
        this.cityButton = cityButton;
        this.toMapButton = toMapButton;

    }

    public void onClick(View view) {
        // cityPickerOpen blocks a second city picker while one is open. It is set before the picker
        // shows, and it is cleared by a row pick or the cancel button.
        if (this.parent.activity.cityPickerOpen) {
            return;
        }
        // Choosing a city again makes the stored street and building stale, so both are cleared
        // first and their buttons go back to their prompt labels. The building button is also
        // disabled and dimmed.
        this.parent.activity.street = null;
        try {
            this.streetButton.setText(x1.ResourceIds.string("choose_street"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        this.parent.activity.building = null;
        this.buildingButton.setEnabled(false);
        try {
            this.buildingButton.setTextColor(this.parent.activity.getResources().getColor(x1.ResourceIds.color("button_pressed_dark")));
            this.buildingButton.setText(x1.ResourceIds.string("choose_building"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder  = new AlertDialog.Builder(this.parent.activity);
        // Cancelling the dialog, for example with the back key, calls CityPickerCancelListener;
        // the negative button below has its own handler.
        builder.setOnCancelListener(new CityPickerCancelListener(this));
        this.parent.activity.cityPickerOpen = true;
        final EditText edit_cityname = new EditText(this.parent.activity);
        // If the style attribute lookup fails, 0 is passed to the ListView constructor, which then
        // applies no default style attribute.
        int customListViewId =0;
        try{customListViewId =x1.ResourceIds.attr("customListViewStyle");}catch (x1.ResourceIds.NotFoundException e){e.printStackTrace();}

        ListView listview = new ListView(this.parent.activity, null, customListViewId);
        try {
            edit_cityname.setHint(this.parent.activity.getResources().getString(x1.ResourceIds.string("search_city_hint")));
            edit_cityname.setCompoundDrawablesWithIntrinsicBounds(x1.ResourceIds.drawable("discoverseed_larg1"), 0, 0, 0);
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }

        // cities is final and shared: the row handler reads it, and the text watcher clears and
        // refills it in place. The first fill uses SearchMode.First50 with offset 0 and an empty
        // query.
        final ArrayList<u1.GeoName> cities =DataSetQueries.addresses(this.parent.activity, this.parent.activity.dataFolder(), this.parent.activity.searchDataSet.place, AddressType.City, SearchMode.First50,0,"");

        LinearLayout ll = new LinearLayout(parent.activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(edit_cityname);
        ll.addView(listview);
        builder.setView(ll);




        listview.setAdapter(new u1.GeoNameAdapter(this.parent.activity, cities));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long l) {

                        // cityDialog holds the dialog shown at the end of onClick, so it is set
                        // before any row can be tapped.
                        parent.activity.cityPickerOpen = false;
                        parent.activity.cityDialog.dismiss();

                        // itemIndex is a position in cities, which at this point holds the rows of
                        // the adapter set most recently.
                        u1.GeoName city = cities.get(itemIndex);
                        parent.activity.city = city;
                        CityButtonListener.this.cityButton.setText(city.name);
                        CityButtonListener.this.streetButton.setEnabled(true);
                        try {
                            CityButtonListener.this.streetButton.setTextColor(CityButtonListener.this.parent.activity.getResources().getColor(x1.ResourceIds.color("white")));
                        } catch (x1.ResourceIds.NotFoundException e) {
                            e.printStackTrace();
                        }
                        CityButtonListener.this.toMapButton.setVisibility(View.VISIBLE);
                        // The list is emptied once the city is stored; the chosen GeoName stays
                        // referenced by activity.city.
                        cities.clear();

                    }

        });

        edit_cityname.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The leading drawable set at creation is removed on the first edit and is
                        // not put back, even if the text becomes empty again.
                        edit_cityname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        // searchTextLength records the untrimmed length after every change, so
                        // spaces count.
                        parent.activity.searchTextLength = edit_cityname.getText().length();
                        // Results replace the contents of cities rather than the list itself, so
                        // the row handler keeps indexing the same list that the new adapter at the
                        // end wraps.
                        cities.clear();
                        ArrayList<u1.GeoName> geoNames;
                        // The length is checked on the raw text, but the trimmed text is queried.
                        // For example, " a" has length 2 and so takes the SearchMode.All path with
                        // "a".
                        if (edit_cityname.getText().toString().length() >= 2) {

                            geoNames = DataSetQueries.addresses(parent.activity, CityButtonListener.this.parent.activity.dataFolder(), CityButtonListener.this.parent.activity.searchDataSet.place, AddressType.City, SearchMode.All,0,edit_cityname.getText().toString().trim());

                        } else {
                            // Fewer than two characters, including an empty field after deleting,
                            // uses SearchMode.ByOneLetter with the trimmed text, which may be
                            // empty.
                            geoNames = DataSetQueries.addresses(parent.activity, CityButtonListener.this.parent.activity.dataFolder(), CityButtonListener.this.parent.activity.searchDataSet.place, AddressType.City, SearchMode.ByOneLetter,0,edit_cityname.getText().toString().trim());

                        }
                        for(int i=0;i<geoNames.size();i++){
                            cities.add(geoNames.get(i));
                        }
                        geoNames.clear();
                        listview.setAdapter(new u1.GeoNameAdapter(parent.activity, cities));


                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
        // cancelStr stays null if the string lookup fails, and that null is then passed as the
        // button label.
        String cancelStr = null;
        try {
            cancelStr = this.parent.activity.getResources().getString(x1.ResourceIds.string("cancel"));
        } catch (x1.ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        builder.setNegativeButton(cancelStr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int n) {
                        // cityPickerOpen is cleared here as well, so the picker can be opened again
                        // after cancelling.
                        parent.activity.cityPickerOpen = false;
                        dialogInterface.dismiss();
                    }
                }
        );
        // builder.show() both creates and shows the dialog; keeping it in cityDialog lets the row
        // handler dismiss it.
        parent.activity.cityDialog = builder.show();
    }
}
