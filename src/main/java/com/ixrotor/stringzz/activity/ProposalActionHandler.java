/*
 * Turns a string action from a row on the matching proposals screen into navigation or a block or
 * unblock call on NewMatchingProposalsActivity. Kind 0 serves the requests list and any other
 * value the rejected list. The chosen adapter goes to blockUser or to a ProposalCallback, so the
 * result reaches that list. Screens receive the user as the userinfo extra; actions are matched
 * case-insensitively, and unknown strings are ignored.
 */
package com.ixrotor.stringzz.activity;

import android.content.Intent;

import com.ixrotor.stringzz.model.UserInfo;

public final class ProposalActionHandler {
    /**
     * 0 selects requestsAdapter and the wider set of actions; other values select rejectedAdapter,
     * which has no detail or notes action.
     */
    public final int kind;
    public final NewMatchingProposalsActivity activity;

    public ProposalActionHandler(NewMatchingProposalsActivity newMatchingProposalsActivity, int i) {
        this.kind = i;
        this.activity = newMatchingProposalsActivity;
    }

    /**
     * str must be non-null because equalsIgnoreCase is called on it; userInfo is dereferenced here
     * only for unblock, to read its id.
     */
    public final void handleAction(String str, UserInfo userInfo) {
        int kind = this.kind;
        NewMatchingProposalsActivity newMatchingProposalsActivity = this.activity;
        switch (kind) {
            case 0:
                if (str.equalsIgnoreCase("profile")) {
                    Intent intent = new Intent(newMatchingProposalsActivity, UserProfileActivity.class);
                    intent.putExtra("userinfo", userInfo);
                    newMatchingProposalsActivity.startActivity(intent);
                    return;
                } else if (str.equalsIgnoreCase("detail")) {
                    Intent intent2 = new Intent(newMatchingProposalsActivity, NewRequestDetailActivity.class);
                    intent2.putExtra("userinfo", userInfo);
                    // Detail is started for a result with request code 259, so its outcome returns
                    // to NewMatchingProposalsActivity under that code; profile is started without
                    // a result.
                    newMatchingProposalsActivity.startActivityForResult(intent2, 259);
                    return;
                } else if (str.equalsIgnoreCase("block")) {
                    NewMatchingProposalsActivity.blockUser(newMatchingProposalsActivity, newMatchingProposalsActivity.requestsAdapter, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("unblock")) {
                    // The trailing 1 is the same for both lists; only the adapter changes.
                    newMatchingProposalsActivity.apiManager.unblockUser(userInfo.getId(), new ProposalCallback(newMatchingProposalsActivity, userInfo, newMatchingProposalsActivity.requestsAdapter, 1));
                    return;
                } else if (str.equalsIgnoreCase("match")) {
                    Intent intent3 = new Intent(newMatchingProposalsActivity, MatchingDetailsActivity.class);
                    intent3.putExtra("userinfo", userInfo);
                    newMatchingProposalsActivity.startActivity(intent3);
                    return;
                } else if (str.equalsIgnoreCase("notes")) {
                    Intent intent4 = new Intent(newMatchingProposalsActivity, AddNotesActivity.class);
                    intent4.putExtra("userinfo", userInfo);
                    newMatchingProposalsActivity.startActivity(intent4);
                    return;
                } else if (str.equalsIgnoreCase("chat")) {
                    Intent intent5 = new Intent(newMatchingProposalsActivity, ChatActivity.class);
                    intent5.putExtra("userinfo", userInfo);
                    newMatchingProposalsActivity.startActivity(intent5);
                    return;
                } else {
                    return;
                }
            // Rejected rows accept profile, block, unblock, match and chat; detail and notes reach
            // the final else and are ignored.
            default:
                if (str.equalsIgnoreCase("profile")) {
                    Intent intent6 = new Intent(newMatchingProposalsActivity, UserProfileActivity.class);
                    intent6.putExtra("userinfo", userInfo);
                    newMatchingProposalsActivity.startActivity(intent6);
                    return;
                } else if (str.equalsIgnoreCase("block")) {
                    NewMatchingProposalsActivity.blockUser(newMatchingProposalsActivity, newMatchingProposalsActivity.rejectedAdapter, userInfo);
                    return;
                } else if (str.equalsIgnoreCase("unblock")) {
                    newMatchingProposalsActivity.apiManager.unblockUser(userInfo.getId(), new ProposalCallback(newMatchingProposalsActivity, userInfo, newMatchingProposalsActivity.rejectedAdapter, 1));
                    return;
                } else if (str.equalsIgnoreCase("match")) {
                    Intent intent7 = new Intent(newMatchingProposalsActivity, MatchingDetailsActivity.class);
                    intent7.putExtra("userinfo", userInfo);
                    newMatchingProposalsActivity.startActivity(intent7);
                    return;
                } else if (str.equalsIgnoreCase("chat")) {
                    Intent intent8 = new Intent(newMatchingProposalsActivity, ChatActivity.class);
                    intent8.putExtra("userinfo", userInfo);
                    newMatchingProposalsActivity.startActivity(intent8);
                    return;
                } else {
                    return;
                }
        }
    }
}
