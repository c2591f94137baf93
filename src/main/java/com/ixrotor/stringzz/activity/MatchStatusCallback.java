/*
 * Handles the server's reply to a favourite or block request about one user. On success it changes
 * a flag on the UserInfo it holds, then writes that same object back into whichever of the
 * activity's lists contains the user. The runtime type of the adapter passed in picks the list: a
 * MatchesAdapter means the proposed adapter's filteredItems, a RejectedProposalsOfMeAdapter means
 * the rejected adapter's items, and any other adapter means the favourites adapter's items.
 * Entries are matched by getId, so the list may hold a different object for the same user. The
 * activity's adapter fields are read when the reply arrives, not when the callback is built.
 */
package com.ixrotor.stringzz.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotor.stringzz.adapter.MatchesAdapter;
import com.ixrotor.stringzz.adapter.RejectedProposalsOfMeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.UserInfo;

/**
 * Applies a confirmed favourite or block change for one user to the list that shows them. kind 0
 * sets the favourite flag and kind 1 clears it. kind 2 sets the blocked flag, and any other kind
 * clears it.
 */
public final class MatchStatusCallback implements APIResponseCallBack {
    /**
     * Read again in onFailure, where every branch does the same thing, so it only matters for
     * success replies.
     */
    public final int kind;
    /**
     * Provides the three adapters whose lists are searched, and serves as the Context for toasts.
     */
    public final MatchesActivity activity;
    /**
     * This object is changed in place and then stored into the matching list slot, replacing
     * whatever UserInfo held that id there.
     */
    public final UserInfo match;
    /**
     * Used only for its runtime type, to choose which of the activity's lists holds the user; it
     * is never notified itself, since notifications go to the activity's own adapter fields.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * Only stores references; nothing is checked until a reply arrives.
     */
    public MatchStatusCallback(MatchesActivity matchesActivity, UserInfo userInfo, RecyclerView.Adapter matchAdapter, int kind) {
        this.kind = kind;
        this.activity = matchesActivity;
        this.match = userInfo;
        this.adapter = matchAdapter;
    }

    /**
     * Only status 200 with a body status of 1 changes anything. Data that is not a CommonResponseInfo
     * returns without feedback, and another body status toasts the message if there is one.
     */
    @Override
    public final void onSuccess(int status, Object data) {
        // The four branches share one shape and differ only in the flag written and, for kind 1 in
        // the favourites list, removal instead of replacement. Example: kind 2 with status 200 and
        // body status 1 sets isBlocked to 1; if adapter is a MatchesAdapter it scans
        // proposedAdapter.filteredItems for the id and redraws that one row.
        switch (this.kind) {
            case 0:
                if (data instanceof CommonResponseInfo) {
                    CommonResponseInfo response = (CommonResponseInfo) data;
                    // A CommonResponseInfo with a status other than 200 falls through silently: no
                    // flag changes and no toast, even if the body carries a message.
                    if (status == 200) {
                        if (response.getStatus() == 1) {
                            UserInfo user = this.match;
                            // The flag is set on the held object before the lookup, so match
                            // carries the new value even when no list entry has its id.
                            user.setIsFavorite(1);
                            RecyclerView.Adapter matchAdapter = this.adapter;
                            // MatchesAdapter is tested first; an adapter of neither type,
                            // including null, falls through to the favourites list.
                            boolean isProposed = matchAdapter instanceof MatchesAdapter;
                            MatchesActivity matchesActivity = this.activity;
                            if (!isProposed) {
                                if (!(matchAdapter instanceof RejectedProposalsOfMeAdapter)) {
                                    // Linear scan by id. The first hit is replaced and the loop
                                    // stops, so a later entry with the same id keeps its old
                                    // object; with no hit nothing is notified.
                                    for (int i = 0; i < matchesActivity.favoritesAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.favoritesAdapter.items.get(i)).getId() == user.getId()) {
                                            matchesActivity.favoritesAdapter.items.set(i, user);
                                            // Redrawing just index i is enough because set does
                                            // not shift any other position.
                                            matchesActivity.favoritesAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                } else {
                                    // Same id scan, over the rejected adapter's shown items.
                                    for (int i = 0; i < matchesActivity.rejectedAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.rejectedAdapter.items.get(i)).getId() == user.getId()) {
                                            matchesActivity.rejectedAdapter.items.set(i, user);
                                            matchesActivity.rejectedAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // The search covers filteredItems, the list the proposed adapter
                                // shows, so i is the on-screen row; allItems is not searched, and
                                // a user filtered out of view is not replaced here.
                                for (int i = 0; i < matchesActivity.proposedAdapter.filteredItems.size(); i++) {
                                    if (((UserInfo) matchesActivity.proposedAdapter.filteredItems.get(i)).getId() == user.getId()) {
                                        matchesActivity.proposedAdapter.filteredItems.set(i, user);
                                        matchesActivity.proposedAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        } else if (response.getMsg() != null) {
                            // Concatenating with "" turns whatever getMsg returns into a String
                            // for makeText.
                            Toast.makeText(this.activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else return;
                break;
            // Clearing the favourite differs from kind 0 in the flag value and in how the
            // favourites list is updated.
            case 1:
                if (data instanceof CommonResponseInfo) {
                    CommonResponseInfo response = (CommonResponseInfo) data;
                    if (status == 200) {
                        if (response.getStatus() == 1) {
                            UserInfo user = this.match;
                            // Set before the search so the replacement rows in the rejected and
                            // proposed lists bind with isFavorite 0.
                            user.setIsFavorite(0);
                            RecyclerView.Adapter matchAdapter = this.adapter;
                            boolean isProposed = matchAdapter instanceof MatchesAdapter;
                            MatchesActivity matchesActivity = this.activity;
                            if (!isProposed) {
                                if (!(matchAdapter instanceof RejectedProposalsOfMeAdapter)) {
                                    for (int i = 0; i < matchesActivity.favoritesAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.favoritesAdapter.items.get(i)).getId() == user.getId()) {
                                            // In the favorites list, removing the favourite
                                            // removes the user instead of updating it. The removal
                                            // shifts later entries down by one, so removing index
                                            // 2 of 5 moves the old index 3 to 2. Breaking at once
                                            // keeps the loop from skipping that entry.
                                            matchesActivity.favoritesAdapter.items.remove(i);
                                            // A full refresh is used because the removal shrinks
                                            // the list and moves every later row up by one, so the
                                            // old positions no longer match.
                                            matchesActivity.favoritesAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                } else {
                                    // In the rejected list, the same removal only updates the
                                    // entry in place.
                                    for (int i = 0; i < matchesActivity.rejectedAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.rejectedAdapter.items.get(i)).getId() == user.getId()) {
                                            matchesActivity.rejectedAdapter.items.set(i, user);
                                            matchesActivity.rejectedAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // In the proposed list the user also stays and is only redrawn
                                // with the cleared flag.
                                for (int i = 0; i < matchesActivity.proposedAdapter.filteredItems.size(); i++) {
                                    if (((UserInfo) matchesActivity.proposedAdapter.filteredItems.get(i)).getId() == user.getId()) {
                                        matchesActivity.proposedAdapter.filteredItems.set(i, user);
                                        matchesActivity.proposedAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        } else if (response.getMsg() != null) {
                            Toast.makeText(this.activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else return;
                break;
            // Blocking leaves the user in whichever list holds them; only isBlocked changes and
            // that one row is redrawn.
            case 2:
                if (data instanceof CommonResponseInfo) {
                    CommonResponseInfo response = (CommonResponseInfo) data;
                    if (status == 200) {
                        if (response.getStatus() == 1) {
                            UserInfo user = this.match;
                            // The flag is written to the shared object first, so the row rebinds
                            // with the new value when notifyItemChanged runs.
                            user.setIsBlocked(1);
                            RecyclerView.Adapter matchAdapter = this.adapter;
                            boolean isProposed = matchAdapter instanceof MatchesAdapter;
                            MatchesActivity matchesActivity = this.activity;
                            if (!isProposed) {
                                // Neither a MatchesAdapter nor a RejectedProposalsOfMeAdapter, so
                                // the favourites list is searched.
                                if (!(matchAdapter instanceof RejectedProposalsOfMeAdapter)) {
                                    for (int i = 0; i < matchesActivity.favoritesAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.favoritesAdapter.items.get(i)).getId() == user.getId()) {
                                            matchesActivity.favoritesAdapter.items.set(i, user);
                                            matchesActivity.favoritesAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                } else {
                                    // The rejected list keeps the blocked user in place.
                                    for (int i = 0; i < matchesActivity.rejectedAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.rejectedAdapter.items.get(i)).getId() == user.getId()) {
                                            matchesActivity.rejectedAdapter.items.set(i, user);
                                            matchesActivity.rejectedAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // The proposed list is searched through its visible filteredItems,
                                // as in the other kinds.
                                for (int i = 0; i < matchesActivity.proposedAdapter.filteredItems.size(); i++) {
                                    if (((UserInfo) matchesActivity.proposedAdapter.filteredItems.get(i)).getId() == user.getId()) {
                                        matchesActivity.proposedAdapter.filteredItems.set(i, user);
                                        matchesActivity.proposedAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        } else if (response.getMsg() != null) {
                            // A refused block leaves isBlocked unchanged and only shows the
                            // server's message.
                            Toast.makeText(this.activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else return;
                break;
            // Any kind other than 0, 1 or 2 lands here, so an unexpected value clears the blocked
            // flag rather than failing.
            default:
                if (data instanceof CommonResponseInfo) {
                    CommonResponseInfo response = (CommonResponseInfo) data;
                    if (status == 200) {
                        if (response.getStatus() == 1) {
                            UserInfo user = this.match;
                            // Unlike kind 1, clearing the blocked flag replaces the favorites
                            // entry in place rather than removing it.
                            user.setIsBlocked(0);
                            RecyclerView.Adapter matchAdapter = this.adapter;
                            boolean isProposed = matchAdapter instanceof MatchesAdapter;
                            MatchesActivity matchesActivity = this.activity;
                            if (!isProposed) {
                                if (!(matchAdapter instanceof RejectedProposalsOfMeAdapter)) {
                                    for (int i = 0; i < matchesActivity.favoritesAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.favoritesAdapter.items.get(i)).getId() == user.getId()) {
                                            matchesActivity.favoritesAdapter.items.set(i, user);
                                            matchesActivity.favoritesAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < matchesActivity.rejectedAdapter.items.size(); i++) {
                                        if (((UserInfo) matchesActivity.rejectedAdapter.items.get(i)).getId() == user.getId()) {
                                            matchesActivity.rejectedAdapter.items.set(i, user);
                                            matchesActivity.rejectedAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // As in kind 2, a MatchesAdapter routes the update to the proposed
                                // adapter's filtered list.
                                for (int i = 0; i < matchesActivity.proposedAdapter.filteredItems.size(); i++) {
                                    if (((UserInfo) matchesActivity.proposedAdapter.filteredItems.get(i)).getId() == user.getId()) {
                                        matchesActivity.proposedAdapter.filteredItems.set(i, user);
                                        matchesActivity.proposedAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        } else if (response.getMsg() != null) {
                            // A refused unblock leaves the flag as it was and shows the message,
                            // if any.
                            Toast.makeText(this.activity, "" + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else return;
                break;
        }
    }

    /**
     * Shows a fixed retry toast first and then prints the stack trace. match is left unchanged, so
     * the list keeps showing the state from before the request.
     */
    @Override
    public final void onFailure(Throwable th) {
        Toast.makeText(this.activity, "Could not update, please try again.", Toast.LENGTH_SHORT).show();
        // All four branches print the stack trace the same way, so kind does not change how a
        // failure is handled.
        switch (this.kind) {
            case 0:
                th.printStackTrace();
                break;
            case 1:
                th.printStackTrace();
                break;
            case 2:
                th.printStackTrace();
                break;
            default:
                th.printStackTrace();
                break;
        }
    }
}
