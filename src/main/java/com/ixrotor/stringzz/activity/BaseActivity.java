/*
 * Abstract base for app screens that joins device events, the hide button and notification
 * handling. Each instance is subscribed to the EventBus from creation to destruction, and data
 * events for a known device address are sent on to that device. The hide path reads the user's
 * stored hide value, then opens it either as a web address or as an installed app's package.
 * openNotificationTarget turns a notification's type code into a screen launch or a dialog.
 * Package and present requests are answered through the inherited apiManager, and a
 * PurchaseResultCallback receives the outcome.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.lovense.MyDevicesActivity;
import com.ixrotor.stringzz.model.DeviceEvent;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.Constants;
import com.ixrotor.stringzz.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.regex.Matcher;

import location.LocationPermissionActivity;

public abstract class BaseActivity extends LocationPermissionActivity {
    /**
     * Passes data received for a device address on to the matching known device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceEvent message) {
        String address = message.address;
        String data = message.data;

        // The address is looked up against stored toy IDs. An unknown address yields null and the
        // data is dropped, so only devices already saved in the database get anything. The send
        // uses the stored record's toy ID.
        LovenseToyInfo info = MyApplication.getAppInstance().getDatabaseHelper().getDeviceByToyID(address);
        if (info != null)
            MyApplication.sendToDevice(info.getToyId(), data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate and is undone in onDestroy, so the
        // subscription lasts for the activity's whole life. Without the matching unregister, the
        // bus would keep a reference to a destroyed activity and still deliver events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This has a view-click signature, but the view is ignored; it opens the notification list
     * exactly as openNotifications does.
     */
    public void notification(View v) {
        Intent intent1 = new Intent(this, NotificationActivity.class);
        startActivity(intent1);
    }

    @Override
    public final void onLocationGranted() {

    }



    /**
     * When no hide target is stored the click does nothing, so users who never set one see no
     * effect.
     */
    public void hide(View v) {
        if (hasTargetApp())
            openTargetApp();
    }

    /**
     * Returns true only for a non-null, non-empty hide value other than "0" in any letter case, so
     * "0" counts the same as no value.
     */
    public final boolean hasTargetApp() {
        UserInfo info = AppUtils.getUserInfo(context);
        String target = info.getHideVal();

        return target != null && target.length() != 0 && !target.equalsIgnoreCase("0");
    }

    public final void openTargetApp() {
        UserInfo info = AppUtils.getUserInfo(this);

        String target = info.getHideVal();

        // Primary: open as website if it looks like a URL
        if (isLikelyUrl(target)) {
            String url = target;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(urlIntent);
            return;
        }

        // Fallback: treat target as a package name and try to launch the app
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(target);
        // getLaunchIntentForPackage returns null when no installed package of that name has a
        // launcher entry. A plain domain that failed the URL check also ends up here.
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            Toast.makeText(this, "App not found", Toast.LENGTH_SHORT).show();



            // When nothing can be opened, every activity in the task is finished and then the
            // process ends. The toast is queued just before that.
            finishAffinity();
            System.exit(0);

        }
    }

    private boolean isLikelyUrl(String value) {
        Matcher matcher = Patterns.WEB_URL.matcher(value);
        if (!matcher.matches()) {
            return false;
        }

        return value.startsWith("http://")
                || value.startsWith("https://")
                || value.startsWith("www.");
    }

    public final void openNotifications() {
        Intent intent = new Intent(this, NotificationActivity.class);
        startActivity(intent);
    }

    /**
     * Each type code maps to one of three outcomes. Screen types set intent and use the shared
     * launch at the end. Dialog types leave intent null, so nothing launches after the dialog.
     * Command types open for a result and return early. The activity argument serves as the
     * context for intents and most dialogs, while launches go through this instance.
     */
    public final void openNotificationTarget(Activity activity, NotificationInfo notification) {
        int type = notification.getNotificationType();

        Intent intent = null;
        if (type == 1) {
            intent = new Intent(activity, NewMatchingProposalsActivity.class);

        } else if (type == 2 || type == 11) {
            intent = new Intent(activity, MyConnectionsActivity.class);

        } else if (type == 3) {
            intent = new Intent(activity, MatchesActivity.class);

        } else if (type == 21) {
            intent = new Intent(activity, MyPitchesDominantActivity.class);
        } else if (type == 4 || type == 6
                || type == 7 || type == 15) {
            intent = new Intent(activity, MyCommandsActivity.class);

        } else if (type == 22) {
            intent = new Intent(activity, MyDevicesActivity.class);

        } else if (type == 8 || type == 9
                || type == 5) {
            // Command notifications pass their command id, and request code 480 identifies this
            // launch in the result callback.
            intent = new Intent(activity, CommandDetailActivity.class);
            intent.putExtra("command_id", notification.getCommandId());

            startActivityForResult(intent, 480);
            // Opened once, for its result: not again at the end.
            return;
        } else if (type == 16
                || type == 17 || type == 20) {

            // User info may be null, in which case intent stays null and nothing opens. Gender 0
            // picks the operate-devices screen; any other value picks the user's own device list.
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null) {
                if (userInfo.getGender() == 0) {
                    intent = new Intent(activity, OperateDevicesActivity.class);
                } else {
                    intent = new Intent(activity, MyDevicesActivity.class);
                }
            }

        } else if (type == 24 || type == 26) {
            // Concatenating with "" turns a null title or body into the text "null" rather than
            // passing null to the dialog.
            AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131952429), getString(R.string.action_cancel), new MenuChoiceHandler(this, 6));

        }
        else if (type == 18 || type == 19) {
            // Same choice as for types 16, 17 and 20.
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null) {
                if (userInfo.getGender() == 0) {
                    intent = new Intent(activity, OperateDevicesActivity.class);
                } else {
                    intent = new Intent(activity, MyDevicesActivity.class);
                }
            }
        }
        else if (type == 29) {
            AppUtils.showMessageDialog(activity, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131952330), new ActivityDialogListener(2, activity));
        } else if (type == 30) {
            AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131952330), getString(2131952518), new NotificationActionHandler(this, activity, notification, 3));
        } else if (type == 32) {
            AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131952330), getString(R.string.msg_bdsm_approval_rejection), new NotificationActionHandler(this, activity, notification, 4));
        } else if (type == 33) {
            AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(R.string.title_close), getString(R.string.action_request_for_hope_for_time), new NotificationActionHandler(this, activity, notification, 5));
        } else if (type == 34) {
            AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131952330), getString(R.string.action_request_for_sharing_location), new NotificationActionHandler(this, activity, notification, 6));
        } else if (type == 35) {

            // The plan name comes from the cached plan-limit response, so that response and its
            // nested plan info must already be loaded. A plan named free, in any case, gets an
            // upgrade prompt instead of the notification's own dialog.
            String membershipPlan = Constants.myPlanLimitResponse.getPlanInfo().getCurrentPlanInfo().getPlanName();
            if (membershipPlan.equalsIgnoreCase("free")) {
                AppUtils.showAlertDialog(activity, 0, getString(R.string.warning), getString(R.string.msg_up_grade_membership_to_unlock_advance_bdsm_feature),
                        getString(R.string.action_upgrade), getString(R.string.action_cancel), new SettingsDialogChoiceListener(this, activity, 0));
            } else {
                AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131951782), getString(2131952427), new NotificationActionHandler(this, notification, activity, 7));
            }


        } else if (type == 42) {
            // Same gate as type 35, but with limits wording and settings choice 1 on the upgrade
            // path.
            String membership = Constants.myPlanLimitResponse.getPlanInfo().getCurrentPlanInfo().getPlanName();
            if (membership.equalsIgnoreCase("free")) {
                AppUtils.showAlertDialog(activity, 0, getString(R.string.warning), getString(R.string.msg_up_grade_membership_to_unlock_limits_feature),
                        getString(R.string.action_upgrade), getString(R.string.action_cancel), new SettingsDialogChoiceListener(this, activity, 1));
            } else {
                AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131951782), getString(2131952426), new NotificationActionHandler(this, notification, activity, 0));
            }


        } else if (type == 36) {

            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(2131952385),
                    getString(R.string.action_cancel),
                    new NotificationActionHandler(
                            this, activity, notification, 1
                    )
            );
        } else if (type == 43) {
            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(2131952385),
                    getString(R.string.action_cancel),
                    new NotificationActionHandler(
                            this, activity, notification, 2
                    )
            );
        } else if (type == 38) {
            // This dialog only shows information: it has one button and a callback that does
            // nothing, so it just closes. This branch passes this instance, not the activity
            // argument, as the context.
            AppUtils.showAlertDialog(this, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131952330), null, new AlertMessages.AlertDialogCallback() {
                @Override
                public void clickedButtonText(String buttonText) {
                }
            });
        } else if (type == 39) {
            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(R.string.view),
                    getString(R.string.action_cancel),
                    new MenuChoiceHandler(
                            this,
                            0
                    )
            );
        } else if (type == 40) {
            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(R.string.action_bdsm_practices_menu),
                    getString(R.string.action_cancel),
                    new MenuChoiceHandler(
                            this,
                            1
                    )
            );
        } else if (type == 46) {
            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(2131952034),
                    getString(R.string.action_cancel),
                    new MenuChoiceHandler(
                            this,
                            2
                    )
            );
        } else if (type == 47) {
            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(2131952034),
                    getString(R.string.action_cancel),
                    new MenuChoiceHandler(
                            this,
                            3
                    )
            );

        } else if (type == 48) {
            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(R.string.action_bdsm_encounters),
                    getString(R.string.action_cancel),
                    new MenuChoiceHandler(
                            this,
                            4
                    )
            );

        } else if (type == 49) {
            AppUtils.showAlertDialog(
                    activity,
                    R.drawable.ic_app_notification,
                    notification.getNotificationText() + "",
                    notification.getNotificationBody() + "",
                    getString(R.string.action_bdsm_encounters),
                    getString(R.string.action_cancel),
                    new MenuChoiceHandler(
                            this,
                            5
                    )
            );
        } else {

            // Any type not listed above gets the same information-only dialog, so unknown codes
            // still show their text.
            AppUtils.showAlertDialog(activity, R.drawable.ic_app_notification, notification.getNotificationText() + "", notification.getNotificationBody() + "", getString(2131952330), null, new AlertMessages.AlertDialogCallback() {
                @Override
                public void clickedButtonText(String buttonText) {
                }
            });
        }

        // Only screen-launch branches arrive here with an intent. The notification is attached
        // under notification_info so the opened screen receives it.
        if (intent != null) {
            intent.putExtra("notification_info", notification);
            startActivity(intent);
        }
    }


    /**
     * Answers a package request through APIManager; the result dialog comes from
     * PurchaseResultCallback.
     */
    public final void respondToPackageRequest(NotificationInfo notification, int action) {
        // The chained getters assume the notification carries a package request with a user. Mode
        // 1 marks a package request for PurchaseResultCallback, while respondToPresentRequest
        // passes 0.
        String name = notification.getPackageRequest().getUser().getNickName();
        int requestId = notification.getPackageRequestId();
        PurchaseResultCallback callback = new PurchaseResultCallback(this, action, name, 1);
        apiManager.packageRequestAcceptOrReject(requestId, action, callback);
    }

    /**
     * Same flow as respondToPackageRequest, but it uses the present id and callback mode 0.
     */
    public final void respondToPresentRequest(NotificationInfo notification, int action) {
        String name = notification.getPresentRequest().getUser().getNickName();
        int presentId = notification.getPresentId();
        PurchaseResultCallback callback = new PurchaseResultCallback(this, action, name, 0);
        apiManager.buyPresentRequestAcceptOrReject(presentId, action, callback);
    }

}
