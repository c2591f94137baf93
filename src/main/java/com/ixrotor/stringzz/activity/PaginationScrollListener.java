package com.ixrotor.stringzz.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.model.FavoriteListResponse;
import com.ixrotor.stringzz.model.MatchesResponse;
import com.ixrotor.stringzz.model.RejectedByOtherResponse;

/**
 * Starts the next page load for one MatchesActivity list. kind 0 is proposed, 1 is favorites, and
 * any other value is rejected.
 */
public final class PaginationScrollListener extends f0.N_2 {
    public final int kind;
    public final GridLayoutManager layoutManager;
    public final MatchesActivity activity;

    public PaginationScrollListener(MatchesActivity matchesActivity, GridLayoutManager gridLayoutManager, int kind) {
        this.kind = kind;
        this.activity = matchesActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                GridLayoutManager gridLayoutManager = this.layoutManager;
                int visibleItemCount = gridLayoutManager.v();
                int totalItemCount = gridLayoutManager.B();
                int firstVisibleItemPosition = gridLayoutManager.M0();
                MatchesActivity matchesActivity = this.activity;
                // loading stays true while a page request is in flight; MatchesLoadCallback clears
                // it on both result and error.
                if (!matchesActivity.loading) {
                    MatchesResponse matchesResponse = matchesActivity.matchesResponse;
                    // A null response means no first page has arrived yet, so there is no current
                    // page to continue from.
                    if (matchesResponse != null) {
                        // Stops once the current page equals the total; for example, page 3 of 3
                        // loads nothing more.
                        if (matchesResponse.getData().getCurrentPage() != matchesActivity.matchesResponse.getData().getTotalPages()) {
                            // For example, 6 visible from position 14 of 20 items gives 6 + 14 =
                            // 20 >= 20, so the next page is requested. A negative first position
                            // never triggers a load.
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
                int visibleItemCount2 = gridLayoutManager2.v();
                int totalItemCount2 = gridLayoutManager2.B();
                int firstVisibleItemPosition2 = gridLayoutManager2.M0();
                MatchesActivity matchesActivity2 = this.activity;
                if (!matchesActivity2.loading) {
                    FavoriteListResponse favoriteListResponse = matchesActivity2.favoritesResponse;
                    if (favoriteListResponse != null) {
                        if (favoriteListResponse.getData().getCurrentPage() != matchesActivity2.favoritesResponse.getData().getTotalPages()) {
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
                int visibleItemCount3 = gridLayoutManager3.v();
                int totalItemCount3 = gridLayoutManager3.B();
                int firstVisibleItemPosition3 = gridLayoutManager3.M0();
                MatchesActivity matchesActivity3 = this.activity;
                if (!matchesActivity3.loading) {
                    RejectedByOtherResponse rejectedByOtherResponse = matchesActivity3.rejectedResponse;
                    if (rejectedByOtherResponse != null) {
                        if (rejectedByOtherResponse.getData().getCurrentPage() != matchesActivity3.rejectedResponse.getData().getTotalPages()) {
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
