/*
 * Routes one click-listener class to many screens: the integer code given at construction decides
 * how the stored target is cast and what is called on it. Codes 0–21 and 23–28 each cast the
 * target to one activity and call its onBackPressed. Code 22 treats the target as a
 * SubscriptionPagerAdapter and opens an input dialog on its activity. Any other code falls to the
 * default, which treats the target as a UserProfileActivity. Each branch casts without a check, so
 * a code paired with the wrong target type throws ClassCastException on click.
 */
package com.ixrotor.stringzz.activity;

import android.view.View;

import com.ixrotor.stringzz.util.AppUtils;

public final class BackPressClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; fixed for the life of the listener.
     */
    public final int clickType;
    /**
     * Left untyped so one class can serve every screen; its real type is decided by clickType.
     */
    public final Object target;

    public BackPressClickListener(int i, Object obj) {
        this.clickType = i;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        // Example: new BackPressClickListener(3, notificationActivity) reaches case 3 and closes
        // that screen as if the system back key had been pressed.
        switch (this.clickType) {
            case 0:
                ((NewCommandActivity) this.target).onBackPressed();
                return;
            case 1:
                ((NewMatchingProposalsActivity) this.target).onBackPressed();
                return;
            case 2:
                ((NewRequestDetailActivity) this.target).onBackPressed();
                return;
            case 3:
                ((NotificationActivity) this.target).onBackPressed();
                return;
            case 4:
                ((OperateDevicesActivity) this.target).onBackPressed();
                return;
            case 5:
                ((OrderDevicesActivity) this.target).onBackPressed();
                return;
            case 6:
                ((PaymentMethodsActivity) this.target).onBackPressed();
                return;
            case 7:
                ((PaymentMethodsForVoucherActivity) this.target).onBackPressed();
                return;
            case 8:
                ((PaymentMethodsForPackageActivity) this.target).onBackPressed();
                return;
            case 9:
                ((PitchDetailsActivity) this.target).onBackPressed();
                return;
            case 10:
                ((PitchYourselfActivity) this.target).onBackPressed();
                return;
            case 11:
                ((PresentsActivity) this.target).onBackPressed();
                return;
            case 12:
                ((PrivacySettingsActivity) this.target).onBackPressed();
                return;
            case 13:
                ((ProposeDetailActivity) this.target).onBackPressed();
                return;
            case 14:
                ((ReceivedActivity) this.target).onBackPressed();
                return;
            case 15:
                ((SelectUserActivity) this.target).onBackPressed();
                return;
            case 16:
                ((SelectUserForPresentsActivity) this.target).onBackPressed();
                return;
            case 17:
                ((SentActivity) this.target).onBackPressed();
                return;
            case 18:
                ((SetPinActivity) this.target).onBackPressed();
                return;
            case 19:
                ((StartUpdateProfileActivity) this.target).onBackPressed();
                return;
            case 20:
                ((SubmissiveWithDevicesToControlActivity) this.target).onBackPressed();
                return;
            case 21:
                ((SubscriptionsActivity) this.target).onBackPressed();
                return;
            case 22:
                // The only branch that does not go back: it shows an input dialog with an empty
                // second argument, hosted by the adapter's activity, and passes this listener to
                // an ActionDispatcher built with code 25, so the dispatcher can reach the adapter
                // through target.
                AppUtils.showInputDialog(((SubscriptionPagerAdapter) this.target).activity, "", new ActionDispatcher(25, this));
                return;
            case 23:
                ((SuggestBDSMDesireActivity) this.target).onBackPressed();
                return;
            case 24:
                ((TopMatchDominasActivity) this.target).onBackPressed();
                return;
            case 25:
                ((UpdateAddressActivity) this.target).onBackPressed();
                return;
            case 26:
                ((UpdateProfileActivity) this.target).onBackPressed();
                return;
            case 27:
                ((UserPhotosActivity) this.target).onBackPressed();
                return;
            case 28:
                ((UserPhotosForNotesActivity) this.target).onBackPressed();
                return;
            // Catches 29 and every other unlisted value, negatives included, so any such code must
            // only be paired with a UserProfileActivity.
            default:
                ((UserProfileActivity) this.target).onBackPressed();
                return;
        }
    }
}
