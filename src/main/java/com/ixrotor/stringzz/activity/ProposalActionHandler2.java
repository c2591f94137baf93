package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Confirmation listener for blocking a user of a match list. Kind 0 expects a MatchesActivity host and any
 * other value a NewMatchingProposalsActivity; the cast fails if the host is of the other type.
 */
public final class ProposalActionHandler2 implements AlertMessages.AlertDialogCallback {
    public final RecyclerView.Adapter callback;
    public final int kind;
    public final BaseActivity host;
    public final UserInfo user;

    public ProposalActionHandler2(BaseActivity baseActivity, RecyclerView.Adapter matchAdapterBase, UserInfo userInfo, int kind) {
        this.kind = kind;
        this.host = baseActivity;
        this.callback = matchAdapterBase;
        this.user = userInfo;
    }

    @Override
    public final void clickedButtonText(String action) {
        int kind = this.kind;
        UserInfo userInfo = this.user;
        RecyclerView.Adapter matchAdapterBase = this.callback;
        BaseActivity baseActivity = this.host;
        switch (kind) {
            case 0:
                MatchesActivity matchesActivity = (MatchesActivity) baseActivity;
                // Only the proceed label triggers the block. The adapter is handed to the
                // callback together with the user.
                if (action.equalsIgnoreCase(matchesActivity.getString(R.string.proceed))) {
                    matchesActivity.apiManager.blockUser(userInfo.getId(), new MatchStatusCallback(matchesActivity, userInfo, matchAdapterBase, 2));
                    return;
                }
                return;
            default:
                NewMatchingProposalsActivity newMatchingProposalsActivity = (NewMatchingProposalsActivity) baseActivity;
                if (action.equalsIgnoreCase(newMatchingProposalsActivity.getString(R.string.proceed))) {
                    newMatchingProposalsActivity.apiManager.blockUser(userInfo.getId(), new ProposalCallback(newMatchingProposalsActivity, userInfo, matchAdapterBase, 0));
                    return;
                }
                return;
        }
    }
}
