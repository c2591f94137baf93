/*
 * Handles two kinds of click on a gift-card shop row. Kind 0 opens the shop's gift cards, passing
 * the current user and the shop as extras. Any other kind shows the shop description in a dialog.
 * Both paths expect the hosting screen to be GiftCardShopsActivity: one reaches it through the
 * dispatcher's host, the other through the adapter's activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.ActionDispatcher;
import com.ixrotor.stringzz.activity.GiftCardShopsActivity;
import com.ixrotor.stringzz.activity.GiftCardsActivity;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.model.GiftCardShop;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

public final class GiftCardClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final GiftCardShop model;
    public final int kind;

    public GiftCardClickListener(MultiTypeAdapter adapter, GiftCardShop model, int kind) {
        this.adapter = adapter;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ActionDispatcher dispatcher = (ActionDispatcher) adapter.listener;
                GiftCardShopsActivity activity = (GiftCardShopsActivity) dispatcher.host;
                Intent intent = new Intent(activity, GiftCardsActivity.class);
                intent.putExtra("userinfo", activity.userInfo);
                intent.putExtra("gift_card_shop", model);
                activity.startActivity(intent);
                return;
            }
            default: {
                GiftCardShopsActivity activity = (GiftCardShopsActivity) adapter.activity;
                // The Dutch description is used only when the saved language equals "nl", ignoring
                // case; any other language falls back to the default description.
                boolean isDutch = PreferenceUtils.getLanguage(MyApplication.getAppInstance())
                        .equalsIgnoreCase("nl");
                String message = isDutch ? model.getDescriptionNl() : model.getDescription();
                // The OK callback is empty, so pressing the button adds no action of its own.
                AppUtils.showMessageDialog(activity, activity.getString(R.string.str_about), message,
                        activity.getString(R.string.str_ok), buttonText -> {
                        });
                return;
            }
        }
    }
}
