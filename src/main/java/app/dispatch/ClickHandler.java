/*
 * Routes view clicks to one of many screen actions, chosen by an integer tag fixed at
 * construction, so one listener class serves many adapters, holders and activities. Each instance
 * pairs a target, usually an adapter, holder or activity, with a payload, usually the clicked
 * model or menu item. onClick casts both according to the tag, then starts an activity, forwards a
 * menu selection, opens a popup or issues an API request. Callers must pass objects whose runtime
 * types match the tag, or the click throws ClassCastException. Tag 0 only launches an intent, and
 * any tag outside 0 to 28 runs the default branch.
 */
package app.dispatch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.api.CallbackDispatcher;
import app.holders.DetailsHolder;
import app.holders.PassControlHolder;
import app.holders.PassControlRefHolder;
import app.listeners.ModelHolderClickListener;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.ActionDispatcher;
import com.ixrotor.stringzz.activity.ActivityActionCallback;
import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.activity.ChatActivity;
import com.ixrotor.stringzz.activity.ControlDeviceActivity;
import com.ixrotor.stringzz.activity.DominasWhoMadeFavActivity;
import com.ixrotor.stringzz.activity.GiftCardsActivity;
import com.ixrotor.stringzz.activity.LovenseHush221DeviceControl;
import com.ixrotor.stringzz.activity.LovenseToyInformationActivity;
import com.ixrotor.stringzz.activity.MyPitchesDominantActivity;
import com.ixrotor.stringzz.activity.NotificationActivity;
import com.ixrotor.stringzz.activity.NotificationArgs;
import com.ixrotor.stringzz.activity.PaymentMethodsForVoucherActivity;
import com.ixrotor.stringzz.activity.PitchDetailsActivity;
import com.ixrotor.stringzz.activity.SubmissiveWithDevicesToControlActivity;
import com.ixrotor.stringzz.activity.ToyInfoHolder;
import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.location.SetNewZoneActivity;
import com.ixrotor.stringzz.activity.lovense.AddLovenseDeviceActivity;
import com.ixrotor.stringzz.activity.lovense.LovenseDeviceDetailsActivity;
import com.ixrotor.stringzz.activity.lovense.LovenseCallback;
import com.ixrotor.stringzz.activity.lovense.MyDevicesActivity;
import com.ixrotor.stringzz.activity.lovense.PassControlActivity;
import com.ixrotor.stringzz.activity.lovense.ShareDeviceCallback;
import com.ixrotor.stringzz.activity.present.PresentDetailsActivity;
import com.ixrotor.stringzz.activity.present.PresentsCategoryActivity;
import com.ixrotor.stringzz.activity.punish.AddPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.MyPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentByMeActivity;
import com.ixrotor.stringzz.activity.punish.ReducePunishmentsActivity;
import com.ixrotor.stringzz.adapter.AdapterHolder;
import com.ixrotor.stringzz.adapter.DeviceUserAdapter;
import com.ixrotor.stringzz.adapter.DominasMenuAdapter;
import com.ixrotor.stringzz.adapter.GiftsPhotosAdapter;
import com.ixrotor.stringzz.adapter.HomeMenuAdapter;
import com.ixrotor.stringzz.adapter.MultiTypeAdapter;
import com.ixrotor.stringzz.adapter.PresentsMenuAdapter;
import com.ixrotor.stringzz.adapter.PresentsAdapter;
import com.ixrotor.stringzz.adapter.ProposedMatchAdapter;
import com.ixrotor.stringzz.fragment.ChatFragment;
import com.ixrotor.stringzz.fragment.HomeFragment;
import com.ixrotor.stringzz.model.ChatInfo;
import com.ixrotor.stringzz.model.LovenseDeviceDetailsWithUserInfo;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.model.PaymentInfoModel;
import com.ixrotor.stringzz.model.PitchesInfo;
import com.ixrotor.stringzz.model.PresentModel;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.GiftCard;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.ProgressHUD;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.api.APIManager;
import com.ixrotor.stringzz.util.PreferenceUtils;
import com.ixrotor.stringzz.util.Utils;
import com.lovense.sdklibrary.LovenseToy;

import app.common.ColorScheme;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 launches target as an intent, 1 to 28 pick specific
     * actions, and any other value runs the default branch.
     */
    public final int tag;
    /**
     * Data for the action, such as a MenuItem, model object or screen key; the type it must have
     * depends on tag.
     */
    public final Object payload;
    /**
     * Receiver of the action, typically an activity, adapter or view holder through which the host
     * screen is reached; the type it must have depends on tag.
     */
    public final Object target;

    // Resolution variant: payload=Context, target=Intent to start.
    public ClickHandler(Context payload, Intent target) {
        // Fixing tag to 0 routes every click on this instance to the startActivity branch.
        tag = 0;
        this.payload = payload;
        this.target = target;
    }

    // General variant: tag selects the action; target and payload depend on it.
    public ClickHandler(Object target, int tag, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Casts happen here at click time, not at construction, so a wrong pairing of tag and
        // objects only fails when the view is tapped.
        switch (tag) {
            case 0 -> {
                // If no activity can handle the intent, the error is logged instead of thrown, so
                // the click simply does nothing.
                try {
                    ((Context) payload).startActivity((Intent) target);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
            }
            // Tags 1 to 13 replay a toolbar click as a menu selection, letting each activity's own
            // onOptionsItemSelected handle it.
            case 1 -> ((LocationAndZoningActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 2 -> ((SetNewZoneActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 3 -> ((AddLovenseDeviceActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 4 -> ((LovenseDeviceDetailsActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 5 -> ((LovenseHush221DeviceControl) target).onOptionsItemSelected((MenuItem) payload);
            case 6 -> ((MyDevicesActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 7 -> ((PassControlActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 8 -> ((PresentDetailsActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 9 -> ((PresentsCategoryActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 10 -> ((AddPunishmentsActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 11 -> ((MyPunishmentsActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 12 -> ((PunishmentByMeActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 13 -> ((ReducePunishmentsActivity) target).onOptionsItemSelected((MenuItem) payload);
            case 14 -> {
                ChatInfo chatInfo = (ChatInfo) payload;
                // getClass acts as a null check: a chat without user info throws
                // NullPointerException here, before any intent is built.
                chatInfo.getUserInfo().getClass();
                // The adapter's listener must be a ChatFragment; the fragment supplies the host
                // activity for the intent and also starts it.
                ChatFragment activity = (ChatFragment) ((MultiTypeAdapter) target).listener;
                activity.getClass();
                Intent intent = new Intent(activity.getActivity(), ChatActivity.class);
                intent.putExtra("chatinfo", chatInfo);
                intent.putExtra("userinfo", chatInfo.getUserInfo());
                // Starting through the fragment with request code 567 routes the result back to
                // that fragment rather than to its activity.
                activity.startActivityForResult(intent, 567, null);
            }
            case 15 -> {
                ActionDispatcher dispatcher = (ActionDispatcher) ((MultiTypeAdapter) target).listener;
                LovenseToyInfo device = (LovenseToyInfo) payload;
                // The dispatcher's host must be SubmissiveWithDevicesToControlActivity; its
                // userInfo is sent along with the chosen device.
                SubmissiveWithDevicesToControlActivity activity = (SubmissiveWithDevicesToControlActivity) dispatcher.host;
                Intent intent = new Intent(activity, ControlDeviceActivity.class);
                intent.putExtra("lovense_device_details", device);
                intent.putExtra("userinfo", activity.userInfo);
                // The host gets the control screen's outcome under request code 478.
                activity.startActivityForResult(intent, 478);
            }
            // Hands the clicked menu key string to the adapter's item-click handler.
            case 16 -> ((DominasMenuAdapter) target).clickHandler.onItemClick((String) payload);
            case 17 -> {
                // The adapter's activity must be a DominasWhoMadeFavActivity, because its layout
                // inflater service builds the popup menu.
                Object inflaterService = ((DominasWhoMadeFavActivity) ((ProposedMatchAdapter) target).activity).getSystemService("layout_inflater");
                LayoutInflater inflater = (LayoutInflater) inflaterService;
                View popupView = inflater.inflate(R.layout.menu_list_swipe_proceeds, null);
                // -2 equals WRAP_CONTENT for width and height, so the window takes the size of the
                // inflated menu; true makes it focusable.
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);

                LinearLayout paymentsBtn = popupView.findViewById(R.id.paymentsBtn);
                LinearLayout menuItemFeedback = popupView.findViewById(R.id.menuItemFeedback);
                LinearLayout proceedsBtn = popupView.findViewById(R.id.proceedsBtn);
                LinearLayout menuItemDetails = popupView.findViewById(R.id.menuItemDetails);

                UserInfo user = (UserInfo) payload;

                // User type 1 sees feedback only; any other type sees payments and details.
                // Proceeds is left visible in both cases.
                if (user.getUserType() == 1) {
                    paymentsBtn.setVisibility(View.GONE);
                    menuItemFeedback.setVisibility(View.VISIBLE);
                    menuItemDetails.setVisibility(View.GONE);
                } else {
                    paymentsBtn.setVisibility(View.VISIBLE);
                    menuItemFeedback.setVisibility(View.GONE);
                    menuItemDetails.setVisibility(View.VISIBLE);
                }

                // Each entry gets a listener built from this handler and an index from 0 to 3 that
                // tells the entries apart.
                proceedsBtn.setOnClickListener(new ModelHolderClickListener(this, 0));
                menuItemDetails.setOnClickListener(new ModelHolderClickListener(this, 1));
                paymentsBtn.setOnClickListener(new ModelHolderClickListener(this, 2));
                menuItemFeedback.setOnClickListener(new ModelHolderClickListener(this, 3));

                // Anchors the popup below the clicked view, offset 153 pixels left and 10 pixels
                // down.
                popupWindow.showAsDropDown(view, -153, 10);
            }
            case 18 -> {
                ActionDispatcher dispatcher = (ActionDispatcher) ((MultiTypeAdapter) target).listener;
                GiftCard giftCard = (GiftCard) payload;
                // Host must be GiftCardsActivity; the service fee is read from the activity's own
                // giftCard field, not from the clicked card.
                GiftCardsActivity activity = (GiftCardsActivity) dispatcher.host;
                Intent intent = new Intent(activity, PaymentMethodsForVoucherActivity.class);
                intent.putExtra("userinfo", activity.userInfo);
                intent.putExtra("gift_card", giftCard);
                intent.putExtra("gift_card_service_fee", activity.giftCard.getServiceFee());
                // The host gets the payment screen's outcome under request code 163.
                activity.startActivityForResult(intent, 163);
            }
            case 19 -> {
                // The color scheme's owner must be a HomeFragment, which navigates to the screen
                // named by the payload string.
                ColorScheme colorScheme = ((HomeMenuAdapter) target).colorScheme;
                String screen = (String) payload;
                ((HomeFragment) colorScheme.owner).navigateTo(screen);
            }
            case 20 -> {
                LovenseToy lovenseToy = (LovenseToy) payload;
                // Connecting is delegated to a static helper on AddLovenseDeviceActivity, which
                // must be the adapter's listener.
                AddLovenseDeviceActivity.connectToy((AddLovenseDeviceActivity) ((MultiTypeAdapter) target).listener, lovenseToy);
            }
            case 21 -> {
                AdapterHolder holder = (AdapterHolder) target;
                LovenseToyInfo lovenseDevice = (LovenseToyInfo) payload;
                // The holder must be a ToyInfoHolder; its context opens the information screen as
                // a plain start, with no result expected.
                ToyInfoHolder toyHolder = (ToyInfoHolder) holder;
                Intent intent = new Intent(toyHolder.context, LovenseToyInformationActivity.class);
                intent.putExtra("lovense_device_details", lovenseDevice);
                toyHolder.context.startActivity(intent);
            }
            case 22 -> {
                AdapterHolder holder = (AdapterHolder) target;
                LovenseDeviceDetailsWithUserInfo connectionRecord = (LovenseDeviceDetailsWithUserInfo) payload;
                LovenseDeviceDetailsActivity activity = ((DetailsHolder) holder).activity;
                // The record id is sent with 0 as the second argument, and the same id goes into
                // the callback together with selector 2.
                int which = connectionRecord.getId();
                int i = LovenseDeviceDetailsActivity.classState;
                activity.apiManager.acceptOrCancelLovenseDeviceRequest(which, 0, new LovenseCallback(activity, which, 2));
            }
            case 23 -> {
                ActionDispatcher dispatcher = (ActionDispatcher) ((MultiTypeAdapter) target).listener;
                PitchesInfo pitch = (PitchesInfo) payload;
                MyPitchesDominantActivity activity = (MyPitchesDominantActivity) dispatcher.host;
                Intent intent = new Intent(activity, PitchDetailsActivity.class);
                intent.putExtra("pitch_info", pitch);
                activity.startActivity(intent);
            }
            case 24 -> {
                DeviceUserAdapter adapter = (DeviceUserAdapter) target;
                UserInfo userInfo = (UserInfo) payload;
                // The adapter must be a PassControlHolder so it can expose the activity that owns
                // both the API manager and the selected device.
                PassControlActivity activity = ((PassControlHolder) adapter).activity;
                int segment = PassControlActivity.classState;
                APIManager service = activity.apiManager;
                int userId = userInfo.getId();
                // selectedDevice must be non-null before this click, or getId throws
                // NullPointerException.
                int deviceId = activity.selectedDevice.getId();
                ShareDeviceCallback callback = new ShareDeviceCallback(activity, userInfo);
                // Throws NullPointerException if the activity has no API manager, before any
                // network check.
                service.getClass();
                try {
                    // When offline, the request is deferred to a connection dialog with its method
                    // name and arguments packed as userId, deviceId, callback. When online, a
                    // progress dialog is shown and the call is queued asynchronously.
                    if (!Utils.isConnectedToInternet(MyApplication.getAppInstance())) {
                        // Without a token the call is handed over by its method name.
                        service.showConnectionDialog("shareLovenseDevice", new Object[]{userId, deviceId, callback});
                    } else {
                        ProgressHUD loadingDialog = service.showPD(null);
                        String token = PreferenceUtils.getTokenFromPreferences(MyApplication.getAppInstance());
                        MyApplication.getAppInstance().getClass();
                        // The manager, loading dialog and callback go into CallbackDispatcher with
                        // selector 26, which receives the asynchronous response.
                        MyApplication.getAppInstance().getAPI().shareLovenseDevice(token, userId, deviceId)
                                .enqueue(new CallbackDispatcher(service, loadingDialog, callback, 26));
                    }
                } catch (Exception e) {
                    // Any exception while starting the request is printed and swallowed, so the
                    // click ends without further effect.
                    e.printStackTrace();
                }
            }
            case 25 -> {
                NotificationArgs adapter = (NotificationArgs) ((MultiTypeAdapter) target).listener;
                NotificationInfo notification = (NotificationInfo) payload;
                // Either mode requests the notification's details by its id, and
                // ActivityActionCallback with selector 6 receives them on the notification screen.
                switch (adapter.mode) {
                    case 0 -> {
                        NotificationActivity activity = adapter.activity;
                        activity.apiManager.getNotificationDetail(notification.getId(), new ActivityActionCallback(activity, notification, 6));
                    }
                    default -> {
                        NotificationActivity activity = adapter.activity;
                        activity.apiManager.getNotificationDetail(notification.getId(), new ActivityActionCallback(activity, notification, 6));
                    }
                }
            }
            // Hands the clicked category key string to the presents menu adapter's listener.
            case 26 -> ((PresentsMenuAdapter) target).clickListener.onItemClick((String) payload);
            case 27 -> {
                PresentModel present = (PresentModel) payload;
                // The adapter's activity supplies userInfo, which travels with the present to the
                // details screen.
                PresentsCategoryActivity activity = ((PresentsAdapter) target).activity;
                Intent intent = new Intent(activity, PresentDetailsActivity.class);
                intent.putExtra("userinfo", activity.userInfo);
                intent.putExtra("present_item", present);
                activity.startActivity(intent);
            }
            case 28 -> {
                GiftsPhotosAdapter adapter = (GiftsPhotosAdapter) target;
                PaymentInfoModel paymentInfo = (PaymentInfoModel) payload;
                BaseActivity activity = adapter.activity;
                // isOutgoing chooses which of two strings is shown, next to the payment
                // description and a View button whose callback is empty.
                AppUtils.showMessageDialog(activity, activity.getString(adapter.isOutgoing ? R.string.willing_to_accept_your_gift : R.string.you_have_request_for_demand_a_gift), paymentInfo.getDescription(), activity.getString(R.string.view), buttonText -> {
                });
            }
            // Catches every tag not matched above. target must be a PassControlRefHolder adapter,
            // and the request matches tag 22 except that the callback on the pass-control screen
            // gets selector 1.
            default -> {
                DeviceUserAdapter adapter = (DeviceUserAdapter) target;
                LovenseDeviceDetailsWithUserInfo connectionRecord = (LovenseDeviceDetailsWithUserInfo) payload;
                PassControlActivity activity = ((PassControlRefHolder) adapter).activity;
                int which = connectionRecord.getId();
                int i = PassControlActivity.classState;
                activity.apiManager.acceptOrCancelLovenseDeviceRequest(which, 0, new LovenseCallback(activity, which, 1));
            }
        }
    }
}
