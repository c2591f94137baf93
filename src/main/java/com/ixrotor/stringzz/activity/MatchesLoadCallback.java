/*
 * Takes one page of a list for the matches screen and merges it into one of the activity's three
 * adapters: kind 0 is proposed matches, kind 1 is the rejected list, and any other kind is
 * favourites. When mode is 1 the adapter's lists are emptied before appending, which replaces
 * their contents; any other mode appends, so later pages pile up. A reply of the expected type is
 * stored on the activity as the latest response for that list, and PaginationScrollListener reads
 * it to compare the current and last page. Both success and failure clear the activity's loading
 * flag, then show either the list or its empty-state text depending on whether any items are held.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.FavoritesListResponseInfo;
import com.ixrotor.stringzz.model.MatchesListResponseInfo;
import com.ixrotor.stringzz.model.RejectedMatchesListResponseInfo;

import java.util.List;

public final class MatchesLoadCallback implements APIResponseCallBack {
    /**
     * Chooses the list and therefore the response type that is accepted; a body of another type is
     * ignored apart from the visibility update.
     */
    public final int kind;
    public final MatchesActivity activity;
    /**
     * 1 means a fresh load that discards earlier items; other values add this page after them.
     */
    public final int mode;

    public MatchesLoadCallback(MatchesActivity matchesActivity, int mode, int kind) {
        this.kind = kind;
        this.activity = matchesActivity;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(int status, Object data) {
        switch (this.kind) {
            case 0:
                // Cleared first, even for a body of the wrong type, so the scroll listener can ask
                // for a page again.
                activity.loading = false;
                if (data instanceof MatchesListResponseInfo) {
                    MatchesListResponseInfo matchesResponse = (MatchesListResponseInfo) data;
                    // Stored before the status checks, so a non-200 or refused reply still becomes
                    // the response the scroll listener compares pages against.
                    activity.matchesResponse = matchesResponse;
                    if (status == 200) {
                        if (matchesResponse.getStatus() == 1) {
                            if (mode == 1) {
                                // Both allItems and filteredItems are emptied here.
                                activity.proposedAdapter.allItems.clear();
                                activity.proposedAdapter.filteredItems.clear();
                            }
                            // The long is turned into text and parsed as an int, so a value
                            // outside the int range, such as 3000000000, makes parseInt throw and
                            // lastVisitTime keeps its previous value.
                            long lastVisitTime = matchesResponse.getListViewDateAndTime();
                            List items = matchesResponse.getProposedList().getListMatches();
                            // a bad visit time is only logged; the items are still added
                            try {
                                try {
                                    activity.proposedAdapter.lastVisitTime = Integer.parseInt("" + lastVisitTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both lists receive the same page in the same order; if adding
                                // fails the error is logged and the adapter is still refreshed
                                // below.
                                activity.proposedAdapter.allItems.addAll(items);
                                activity.proposedAdapter.filteredItems.addAll(items);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A full refresh, since a fresh load may have removed rows and an
                            // appended page adds many at once.
                            activity.proposedAdapter.notifyDataSetChanged();
                        } else if (matchesResponse.getMsg() != null) {
                            Toast.makeText(activity, "" + matchesResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Visibility is decided by the items held, not by this reply, so a failed or
                // refused later page still leaves earlier items showing.
                if (activity.proposedAdapter.filteredItems.size() != 0) {
                    activity.rvProposedMatches.setVisibility(View.VISIBLE);
                    activity.tvNoMatches.setVisibility(View.GONE);
                    break;
                }
                activity.rvProposedMatches.setVisibility(View.GONE);
                activity.tvNoMatches.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.loading = false;
                // Same flow as kind 0 for the rejected list, without a visit time.
                if (data instanceof RejectedMatchesListResponseInfo) {
                    RejectedMatchesListResponseInfo rejectedByOtherResponse = (RejectedMatchesListResponseInfo) data;
                    activity.rejectedResponse = rejectedByOtherResponse;
                    if (status == 200) {
                        if (rejectedByOtherResponse.getStatus() == 1) {
                            if (mode == 1) {
                                // Both allItems and the shown items are emptied.
                                activity.rejectedAdapter.allItems.clear();
                                activity.rejectedAdapter.items.clear();
                            }
                            // The rejected response carries its page data under getProposedList.
                            List items = rejectedByOtherResponse.getProposedList().getListMatches();
                            try {
                                activity.rejectedAdapter.allItems.addAll(items);
                                activity.rejectedAdapter.items.addAll(items);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activity.rejectedAdapter.notifyDataSetChanged();
                        } else if (rejectedByOtherResponse.getMsg() != null) {
                            Toast.makeText(activity, "" + rejectedByOtherResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // The shown items list, not allItems, decides whether the list or the empty text
                // is visible.
                if (activity.rejectedAdapter.items.size() != 0) {
                    activity.rvRejectedProposedMatches.setVisibility(View.VISIBLE);
                    activity.tvNoRejectedUsers.setVisibility(View.GONE);
                    break;
                }
                activity.rvRejectedProposedMatches.setVisibility(View.GONE);
                activity.tvNoRejectedUsers.setVisibility(View.VISIBLE);
                break;
            // Every kind other than 0 and 1 loads favourites.
            default:
                activity.loading = false;
                if (data instanceof FavoritesListResponseInfo) {
                    FavoritesListResponseInfo favoriteListResponse = (FavoritesListResponseInfo) data;
                    activity.favoritesResponse = favoriteListResponse;
                    if (status == 200) {
                        if (favoriteListResponse.getStatus() == 1) {
                            // As in the other kinds, a fresh load empties both lists before the
                            // page is added.
                            if (mode == 1) {
                                activity.favoritesAdapter.allItems.clear();
                                activity.favoritesAdapter.items.clear();
                            }
                            // Favourites read their page from getFavoritesInfo instead of
                            // getProposedList.
                            List items = favoriteListResponse.getFavoritesInfo().getListMatches();
                            try {
                                activity.favoritesAdapter.allItems.addAll(items);
                                activity.favoritesAdapter.items.addAll(items);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            activity.favoritesAdapter.notifyDataSetChanged();
                        } else if (favoriteListResponse.getMsg() != null) {
                            Toast.makeText(activity, "" + favoriteListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (activity.favoritesAdapter.items.size() != 0) {
                    activity.rvFavorites.setVisibility(View.VISIBLE);
                    activity.tvNoFavUsers.setVisibility(View.GONE);
                    break;
                }
                activity.rvFavorites.setVisibility(View.GONE);
                activity.tvNoFavUsers.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stores nothing and shows no toast. It clears loading so scrolling can retry, and recomputes
     * visibility from the items already held.
     */
    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                activity.loading = false;
                th.printStackTrace();
                // Items from earlier pages stay, so after a failed later page the list remains
                // visible.
                if (activity.proposedAdapter.filteredItems.size() != 0) {
                    activity.rvProposedMatches.setVisibility(View.VISIBLE);
                    activity.tvNoMatches.setVisibility(View.GONE);
                    break;
                }
                activity.rvProposedMatches.setVisibility(View.GONE);
                activity.tvNoMatches.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.loading = false;
                th.printStackTrace();
                // The rejected list falls back to its empty text only if it held nothing before
                // the failure.
                if (activity.rejectedAdapter.items.size() != 0) {
                    activity.rvRejectedProposedMatches.setVisibility(View.VISIBLE);
                    activity.tvNoRejectedUsers.setVisibility(View.GONE);
                    break;
                }
                activity.rvRejectedProposedMatches.setVisibility(View.GONE);
                activity.tvNoRejectedUsers.setVisibility(View.VISIBLE);
                break;
            default:
                activity.loading = false;
                th.printStackTrace();
                // Same fallback for favourites, the list used by every kind other than 0 and 1.
                if (activity.favoritesAdapter.items.size() != 0) {
                    activity.rvFavorites.setVisibility(View.VISIBLE);
                    activity.tvNoFavUsers.setVisibility(View.GONE);
                    break;
                }
                activity.rvFavorites.setVisibility(View.GONE);
                activity.tvNoFavUsers.setVisibility(View.VISIBLE);
                break;
        }
    }
}
