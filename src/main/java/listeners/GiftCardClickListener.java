package listeners;

import android.view.View;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.adapter.GiftsPhotosAdapter;
import com.ixrotor.stringzz.model.GiftCardDetailsInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

/**
 * A sent or received gift card's row: kind 0 (the row and its info icon) shows the card's
 * description as "About", any other kind (the conditions link) the same description as "Important",
 * as ReceivedSentGiftCardsAdapter's conditions link does, both in the app's language.
 */
public final class GiftCardClickListener implements View.OnClickListener {
    public final GiftsPhotosAdapter adapter;
    public final GiftCardDetailsInfo giftCard;
    public final int kind;

    public GiftCardClickListener(GiftsPhotosAdapter adapter, GiftCardDetailsInfo giftCard, int kind) {
        this.adapter = adapter;
        this.giftCard = giftCard;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = adapter.activity;
        String description = PreferenceUtils.getLanguage(MyApplication.getAppInstance()).equalsIgnoreCase("nl")
                ? giftCard.getGiftCard().getDescriptionNL() : giftCard.getGiftCard().getDescriptionEN();
        AppUtils.showMessageDialog(activity, activity.getString(kind == 0 ? R.string.str_about : R.string.important), description,
                activity.getString(R.string.okay), buttonText -> {
                });
    }
}
