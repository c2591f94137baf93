/*
 * Reacts to the button pressed in an alert shown for a notification; kind decides what each button
 * means. The pressed text is compared with localized strings from parent. On a match, the handler
 * asks parent to answer a package or present request, opens a follow-up alert, or starts a screen
 * with the notification or its sender attached as extras. Intents use activity as their context
 * but are started through parent, while finish calls go to activity.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.punish.HistoryDetailActivity;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.PreferenceUtils;

public final class NotificationActionHandler implements AlertMessages.AlertDialogCallback {
    /**
     * Kind 0 answers package requests, 1 offers a present purchase, 2 offers a paid request, 3
     * opens location, 4 chat, 5 command deadlines, 6 punishment history, and any other value
     * answers present requests.
     */
    public final int kind;
    public final Activity activity;
    /**
     * Supplies the localized strings, starts the follow-up screens and answers requests.
     */
    public final BaseActivity parent;
    public final NotificationInfo notificationInfo;

    /**
     * The two constructors store the same values and differ only in the order of the notification
     * and activity parameters.
     */
    public NotificationActionHandler(BaseActivity baseActivity, NotificationInfo notification, Activity activity2, int i) {
        this.kind = i;
        this.parent = baseActivity;
        this.notificationInfo = notification;
        this.activity = activity2;
    }

    public NotificationActionHandler(BaseActivity baseActivity, Activity activity2, NotificationInfo notification, int i) {
        this.kind = i;
        this.parent = baseActivity;
        this.activity = activity2;
        this.notificationInfo = notification;
    }

    @Override
    public void clickedButtonText(String str) {
        int kind = this.kind;
        BaseActivity baseActivity = this.parent;
        switch (kind) {
            case 0:
                if (str.equalsIgnoreCase(baseActivity.getString(2131952426))) {
                    // Kind 0 answers through respondToPackageRequest and the default kind through
                    // respondToPresentRequest; both pass 2.
                    baseActivity.respondToPackageRequest(this.notificationInfo, 2);
                    return;
                } else if (str.equalsIgnoreCase(baseActivity.getString(2131951782))) {
                    Intent intent = new Intent(this.activity, UpdateAddressActivity.class);
                    intent.putExtra("notification_info", this.notificationInfo);
                    // The for extra is 3 here and 1 in the default case, the only difference
                    // between the two address-screen launches.
                    intent.putExtra("for", 3);
                    baseActivity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            case 1:
                if (str.equalsIgnoreCase(baseActivity.getString(2131952385))) {
                    // Fills the description with the present number prefixed by # and the nickname
                    // of the present's user; for example, present number 12 gives "#12". The
                    // present info and its user must be non-null.
                    String format = String.format(baseActivity.getString(R.string.present_purchase_dialog_description), "#" + this.notificationInfo.getPresentNumber(), this.notificationInfo.getPresentInfo().getUser().getNickName());
                    // Opens a second alert whose button choice is handled by
                    // PresentPurchaseHandler with the same parent and notification.
                    AppUtils.showAlertDialog(this.activity, 2131231387, baseActivity.getString(R.string.present_purchase_dialog_title), format, baseActivity.getString(R.string.proceed_payment), baseActivity.getString(2131952096), new PresentPurchaseHandler(baseActivity, this.notificationInfo));
                    return;
                }
                return;
            case 2:
                if (str.equalsIgnoreCase(baseActivity.getString(2131952385))) {
                    // The stored user must be present, since its mobile number is dereferenced
                    // next.
                    UserInfo currentUser = PreferenceUtils.getUserInfoFromPreferences(baseActivity);
                    // Chooses the description in this order: a mobile number starting with "+31"
                    // gets the first text with only the request number. Otherwise, with an address
                    // and an email, the second text names that email. With no address, or an
                    // address whose value is null, the second text gets the literal word email. An
                    // address with a value but no email leaves the description empty. For request
                    // number 7, the number argument is "#7".
                    String format2 = (currentUser.getMobileNumber() == null || !currentUser.getMobileNumber().startsWith("+31")) ? (this.notificationInfo.getAddress() == null || currentUser.getEmail() == null) ? (this.notificationInfo.getAddress() == null || this.notificationInfo.getAddress().getValue() == null) ? String.format(baseActivity.getString(R.string.phone_address_request_dialog_description__2), "#" + this.notificationInfo.getRequestNumber(), "email") : "" : String.format(baseActivity.getString(R.string.phone_address_request_dialog_description__2), "#" + this.notificationInfo.getRequestNumber(), currentUser.getEmail()) : String.format(baseActivity.getString(R.string.phone_address_request_dialog_description), "#" + this.notificationInfo.getRequestNumber());
                    // Opens a buy alert whose buttons go to StringActionHandler with kind 0.
                    AppUtils.showAlertDialog(this.activity, 2131231387, baseActivity.getString(R.string.phone_address_dialog_title), format2, baseActivity.getString(R.string.buy), baseActivity.getString(2131952096), new StringActionHandler(baseActivity, this.notificationInfo, 0));
                    return;
                }
                return;
            case 3:
                if (str.equalsIgnoreCase(baseActivity.getString(2131952518))) {
                    Intent intent2 = new Intent(this.activity, LocationAndZoningActivity.class);
                    intent2.putExtra("user_id", this.notificationInfo.getSenderUserId());
                    intent2.putExtra("notification_info", this.notificationInfo);
                    baseActivity.startActivity(intent2);
                    return;
                }
                return;
            case 4:
                if (str.equalsIgnoreCase(baseActivity.getString(R.string.action_chat))) {
                    Intent intent3 = new Intent(this.activity, ChatActivity.class);
                    intent3.putExtra("user_id", this.notificationInfo.getSenderUserId());
                    baseActivity.startActivity(intent3);
                    return;
                }
                return;
            case 5:
                if (str.equalsIgnoreCase(baseActivity.getString(R.string.title_close))) {
                    // Close finishes activity rather than parent; the two are passed in separately
                    // and may be different objects.
                    this.activity.finish();
                    return;
                } else if (str.equalsIgnoreCase(baseActivity.getString(R.string.action_request_for_hope_for_time))) {
                    Intent intent4 = new Intent(this.activity, CommandDeadlineActivity.class);
                    intent4.putExtra("notification_command_info", this.notificationInfo.getCommandInfo());
                    baseActivity.startActivity(intent4);
                    return;
                } else {
                    return;
                }
            case 6:
                if (str.equalsIgnoreCase(baseActivity.getString(R.string.generic_done))) {
                    this.activity.finish();
                    return;
                } else if (str.equalsIgnoreCase(baseActivity.getString(R.string.title_punish_history_detail))) {
                    Intent intent5 = new Intent(this.activity, HistoryDetailActivity.class);
                    intent5.putExtra("userinfo", this.notificationInfo.getSenderUser());
                    // The history screen gets the sender user and the punishment id as extras.
                    intent5.putExtra("punish_id", this.notificationInfo.getPunishmentId());
                    baseActivity.startActivity(intent5);
                    return;
                } else {
                    return;
                }
            default:
                if (str.equalsIgnoreCase(baseActivity.getString(2131952427))) {
                    baseActivity.respondToPresentRequest(this.notificationInfo, 2);
                    return;
                } else if (str.equalsIgnoreCase(baseActivity.getString(2131951782))) {
                    Intent intent6 = new Intent(this.activity, UpdateAddressActivity.class);
                    intent6.putExtra("notification_info", this.notificationInfo);
                    intent6.putExtra("for", 1);
                    baseActivity.startActivity(intent6);
                    return;
                } else {
                    return;
                }
        }
    }
}
