/*
 * Callback invoked with a SearchResult and the View that was clicked.
 */
package app.search2;

import app.search.model.SearchResult;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(SearchResult searchResult, View view);
}
