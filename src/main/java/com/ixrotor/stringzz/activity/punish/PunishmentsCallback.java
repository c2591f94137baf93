/*
 * Fills the host activity's punishment list and spinner from a saved-punishments response. The
 * list is rebuilt as a placeholder row titled select_saved_punishment followed by the server's
 * entries, and a new adapter over that list is set on the spinner. Any other response type or code
 * leaves both untouched, and failures are only printed.
 */
package com.ixrotor.stringzz.activity.punish;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.DropDownArrayAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.PunishmentInfo;
import com.ixrotor.stringzz.model.SavedPunishmentListResponseInfo;

/**
 * Puts the saved punishments into AddPunishmentsActivity's spinner, after a first row that
 * picks none.
 */
public final class PunishmentsCallback implements APIResponseCallBack {
    public final AddPunishmentsActivity host;

    public PunishmentsCallback(AddPunishmentsActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int responseCode, Object response) {
        if (response instanceof SavedPunishmentListResponseInfo && responseCode == 200) {
            SavedPunishmentListResponseInfo saved = (SavedPunishmentListResponseInfo) response;
            // Cleared first so that a repeated response replaces the list instead of appending to
            // it. The placeholder then sits at index 0, so the first real punishment is at index
            // 1.
            host.punishmentList.clear();
            PunishmentInfo none = new PunishmentInfo();
            none.setTitle(host.getString(R.string.select_saved_punishment));
            host.punishmentList.add(none);
            if (saved.getStatus() == 1 && saved.getListPunishmentInfoList() != null) {
                host.punishmentList.addAll(saved.getListPunishmentInfoList());
            }
            host.spinSavedPunishments.setAdapter(new DropDownArrayAdapter(this, host, host.punishmentList, 1));
        }
    }

    @Override
    public void onFailure(Throwable error) {
        error.printStackTrace();
    }
}
