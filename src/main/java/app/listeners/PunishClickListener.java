/*
 * Handles taps on a punishment history row in a MultiTypeAdapter whose activity is
 * PunishmentHistoryActivity. Any kind other than 0 opens HistoryDetailActivity with the screen's
 * user and the punishment id. Kind 0 asks for confirmation. On proceed it has the activity's
 * apiManager delete the punishment for that user, and only a confirmed success removes the row
 * from the adapter's items and redraws the list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.punish.HistoryDetailActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentHistoryActivity;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.api.APIResponseCallBack;
import com.ixrotor.stringzz.model.CommonResponseInfo;
import com.ixrotor.stringzz.model.PunishmentInfo;
import com.ixrotor.stringzz.util.AppUtils;

/**
 * A punishment history row: kind 0 deletes the punishment after a confirmation, any other kind
 * opens its detail.
 */
public final class PunishClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final PunishmentInfo punishment;
    public final int kind;

    public PunishClickListener(MultiTypeAdapter adapter, PunishmentInfo punishment, int kind) {
        this.adapter = adapter;
        this.punishment = punishment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Both paths cast the adapter's activity, so this listener only works inside a
        // PunishmentHistoryActivity.
        PunishmentHistoryActivity activity = (PunishmentHistoryActivity) adapter.activity;
        if (kind != 0) {
            Intent intent = new Intent(activity, HistoryDetailActivity.class);
            intent.putExtra("userinfo", activity.user);
            intent.putExtra("punish_id", punishment.getId());
            activity.startActivity(intent);
            return;
        }
        AppUtils.showAlertDialog(activity, 0, activity.getString(R.string.confirmation), activity.getString(R.string.are_you_sure_you_want_delete_punishment),
                activity.getString(R.string.proceed), activity.getString(R.string.cancel), text -> {
                    // The pressed button's text is compared, ignoring case, with the proceed
                    // string; cancel or any other text does nothing.
                    if (text.equalsIgnoreCase(activity.getString(R.string.proceed))) {
                        activity.apiManager.deletePunishmentHistory(activity.user.getId(), punishment.getId(), new APIResponseCallBack() {
                            @Override
                            public void onSuccess(int responseCode, Object response) {
                                // A CommonResponseInfo body, code 200 and status 1 must all hold.
                                // Otherwise the row stays and no message is shown.
                                if (response instanceof CommonResponseInfo && responseCode == 200 && ((CommonResponseInfo) response).getStatus() == 1) {
                                    // Removes by equality the punishment captured when the row was
                                    // bound. If items no longer holds it, nothing is removed and
                                    // the list is only redrawn.
                                    adapter.items.remove(punishment);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                // A failed call is only logged, and the row stays.
                                error.printStackTrace();
                            }
                        });
                    }
                });
    }
}
