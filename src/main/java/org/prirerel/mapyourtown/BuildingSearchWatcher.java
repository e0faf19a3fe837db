/*
 * Refilters the building list on each text change: the shared list's contents are replaced by the
 * result of DataSetQueries.addresses for house addresses on the selected street, filtered by the
 * trimmed text, and a fresh adapter is set. Because this is the same list object
 * BuildingPickListener reads, a later tap picks from the filtered results.
 */
package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Is called when someone presses a key in the search field.
 *
 */
class BuildingSearchWatcher implements TextWatcher {
    final BuildingButtonListener outer;
    final EditText searchField;
    final ArrayList<u1.GeoName> list;
    final ListView resultList;

    BuildingSearchWatcher(BuildingButtonListener outer, EditText searchField, ArrayList<u1.GeoName> list, ListView resultList) {
        this.outer = outer;
        this.searchField = searchField;
        this.list = list;
        this.resultList = resultList;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Removes the search icon from the field once typing starts.
        this.searchField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // searchTextLength holds the untrimmed length; for "ab " it is 3, while the query below
        // uses "ab".
        outer.outer.activity.searchTextLength = this.searchField.getText().length();
        this.list.clear();

        // Buildings are searched within the selected street, so street must not be null while this
        // dialog is open.
        ArrayList<u1.GeoName> result = DataSetQueries.addresses(outer.outer.activity, outer.outer.activity.dataFolder(), outer.outer.activity.searchDataSet.place, AddressType.House, SearchMode.ByOneLetter, outer.outer.activity.street.id, this.searchField.getText().toString().trim());
        for (int i = 0; i < result.size(); i++) {
            this.list.add(result.get(i));
        }
        // The items were copied into list first, so clearing result leaves list intact.
        result.clear();

        this.resultList.setAdapter(new u1.GeoNameAdapter(outer.outer.activity, this.list));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }
}
