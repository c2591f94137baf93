/*
 * Turns a string action from a matches list row, or a button text from an alert dialog, into
 * navigation or an API call on MatchesActivity. handleAction opens screens with the chosen user
 * attached as the userinfo extra. It can also call the activity's apiManager with a
 * MatchStatusCallback bound to the adapter of the list that kind selects, so the result reaches
 * that list. clickedButtonText compares the pressed text with localized strings from the activity
 * to open subscriptions or go back. Actions are matched case-insensitively, and unknown ones are
 * ignored.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;

/**
 * Routes row actions and menu choices for MatchesActivity. kind picks the list: 0 is the proposed
 * matches, 1 is the favourites, and anything else is the rejected proposals.
 */
public final class MatchesActionHandler implements AlertMessages.AlertDialogCallback {
    /**
     * Fixed for the handler's lifetime; it decides both which adapter is handed on and whether
     * notes is accepted.
     */
    public final int kind;
    public final MatchesActivity activity;

    public MatchesActionHandler(MatchesActivity matchesActivity, int i) {
        this.kind = i;
        this.activity = matchesActivity;
    }

    /**
     * str must be non-null because equalsIgnoreCase is called on it; userInfo is dereferenced here
     * only by the API actions, which read its id.
     */
    public void handleAction(String str, UserInfo userInfo) {
        int kind = this.kind;
        MatchesActivity matchesActivity = this.activity;
        // The three cases repeat the same chain of actions in the same order and differ only in
        // the adapter they pass and in whether notes is accepted.
        switch (kind) {
            case 0:
                if (str.equalsIgnoreCase("profile")) {
                    Intent intent = new Intent(matchesActivity, UserProfileActivity.class);
                    intent.putExtra("userinfo", userInfo);
                    // Started for a result with request code 364, so the profile screen's outcome
                    // comes back to MatchesActivity tagged with that code.
                    matchesActivity.startActivityForResult(intent, 364);
                    return;
                } else if (str.equalsIgnoreCase("propose")) {
                    // Proposing is left to the static MatchesActivity.proposeMatch, which receives
                    // the activity and the user.
                    MatchesActivity.proposeMatch(matchesActivity, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("match")) {
                    Intent intent2 = new Intent(matchesActivity, MatchingDetailsActivity.class);
                    intent2.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent2);
                    return;
                } else if (str.equalsIgnoreCase("add_fav")) {
                    // The trailing number differs by operation: 0 for add_fav, 1 for remove_fav
                    // and 3 for unblock; block goes through MatchesActivity.blockUser and passes
                    // no such number.
                    matchesActivity.apiManager.addToFavorites(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.proposedAdapter, 0));
                    return;
                } else if (str.equalsIgnoreCase("remove_fav")) {
                    matchesActivity.apiManager.removeFromFavorites(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.proposedAdapter, 1));
                    return;
                } else if (str.equalsIgnoreCase("block")) {
                    // Like the API actions, blocking is given the adapter of the list this handler
                    // serves.
                    MatchesActivity.blockUser(matchesActivity, matchesActivity.proposedAdapter, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("unblock")) {
                    matchesActivity.apiManager.unblockUser(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.proposedAdapter, 3));
                    return;
                } else if (str.equalsIgnoreCase("notes")) {
                    // Notes and chat open their screens with only the userinfo extra and, unlike
                    // profile, are started without a result.
                    Intent intent3 = new Intent(matchesActivity, AddNotesActivity.class);
                    intent3.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent3);
                    return;
                } else if (str.equalsIgnoreCase("chat")) {
                    Intent intent4 = new Intent(matchesActivity, ChatActivity.class);
                    intent4.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent4);
                    return;
                } else {
                    return;
                }
            // The favourites list has no "notes" action; that string falls through and is
            // ignored.
            case 1:
                if (str.equalsIgnoreCase("profile")) {
                    Intent intent5 = new Intent(matchesActivity, UserProfileActivity.class);
                    intent5.putExtra("userinfo", userInfo);
                    matchesActivity.startActivityForResult(intent5, 364);
                    return;
                } else if (str.equalsIgnoreCase("propose")) {
                    MatchesActivity.proposeMatch(matchesActivity, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("match")) {
                    Intent intent6 = new Intent(matchesActivity, MatchingDetailsActivity.class);
                    intent6.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent6);
                    return;
                } else if (str.equalsIgnoreCase("add_fav")) {
                    // Same calls as in the proposed case, but bound to favoritesAdapter so the
                    // result reaches the favourites list.
                    matchesActivity.apiManager.addToFavorites(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.favoritesAdapter, 0));
                    return;
                } else if (str.equalsIgnoreCase("remove_fav")) {
                    matchesActivity.apiManager.removeFromFavorites(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.favoritesAdapter, 1));
                    return;
                } else if (str.equalsIgnoreCase("block")) {
                    MatchesActivity.blockUser(matchesActivity, matchesActivity.favoritesAdapter, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("unblock")) {
                    matchesActivity.apiManager.unblockUser(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.favoritesAdapter, 3));
                    return;
                } else if (str.equalsIgnoreCase("chat")) {
                    Intent intent7 = new Intent(matchesActivity, ChatActivity.class);
                    intent7.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent7);
                    return;
                } else {
                    return;
                }
            // Mirrors the proposed case action for action, notes included, with rejectedAdapter in
            // place of proposedAdapter.
            default:
                if (str.equalsIgnoreCase("profile")) {
                    Intent intent8 = new Intent(matchesActivity, UserProfileActivity.class);
                    intent8.putExtra("userinfo", userInfo);
                    matchesActivity.startActivityForResult(intent8, 364);
                    return;
                } else if (str.equalsIgnoreCase("propose")) {
                    MatchesActivity.proposeMatch(matchesActivity, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("match")) {
                    Intent intent9 = new Intent(matchesActivity, MatchingDetailsActivity.class);
                    intent9.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent9);
                    return;
                } else if (str.equalsIgnoreCase("add_fav")) {
                    matchesActivity.apiManager.addToFavorites(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.rejectedAdapter, 0));
                    return;
                } else if (str.equalsIgnoreCase("remove_fav")) {
                    matchesActivity.apiManager.removeFromFavorites(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.rejectedAdapter, 1));
                    return;
                } else if (str.equalsIgnoreCase("block")) {
                    MatchesActivity.blockUser(matchesActivity, matchesActivity.rejectedAdapter, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("unblock")) {
                    matchesActivity.apiManager.unblockUser(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchesActivity.rejectedAdapter, 3));
                    return;
                } else if (str.equalsIgnoreCase("notes")) {
                    Intent intent10 = new Intent(matchesActivity, AddNotesActivity.class);
                    intent10.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent10);
                    return;
                } else if (str.equalsIgnoreCase("chat")) {
                    Intent intent11 = new Intent(matchesActivity, ChatActivity.class);
                    intent11.putExtra("userinfo", userInfo);
                    matchesActivity.startActivity(intent11);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Receives the text of the pressed alert button and compares it with strings loaded from the
     * activity's resources, so the match follows the current locale; all three kinds behave
     * identically here.
     */
    @Override
    public void clickedButtonText(String str) {
        int kind = this.kind;
        MatchesActivity matchesActivity = this.activity;
        switch (kind) {
            case 0:
                // The premium text opens SubscriptionsActivity, the second resource string steps
                // back through onBackPressed, and any other text does nothing.
                if (str.equalsIgnoreCase(matchesActivity.getString(R.string.action_go_premium))) {
                    matchesActivity.startActivity(new Intent(matchesActivity, SubscriptionsActivity.class));
                    return;
                } else if (str.equalsIgnoreCase(matchesActivity.getString(2131952096))) {
                    matchesActivity.onBackPressed();
                    return;
                } else {
                    return;
                }
            case 1:
                if (str.equalsIgnoreCase(matchesActivity.getString(R.string.action_go_premium))) {
                    matchesActivity.startActivity(new Intent(matchesActivity, SubscriptionsActivity.class));
                    return;
                } else if (str.equalsIgnoreCase(matchesActivity.getString(2131952096))) {
                    matchesActivity.onBackPressed();
                    return;
                } else {
                    return;
                }
            default:
                if (str.equalsIgnoreCase(matchesActivity.getString(R.string.action_go_premium))) {
                    matchesActivity.startActivity(new Intent(matchesActivity, SubscriptionsActivity.class));
                    return;
                } else if (str.equalsIgnoreCase(matchesActivity.getString(2131952096))) {
                    matchesActivity.onBackPressed();
                    return;
                } else {
                    return;
                }
        }
    }
}
