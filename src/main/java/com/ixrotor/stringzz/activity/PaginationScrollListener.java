/*
 * Asks the matches screen for the next page of one grid once the user scrolls to its end. kind 0
 * watches proposed matches, 1 favourites, and any other value the rejected list; this order
 * differs from MatchesLoadCallback, where 1 is the rejected list. A page is requested when the
 * activity is not loading, a previous response for that list exists, its current page differs from
 * its last page, and the last item is in view.
 */
package com.ixrotor.stringzz.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.model.FavoritesListResponseInfo;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.RejectedMatchesListResponseInfo;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    /**
     * Must be the layout manager of the grid being watched, since its counts decide whether the
     * end is reached.
     */
    public final GridLayoutManager layoutManager;
    public final MatchesActivity activity;

    public PaginationScrollListener(MatchesActivity matchesActivity, GridLayoutManager gridLayoutManager, int kind) {
        this.kind = kind;
        this.activity = matchesActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                GridLayoutManager gridLayoutManager = this.layoutManager;
                // getChildCount is the number of item views laid out now, so that count plus the
                // first visible position reaching the item count means the last item is on screen.
                // Example: 6 views from position 14 with 20 items gives 20 >= 20, so the next page
                // loads.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                MatchesActivity matchesActivity = this.activity;
                // Prevents repeat requests while scroll events keep firing; MatchesLoadCallback
                // clears the flag on both success and failure.
                if (!matchesActivity.loading) {
                    MatchesListResponseInfo matchesResponse = matchesActivity.matchesResponse;
                    // No page is requested before the first response for this list has arrived.
                    if (matchesResponse != null) {
                        // Pages are compared only for inequality, so paging stops once the stored
                        // reply reports its current page equal to its last page.
                        if (matchesResponse.getProposedList().getCurrentPage() != matchesActivity.matchesResponse.getProposedList().getLastPage()) {
                            // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION)
                            // when no item is visible, and the second test rules that case out.
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                                matchesActivity.loadMoreProposed();
                                break;
                            }
                        }
                    }
                }
                break;
            case 1:
                GridLayoutManager gridLayoutManager2 = this.layoutManager;
                int visibleItemCount2 = gridLayoutManager2.getChildCount();
                int totalItemCount2 = gridLayoutManager2.getItemCount();
                int firstVisibleItemPosition2 = gridLayoutManager2.findFirstVisibleItemPosition();
                MatchesActivity matchesActivity2 = this.activity;
                if (!matchesActivity2.loading) {
                    // Same test for favourites, using the page numbers from getFavoritesInfo.
                    FavoritesListResponseInfo favoriteListResponse = matchesActivity2.favoritesResponse;
                    if (favoriteListResponse != null) {
                        if (favoriteListResponse.getFavoritesInfo().getCurrentPage() != matchesActivity2.favoritesResponse.getFavoritesInfo().getLastPage()) {
                            if (visibleItemCount2 + firstVisibleItemPosition2 >= totalItemCount2 && firstVisibleItemPosition2 >= 0) {
                                matchesActivity2.loadMoreFavorites();
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                GridLayoutManager gridLayoutManager3 = this.layoutManager;
                int visibleItemCount3 = gridLayoutManager3.getChildCount();
                int totalItemCount3 = gridLayoutManager3.getItemCount();
                int firstVisibleItemPosition3 = gridLayoutManager3.findFirstVisibleItemPosition();
                MatchesActivity matchesActivity3 = this.activity;
                if (!matchesActivity3.loading) {
                    // Same test for the rejected list, whose response keeps its pages under
                    // getProposedList.
                    RejectedMatchesListResponseInfo rejectedByOtherResponse = matchesActivity3.rejectedResponse;
                    if (rejectedByOtherResponse != null) {
                        if (rejectedByOtherResponse.getProposedList().getCurrentPage() != matchesActivity3.rejectedResponse.getProposedList().getLastPage()) {
                            if (visibleItemCount3 + firstVisibleItemPosition3 >= totalItemCount3 && firstVisibleItemPosition3 >= 0) {
                                matchesActivity3.loadMoreRejected();
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
