/*
 * When the search view closes, MatchesActivity rebuilds its list through refreshList; returning
 * false lets SearchView run its default close handling, such as clearing the query.
 */
package com.ixrotor.stringzz.activity;

import android.widget.SearchView;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final MatchesActivity activity;

    public SearchCloseListener(MatchesActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SearchView.OnCloseListener
    public final boolean onClose() {
        MatchesActivity matchesActivity = this.activity;
        matchesActivity.searchView.getQuery().toString();
        matchesActivity.refreshList();
        return false;
    }
}
