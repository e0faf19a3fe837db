/*
 * Refilters the street list on each text change. The shared list gets new results from
 * DataSetQueries.addresses for streets in the selected city, names from other places get a place
 * suffix, and a new adapter is set. The list is the same object StreetPickListener reads, so a
 * later tap picks from these results.
 */
package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Is called when someone presses a key in the search field.
 *
 */
class StreetSearchWatcher implements TextWatcher {
    final StreetButtonListener outer;
    final EditText searchField;
    final ArrayList<u1.GeoName> list;
    final ListView resultList;

    StreetSearchWatcher(StreetButtonListener outer, EditText searchField, ArrayList<u1.GeoName> list, ListView resultList) {
        this.outer = outer;
        this.searchField = searchField;
        this.list = list;
        this.resultList = resultList;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ArrayList<u1.GeoName> result;
        // Drops the search icon set by StreetButtonListener once typing starts.
        this.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Records the untrimmed text length in the activity.
        outer.outer.activity.searchTextLength = this.searchField.getText().length();
        this.list.clear();

        // The mode depends on the untrimmed length: "a" uses SearchMode.ByOneLetter and "ab" uses
        // SearchMode.All, while the text passed is trimmed, so " a" (length 2) queries All with
        // "a".
        if (this.searchField.getText().toString().length() >= 2) {
            // Streets are searched within the selected city, so city must not be null here.
            result = DataSetQueries.addresses(outer.outer.activity, outer.outer.activity.dataFolder(), outer.outer.activity.searchDataSet.place, AddressType.Street, SearchMode.All, outer.outer.activity.city.id, this.searchField.getText().toString().trim());
        } else {
            result = DataSetQueries.addresses(outer.outer.activity, outer.outer.activity.dataFolder(), outer.outer.activity.searchDataSet.place, AddressType.Street, SearchMode.ByOneLetter, outer.outer.activity.city.id, this.searchField.getText().toString().trim());
        }
        for (int i = 0; i < result.size(); i++) {
            this.list.add(result.get(i));
        }
        // Items are already copied into list, so clearing result does not empty it.
        result.clear();

        // streets from other places get that place's name appended
        Iterator<u1.GeoName> it = this.list.iterator();
        while (it.hasNext()) {
            u1.GeoName street = it.next();
            if (!street.place.equals(outer.outer.activity.city.name) && street.place.length() > 0) {
                street.name += " (" + street.place + ")";
            }
        }
        this.resultList.setAdapter(new u1.GeoNameAdapter(outer.outer.activity, this.list));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
