/*
 * One RecyclerView adapter serves many list screens, and the integer viewType fixed at
 * construction decides which layout is inflated, how each row is bound and how new data is merged.
 * onCreateViewHolder and onBindViewHolder both switch on that field, so they must agree on the
 * holder class for each value, and any value outside 0 to 12 falls through to the zone list. The
 * activity field is cast to a screen-specific activity in most branches, so it must hold the
 * matching activity before the RecyclerView creates or binds rows. Row taps go to listener objects
 * built with this adapter, the row's model and an integer code that tells the tapped target apart.
 */
package com.ixrotor.stringzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.ixrotor.stringzz.activity.BaseActivity;
import com.ixrotor.stringzz.activity.BlockedListActivity;
import com.ixrotor.stringzz.activity.ControlPhoneActivity;
import com.ixrotor.stringzz.activity.GiftCardShopsActivity;
import com.ixrotor.stringzz.activity.GiftCardsActivity;
import com.ixrotor.stringzz.activity.MyPitchesActivity;
import com.ixrotor.stringzz.activity.MyPitchesDominantActivity;
import com.ixrotor.stringzz.activity.NotificationActivity;
import com.ixrotor.stringzz.activity.NotificationArgs;
import com.ixrotor.stringzz.activity.SubmissiveWithDevicesToControlActivity;
import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.lovense.AddLovenseDeviceActivity;
import com.ixrotor.stringzz.activity.lovense.MyDevicesActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentHistoryActivity;
import com.ixrotor.stringzz.customview.CircleImageView;
import com.ixrotor.stringzz.model.ChatInfo;
import com.ixrotor.stringzz.model.GiftCard;
import com.ixrotor.stringzz.model.GiftCardShop;
import com.ixrotor.stringzz.model.KeywordInfo;
import com.ixrotor.stringzz.model.LovenseToyInfo;
import com.ixrotor.stringzz.model.NotificationInfo;
import com.ixrotor.stringzz.model.PitchesInfo;
import com.ixrotor.stringzz.model.PunishmentInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.model.ZoneInfo;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.lovense.sdklibrary.Lovense;
import com.lovense.sdklibrary.LovenseToy;

import org.apache.commons.lang.StringEscapeUtils;

import app.dispatch.ClickHandler;
import app.listeners.AdapterClickListener;
import app.listeners.GiftCardClickListener;
import app.listeners.ModelCallback;
import app.listeners.NavigationClickListener;
import app.listeners.ProfileActionListener;
import app.listeners.PunishClickListener;
import app.listeners.SavedDeviceClickListener;
import app.listeners.ZoneClickListener;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which list layout and binding this adapter uses.
    public final int viewType;
    /**
     * Host screen used for inflation, strings and image loading; most branches cast it to one
     * concrete activity class, and those casts sit outside any try, so a mismatched activity
     * throws ClassCastException straight out of creation or binding.
     */
    public FragmentActivity activity;
    /**
     * Typed as Object; the constructors below store a ModelCallback, a NotificationArgs or the
     * punishment activity here, and no method of this class reads it back.
     */
    public Object listener;
    /**
     * Raw list whose element type depends on viewType: UserInfo for 0, 11 and 12, ChatInfo for 1,
     * LovenseToyInfo for 2 and 10, GiftCardShop for 3, GiftCard for 4, LovenseToy for 5,
     * PitchesInfo for 6 and 7, NotificationInfo for 8, PunishmentInfo for 9 and ZoneInfo
     * otherwise; a wrong element type fails at the cast in the bind branch.
     */
    public ArrayList items;

    /**
     * Leaves activity, listener and items null, so the caller must assign all three before the
     * adapter is attached; getItemCount calls items.size() and throws NullPointerException while
     * items is null.
     */
    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                // This cast runs before the try, so a wrong activity type is not caught by the
                // handler at the end of this case.
                final Context context = (BlockedListActivity) activity;
                try {
                    BlockedAdapter.ProposedMatchViewHolder holder = (BlockedAdapter.ProposedMatchViewHolder) viewHolder;
                    UserInfo userInfo = (UserInfo) items.get(position);
                    holder.tvName.setText("" + userInfo.getNickName());
                    holder.tvFeel.setText("" + AppUtils.getFeelLabel(context, userInfo.getFeel()));
                    // Age is shown as a localized label, a space and the number, for example a
                    // label then " 27".
                    holder.tvAge.setText(context.getString(2131951662) + " " + userInfo.getAge());
                    holder.tvCity.setText("" + userInfo.getCity());
                    holder.tvMatchPercentage.setText(userInfo.getMatchPercent() + "%");
                    // Exactly one connection picks the singular label; 0, 2 or more pick the other
                    // one, so 3 reads as "3 " followed by the plural text.
                    if (userInfo.getMyConnectionCount() == 1) {
                        holder.tvConnections.setText(userInfo.getMyConnectionCount() + " " + context.getString(2131951821));
                    } else {
                        holder.tvConnections.setText(userInfo.getMyConnectionCount() + " " + context.getString(2131951826));
                    }
                    // The badge appears only when the plan name is non-empty; INVISIBLE keeps its
                    // space in the row, whereas the control-phone and user rows use GONE and let
                    // the layout collapse.
                    if (userInfo.getSubscription() == null || userInfo.getSubscription().getPlanName() == null || userInfo.getSubscription().getPlanName().length() <= 0) {
                        holder.ivSubscription.setVisibility(View.INVISIBLE);
                    } else {
                        holder.ivSubscription.setVisibility(View.VISIBLE);
                        holder.ivSubscription.setImageResource(AppUtils.getPlanIcon(userInfo.getSubscription().getPlanName()));
                    }
                    // Joins the first three keyword names, for example "a, b, c". With fewer,
                    // all of the available names are joined.
                    String keywordString = "";
                    for (int i = 0; i < 3 && i < userInfo.getListKeywords().size(); i++) {
                        if (i != 0) {
                            keywordString = keywordString + ", ";
                        }
                        keywordString = keywordString + ((KeywordInfo) userInfo.getListKeywords().get(i)).getKeyword();
                    }
                    holder.tvMatchKeywords.setText(keywordString);
                    // The match percent is parsed as an int, so a value like "85.5" or an empty
                    // string throws NumberFormatException here, and the catch below skips the
                    // avatar, block icon and click listeners for this row.
                    holder.matchProgress.setProgress(Integer.parseInt(userInfo.getMatchPercent()));
                    Glide.with(context).load(userInfo.getAvatar()).placeholder(2131231437).into(holder.ivProfile);
                    if (userInfo.getIsBlocked() == 1) {
                        holder.ivBlockIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivBlockIcon.setVisibility(View.GONE);
                    }
                    // Three listeners share the adapter and user and differ only by code: 0 for
                    // the avatar, 1 for the name and 2 for the unblock label.
                    holder.ivProfile.setOnClickListener(new ProfileActionListener(this, userInfo, 0));
                    holder.tvName.setOnClickListener(new ProfileActionListener(this, userInfo, 1));
                    holder.tvUnblock.setOnClickListener(new ProfileActionListener(this, userInfo, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                // No cast here, so the chat list works with any FragmentActivity.
                Context context2 = activity;
                try {
                    ChatAdapter.ChatViewHolder holder2 = (ChatAdapter.ChatViewHolder) viewHolder;
                    ChatInfo conversation = (ChatInfo) items.get(position);
                    holder2.tvName.setText("" + conversation.getUserInfo().getNickName());
                    Glide.with(context2).load(conversation.getUserInfo().getAvatar()).placeholder(2131231437).into(holder2.ivProfile);
                    if (conversation.getMessage() != null) {
                        // The message time is first passed through formatLocalDate and then
                        // rewritten with the pattern "dd MMM yyyy", giving a two-digit day, a
                        // short month name and a four-digit year.
                        String utcDate = AppUtils.formatLocalDate(conversation.getMessage().getCreatedAt());
                        holder2.tvTime.setText("" + AppUtils.convertDateFormat(utcDate, "dd MMM yyyy"));
                    } else {
                        holder2.tvTime.setText("");
                    }
                    // The preview line is hidden when there is no message or its text is empty; a
                    // null text throws inside the try and ends binding for this row.
                    if (conversation.getMessage() == null || conversation.getMessage().getMessage().length() <= 0) {
                        holder2.tvLastMessage.setVisibility(View.GONE);
                    } else {
                        holder2.tvLastMessage.setVisibility(View.VISIBLE);
                        // Type 0 is shown as text after unescapeJava turns Java escape sequences
                        // back into characters, for example the two characters backslash and n
                        // become a newline; type 1 shows a leading icon with 10 px padding and a
                        // fixed localized label instead of the text.
                        if (conversation.getMessage().getMessageType().intValue() == 0) {
                            holder2.tvLastMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                            holder2.tvLastMessage.setCompoundDrawablePadding(0);
                            holder2.tvLastMessage.setText("" + StringEscapeUtils.unescapeJava(conversation.getMessage().getMessage()));
                        } else if (conversation.getMessage().getMessageType().intValue() == 1) {
                            holder2.tvLastMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231331, 0, 0, 0);
                            holder2.tvLastMessage.setCompoundDrawablePadding(10);
                            holder2.tvLastMessage.setText("" + context2.getString(2131952097));
                        }
                    }
                    // The unread badge shows the count only when it is positive; zero or a
                    // negative count hides it.
                    if (conversation.getUnreadCount() > 0) {
                        holder2.tvUnreadCount.setVisibility(View.VISIBLE);
                        holder2.tvUnreadCount.setText("" + conversation.getUnreadCount());
                    } else {
                        holder2.tvUnreadCount.setVisibility(View.GONE);
                    }
                    // ClickHandler is one dispatcher that takes the adapter, an integer code and
                    // the row model; this file uses codes 14, 15, 18, 20, 23 and 25 for the chat,
                    // device, gift card, toy connect, pitch and notification rows.
                    holder2.itemView.setOnClickListener(new ClickHandler(this, 14, conversation));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            case 2: {
                // Unlike the chat and blocked cases, this branch has no try, so a failed cast or a
                // null device name propagates to the RecyclerView.
                ControlLovenseToyDevicesAdapter.DeviceViewHolder holder3 = (ControlLovenseToyDevicesAdapter.DeviceViewHolder) viewHolder;
                Context context = (SubmissiveWithDevicesToControlActivity) activity;
                LovenseToyInfo device = (LovenseToyInfo) items.get(position);
                holder3.tvDeviceName.setText(device.getDeviceName());
                AppCompatImageView ivLovenseDevice = holder3.ivLovenseDevice;
                // The comparison result is unused; every device shows the same icon.
                device.getDeviceName().equalsIgnoreCase("hush");
                ivLovenseDevice.setImageResource(2131231369);
                holder3.itemView.setOnClickListener(new ClickHandler(this, 15, device));
                // An activation flag of 1 picks the activated label and background and returns
                // early; any other value, including 0, falls through to the alternative label and
                // background.
                if (device.getIsActivated() == 1) {
                    holder3.tvDeviceActivationStatus.setText(context.getString(2131951649));
                    holder3.llMain.setBackgroundResource(2131230897);
                    return;
                }
                holder3.tvDeviceActivationStatus.setText(context.getString(2131951844));
                holder3.llMain.setBackgroundResource(2131230892);
                return;
            }
            case 3: {
                GiftCardShopsAdapter.DeviceViewHolder holder4 = (GiftCardShopsAdapter.DeviceViewHolder) viewHolder;
                GiftCardShop giftCardShop = (GiftCardShop) items.get(position);
                holder4.tvShopName.setText(giftCardShop.getShopName());
                // The app language is compared case-insensitively with "en"; any other language
                // code selects getShopDetailsNl for the detail text.
                if (AppUtils.getAppLanguage((GiftCardShopsActivity) activity).equalsIgnoreCase("en")) {
                    holder4.tvShopDetails.setText(giftCardShop.getShopDetails());
                } else {
                    holder4.tvShopDetails.setText(giftCardShop.getShopDetailsNl());
                }
                // Code 0 marks the connect button and code 1 the info icon; both listeners carry
                // the same shop.
                holder4.tvConnect.setOnClickListener(new GiftCardClickListener(this, giftCardShop, 0));
                holder4.ivInfo.setOnClickListener(new GiftCardClickListener(this, giftCardShop, 1));
                return;
            }
            case 4: {
                GiftCardsAdapter.GiftCardViewHolder holder5 = (GiftCardsAdapter.GiftCardViewHolder) viewHolder;
                GiftCard gift = (GiftCard) items.get(position);
                GiftCardsActivity giftCardsActivity = (GiftCardsActivity) activity;
                Glide.with(giftCardsActivity).load(gift.getImage()).into(holder5.ivGift);
                // The whole gift card row is the tap target, dispatched with code 18 and the card.
                holder5.itemView.setOnClickListener(new ClickHandler(this, 18, gift));
                return;
            }
            case 5: {
                LovenseToyAdapter$DeviceViewHolder holder6 = (LovenseToyAdapter$DeviceViewHolder) viewHolder;
                Context context3 = (AddLovenseDeviceActivity) activity;
                LovenseToy toy = (LovenseToy) items.get(position);
                holder6.tvDeviceName.setText(toy.getDeviceName());
                AppCompatImageView ivLovenseDevice = holder6.ivLovenseDevice;
                toy.getDeviceName().equalsIgnoreCase("hush");
                ivLovenseDevice.setImageResource(2131231369);
                // The status is picked in priority order: a toy already stored in the local
                // database shows the saved label and no connect button even if it is also
                // connected; otherwise a connected toy shows the connected label with the connect
                // button INVISIBLE; otherwise only the connect button is visible.
                if (MyApplication.getAppInstance().getDatabaseHelper().isToyExistsByToyID(toy.getToyId())) {
                    holder6.tvDeviceStatus.setVisibility(View.VISIBLE);
                    holder6.tvDeviceStatus.setText(context3.getString(2131952583));
                    holder6.tvConnect.setVisibility(View.GONE);
                } else if (Lovense.getInstance(MyApplication.getAppInstance()).isConnected(toy.getToyId())) {
                    holder6.tvConnect.setVisibility(View.INVISIBLE);
                    holder6.tvDeviceStatus.setVisibility(View.VISIBLE);
                    holder6.tvDeviceStatus.setText("" + context3.getString(2131951819));
                } else {
                    holder6.tvConnect.setVisibility(View.VISIBLE);
                    holder6.tvDeviceStatus.setVisibility(View.GONE);
                }
                // Tapping the row goes through AdapterClickListener with code 2, while the connect
                // button uses ClickHandler code 20; both carry the same toy.
                holder6.itemView.setOnClickListener(new AdapterClickListener(this, toy, 2));
                holder6.tvConnect.setOnClickListener(new ClickHandler(this, 20, toy));
                return;
            }
            case 6: {
                MyPitchesActivity myPitchesActivity = (MyPitchesActivity) activity;
                try {
                    MyPitchesAdapter.MyPitchViewHolder holder7 = (MyPitchesAdapter.MyPitchViewHolder) viewHolder;
                    PitchesInfo pitch = (PitchesInfo) items.get(position);
                    // This list shows the user the pitch was sent to; the dominant list below
                    // shows getFromuser instead, and in both a missing user gives an empty name
                    // and a null image source, which leaves Glide on the placeholder.
                    UserInfo pitcher = pitch.getToUser();
                    holder7.tvPitchDescription.setText("" + pitch.getTitle());
                    holder7.tvName.setText(pitcher != null ? "" + pitcher.getNickName() : "");
                    Glide.with(myPitchesActivity).load(pitcher != null ? pitcher.getAvatar() : null).placeholder(2131231437).into(holder7.ivProfile);
                    // The picture block is shown only when the media string is non-empty; null and
                    // "" both hide it.
                    if (pitch.getPitchMedia() == null || pitch.getPitchMedia().length() <= 0) {
                        holder7.llPitchPicture.setVisibility(View.GONE);
                    } else {
                        holder7.llPitchPicture.setVisibility(View.VISIBLE);
                        Glide.with(myPitchesActivity).load(pitch.getPitchMedia()).placeholder(2131231437).into(holder7.ivPitchPicture);
                    }
                    String utcDate2 = AppUtils.formatLocalDate(pitch.getCreatedAt());
                    // The creation time is localized and then rendered as relative time by
                    // AppUtils.timeAgo.
                    holder7.tvPitchTime.setText("" + AppUtils.timeAgo(utcDate2));
                    // This listener is given only a code and the adapter, not the pitch, unlike
                    // the dominant list, which passes pitch2 to ClickHandler.
                    holder7.itemView.setOnClickListener(new AdapterClickListener(4, this));
                } catch (Exception e22) {
                    e22.printStackTrace();
                }
                return;
            }
            case 7: {
                MyPitchesDominantActivity myPitchesDominantActivity = (MyPitchesDominantActivity) activity;
                try {
                    MyPitchesBySubmissivesAdapter.MyPitchViewHolder holder8 = (MyPitchesBySubmissivesAdapter.MyPitchViewHolder) viewHolder;
                    PitchesInfo pitch2 = (PitchesInfo) items.get(position);
                    UserInfo pitcher2 = pitch2.getFromuser();
                    holder8.tvPitchDescription.setText("" + pitch2.getTitle());
                    holder8.tvName.setText(pitcher2 != null ? "" + pitcher2.getNickName() : "");
                    Glide.with(myPitchesDominantActivity).load(pitcher2 != null ? pitcher2.getAvatar() : null).placeholder(2131231437).into(holder8.ivProfile);
                    if (pitch2.getPitchMedia() == null || pitch2.getPitchMedia().length() <= 0) {
                        holder8.llPitchPicture.setVisibility(View.GONE);
                    } else {
                        holder8.llPitchPicture.setVisibility(View.VISIBLE);
                        Glide.with(myPitchesDominantActivity).load(pitch2.getPitchMedia()).placeholder(2131231437).into(holder8.ivPitchPicture);
                    }
                    String utcDate3 = AppUtils.formatLocalDate(pitch2.getCreatedAt());
                    holder8.tvPitchTime.setText("" + AppUtils.timeAgo(utcDate3));
                    // Code 23 with the pitch routes the tap through the shared ClickHandler
                    // dispatcher.
                    holder8.itemView.setOnClickListener(new ClickHandler(this, 23, pitch2));
                } catch (Exception e222) {
                    e222.printStackTrace();
                }
                return;
            }
            case 8: {
                bindNotificationViewHolder(viewHolder, position);
                return;
            }
            case 9: {
                bindPunishHistoryViewHolder(viewHolder, position);
                return;
            }
            case 10: {
                SavedLovenseToyAdapter.DeviceViewHolder holder11 = (SavedLovenseToyAdapter.DeviceViewHolder) viewHolder;
                LovenseToyInfo lovenseDevice = (LovenseToyInfo) items.get(position);
                holder11.tvDeviceName.setText(lovenseDevice.getDeviceName());
                AppCompatImageView ivLovenseDevice = holder11.ivLovenseDevice;
                lovenseDevice.getToyType().equalsIgnoreCase("hush");
                ivLovenseDevice.setImageResource(2131231369);
                holder11.itemView.setOnClickListener(new SavedDeviceClickListener(this, lovenseDevice, 0));
                holder11.tvConnect.setOnClickListener(new SavedDeviceClickListener(this, lovenseDevice, 1));
                // The status is made visible first and hidden again when the toy is not connected,
                // so a connected toy shows only the status and a disconnected toy shows only the
                // connect button.
                holder11.tvDeviceStatus.setVisibility(View.VISIBLE);
                if (Lovense.getInstance(MyApplication.getAppInstance()).isConnected(lovenseDevice.getToyId())) {
                    holder11.tvConnect.setVisibility(View.GONE);
                    // The activity is cast to MyDevicesActivity only on this connected path; the
                    // disconnected path never touches the activity.
                    holder11.tvDeviceStatus.setText(((MyDevicesActivity) activity).getString(2131951649));
                } else {
                    holder11.tvConnect.setVisibility(View.VISIBLE);
                    holder11.tvDeviceStatus.setVisibility(View.GONE);
                }
                holder11.tvConnect.setOnClickListener(new SavedDeviceClickListener(this, lovenseDevice, 2));
                // Codes 0 to 3 of SavedDeviceClickListener tell the row, the connect button and
                // the control button apart for the same saved device.
                holder11.tvControl.setOnClickListener(new SavedDeviceClickListener(this, lovenseDevice, 3));
                return;
            }
            case 11: {
                bindControlPhoneSubmissiveViewHolder(viewHolder, position);
                return;
            }
            case 12: {
                bindUserViewHolder(viewHolder, position);
                return;
            }
            default: {
                // Reached for viewType 13 and any other value not listed above, so a mistyped
                // viewType silently binds as a zone row and fails at the casts if the holder or
                // activity differ.
                ZonesAdapter.ZoneViewHolder holder12 = (ZonesAdapter.ZoneViewHolder) viewHolder;
                Context context4 = (LocationAndZoningActivity) activity;
                ZoneInfo zone = (ZoneInfo) items.get(position);
                // Zone type 0 selects one label and marker; every other type value selects the
                // second label and marker.
                String zoneType = zone.getType() == 0 ? context4.getString(2131952441) : context4.getString(2131952008);
                holder12.tvZoneName.setText("" + zone.getTitle());
                if (zone.getType() == 0) {
                    holder12.ivMarker.setImageResource(2131231363);
                } else {
                    holder12.ivMarker.setImageResource(2131231364);
                }
                // The colour is chosen by comparing the label text, so type 0 gets the first
                // colour and other types get the second one.
                if (zoneType.equalsIgnoreCase(context4.getString(2131952441))) {
                    holder12.tvZoneType.setTextColor(ContextCompat.getColor(context4, 2131099785));
                } else {
                    holder12.tvZoneType.setTextColor(ContextCompat.getColor(context4, 2131099787));
                }
                holder12.tvZoneType.setText(zoneType);
                // The radius line joins a localized label, the distance and a fixed " KM" suffix,
                // for example the label followed by " 5 KM".
                holder12.tvRadius.setText(context4.getString(2131952405) + " " + zone.getDistance() + " KM");
                // The action type indexes a string-array resource directly; a negative or
                // too-large value throws ArrayIndexOutOfBoundsException, which this branch does
                // not catch.
                String str = context4.getResources().getStringArray(2130903040)[zone.getActionType()];
                holder12.tvActionType.setText("" + str);
                String str2;
                // When 0 and 1 pick single labels, and any other value joins both with a slash,
                // for example 2 gives "A/B" where A and B are those labels.
                if (zone.getWhen() == 0) {
                    str2 = context4.getString(2131951897);
                } else if (zone.getWhen() == 1) {
                    str2 = context4.getString(2131952107);
                } else {
                    str2 = context4.getString(2131951897) + "/" + context4.getString(2131952107);
                }
                holder12.tvWhen.setText("" + str2);
                // Codes 0, 1 and 2 separate a row tap, the delete icon and the edit icon for the
                // same zone.
                holder12.itemView.setOnClickListener(new ZoneClickListener(this, zone, 0));
                holder12.ivDeleteZone.setOnClickListener(new ZoneClickListener(this, zone, 1));
                holder12.ivEditZone.setOnClickListener(new ZoneClickListener(this, zone, 2));
                return;
            }
        }
    }

    /**
     * Binds a notification row: relative time, a description chosen by notification type, the
     * sender avatar, read dimming and a line limit that also depends on type.
     */
    private void bindNotificationViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationActivity notificationActivity = (NotificationActivity) activity;
        try {
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            NotificationInfo notification = (NotificationInfo) items.get(position);
            // The time is set inside its own try, so a bad timestamp only leaves the time text
            // unchanged and the rest of the row still binds.
            try {
                String utcDate = AppUtils.formatLocalDate(notification.getCreatedAt());
                holder.tvTime.setText("" + AppUtils.timeAgo(utcDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For the listed types the body is preferred and the text is the fallback; for all
            // other types the text is preferred and the body is the fallback, so type 10 with an
            // empty body shows its text, while type 5 with an empty text shows its body.
            if (notification.getNotificationType() == 24 || notification.getNotificationType() == 23 || notification.getNotificationType() == 29 || notification.getNotificationType() == 30 || notification.getNotificationType() == 31 || notification.getNotificationType() == 32 || notification.getNotificationType() == 33 || notification.getNotificationType() == 34 || notification.getNotificationType() == 35 || notification.getNotificationType() == 36 || notification.getNotificationType() == 37 || notification.getNotificationType() == 42 || notification.getNotificationType() == 43 || notification.getNotificationType() == 44 || notification.getNotificationType() == 38 || notification.getNotificationType() == 39 || notification.getNotificationType() == 40 || notification.getNotificationType() == 10) {
                if (notification.getNotificationBody() == null || notification.getNotificationBody().length() <= 0) {
                    holder.tvDescription.setText("" + notification.getNotificationText());
                } else {
                    holder.tvDescription.setText("" + notification.getNotificationBody());
                }
            } else if (notification.getNotificationText() == null || notification.getNotificationText().length() <= 0) {
                holder.tvDescription.setText("" + notification.getNotificationBody());
            } else {
                holder.tvDescription.setText("" + notification.getNotificationText());
            }
            // With a sender, the avatar URL is loaded with a placeholder; without one, the
            // placeholder drawable itself is loaded and centred inside the view.
            if (notification.getSenderUser() != null) {
                Glide.with(notificationActivity).load("" + notification.getSenderUser().getAvatar()).placeholder(2131231366).into(holder.ivUserProfile);
            } else {
                Glide.with(notificationActivity).load(2131231366).centerInside().into(holder.ivUserProfile);
            }
            holder.itemView.setOnClickListener(new ClickHandler(this, 25, notification));
            // Notifications marked read (flag 1) are drawn at half opacity; any other flag draws
            // them fully opaque.
            if (notification.getIsRead() == 1) {
                holder.llMain.setAlpha(0.5f);
            } else {
                holder.llMain.setAlpha(1.0f);
            }
            // Types 35 to 37 and 42 to 44 allow up to 20 description lines; all other types are
            // cut to one line.
            if (notification.getNotificationType() == 35 || notification.getNotificationType() == 36 || notification.getNotificationType() == 37 || notification.getNotificationType() == 42 || notification.getNotificationType() == 43 || notification.getNotificationType() == 44) {
                holder.tvDescription.setMaxLines(20);
            } else {
                holder.tvDescription.setMaxLines(1);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Binds a punishment history row: title, reason, signed points with a sign-dependent
     * background, the creation date and delete and open listeners.
     */
    private void bindPunishHistoryViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PunishmentHistoryActivity punishmentHistoryActivity = (PunishmentHistoryActivity) activity;
        try {
            PunishHistoryViewHolder holder = (PunishHistoryViewHolder) viewHolder;
            PunishmentInfo punishment = (PunishmentInfo) items.get(position);
            holder.tvReason.setText(punishment.getReason());
            holder.tvTitle.setText(punishment.getTitle());
            String points = String.valueOf(punishment.getPoints());
            holder.tvPunishPoints.setText("" + punishment.getPoints());
            // The sign is detected from the text form of the points, so -5 gives "-5" and the
            // first background, while 0 or 5 get the second.
            if (points.contains("-")) {
                holder.tvPunishPoints.setBackground(punishmentHistoryActivity.getResources().getDrawable(2131230915));
            } else {
                holder.tvPunishPoints.setBackground(punishmentHistoryActivity.getResources().getDrawable(2131230916));
            }
            Date startDateTimeDate = null;
            try {
                // The stored time is parsed with "yyyy-MM-dd hh:mm:ss" and shown again as just
                // "yyyy-MM-dd"; if parsing fails the date stays null, formatting it throws, and
                // the outer catch skips the two listeners below.
                startDateTimeDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(punishment.getCreatedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(startDateTimeDate));
            // Code 0 marks the delete area and code 1 the whole row; both listeners carry the same
            // punishment.
            holder.llDelete.setOnClickListener(new PunishClickListener(this, punishment, 0));
            holder.itemView.setOnClickListener(new PunishClickListener(this, punishment, 1));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Binds a user row in the phone-control list, reusing the user layout fields but hiding the
     * device name and opening the profile through NavigationClickListener code 0.
     */
    private void bindControlPhoneSubmissiveViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context controlPhoneActivity = (ControlPhoneActivity) activity;
        try {
            SubmissivesListToControlPhoneAdapter$SubmissiveViewHolder holder = (SubmissivesListToControlPhoneAdapter$SubmissiveViewHolder) viewHolder;
            UserInfo userInfo = (UserInfo) items.get(position);
            holder.tvName.setText("" + userInfo.getNickName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(controlPhoneActivity, userInfo.getFeel()));
            holder.tvAge.setText(controlPhoneActivity.getString(2131951662) + " " + userInfo.getAge());
            holder.tvCity.setText("" + userInfo.getCity());
            holder.tvDeviceName.setVisibility(View.GONE);
            String keywordString = "";
            if (userInfo.getSubscription() == null || userInfo.getSubscription().getPlanName() == null || userInfo.getSubscription().getPlanName().length() <= 0) {
                holder.ivSubscription.setVisibility(View.GONE);
            } else {
                holder.ivSubscription.setVisibility(View.VISIBLE);
                holder.ivSubscription.setImageResource(AppUtils.getPlanIcon(userInfo.getSubscription().getPlanName()));
            }
            // Joins up to the first three keywords. With fewer, all of them are joined.
            for (int i = 0; i < 3 && i < userInfo.getListKeywords().size(); i++) {
                if (i != 0) {
                    keywordString = keywordString + ", ";
                }
                keywordString = keywordString + ((KeywordInfo) userInfo.getListKeywords().get(i)).getKeyword();
            }
            Glide.with(controlPhoneActivity).load(userInfo.getAvatar()).placeholder(2131231437).into(holder.ivProfile);
            if (userInfo.getIsBlocked() == 1) {
                holder.ivBlockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.ivBlockIcon.setVisibility(View.GONE);
            }
            // Code 0 sets this tap apart from the generic user list, which builds the same
            // listener type with code 2.
            holder.itemView.setOnClickListener(new NavigationClickListener(this, userInfo, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the generic user row for viewType 12 and needs the activity to be a BaseActivity,
     * which is what the ModelCallback constructor stores.
     */
    private void bindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = (BaseActivity) activity;
        try {
            UserViewHolder holder = (UserViewHolder) viewHolder;
            UserInfo userInfo = (UserInfo) items.get(position);
            holder.tvName.setText("" + userInfo.getNickName());
            holder.tvFeel.setText("" + AppUtils.getFeelLabel(context, userInfo.getFeel()));
            holder.tvAge.setText(context.getString(2131951662) + " " + userInfo.getAge());
            holder.tvCity.setText("" + userInfo.getCity());
            String keywordString = "";
            // Joins up to the first three keywords. With fewer, all of them are joined.
            for (int i = 0; i < 3 && i < userInfo.getListKeywords().size(); i++) {
                if (i != 0) {
                    keywordString = keywordString + ", ";
                }
                keywordString = keywordString + ((KeywordInfo) userInfo.getListKeywords().get(i)).getKeyword();
            }
            if (userInfo.getSubscription() == null || userInfo.getSubscription().getPlanName() == null || userInfo.getSubscription().getPlanName().length() <= 0) {
                holder.ivSubscription.setVisibility(View.GONE);
            } else {
                holder.ivSubscription.setVisibility(View.VISIBLE);
                holder.ivSubscription.setImageResource(AppUtils.getPlanIcon(userInfo.getSubscription().getPlanName()));
            }
            Glide.with(context).load(userInfo.getAvatar()).placeholder(2131231437).into(holder.ivProfile);
            if (userInfo.getIsBlocked() == 1) {
                holder.ivBlockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.ivBlockIcon.setVisibility(View.GONE);
            }
            // Code 2 is what distinguishes this tap from the control-phone list's code 0 when
            // NavigationClickListener handles it.
            holder.itemView.setOnClickListener(new NavigationClickListener(this, userInfo, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (this.viewType) {
            case 0: {
                // Inflating with a null parent drops the root layout parameters declared in the
                // XML, and RecyclerView then gives the row default parameters; cases 6, 7 and the
                // zone default pass parent with attachToRoot false, which keeps them.
                view = LayoutInflater.from((BlockedListActivity) activity).inflate(2131558584, null, false);
                BlockedAdapter.ProposedMatchViewHolder vh = new BlockedAdapter.ProposedMatchViewHolder(view);
                // ButterKnife.bind runs once for each newly created holder with its item view,
                // before the holder reaches onBindViewHolder.
                ButterKnife.bind(vh, view);
                return vh;
            }
            case 1: {
                view = LayoutInflater.from(activity).inflate(2131558585, null, false);
                ChatAdapter.ChatViewHolder vh2 = new ChatAdapter.ChatViewHolder(view);
                ButterKnife.bind(vh2, view);
                return vh2;
            }
            case 2: {
                view = LayoutInflater.from((SubmissiveWithDevicesToControlActivity) activity).inflate(2131558615, null, false);
                ControlLovenseToyDevicesAdapter.DeviceViewHolder vh3 = new ControlLovenseToyDevicesAdapter.DeviceViewHolder(view);
                ButterKnife.bind(vh3, view);
                return vh3;
            }
            case 3: {
                view = LayoutInflater.from((GiftCardShopsActivity) activity).inflate(2131558592, null, false);
                GiftCardShopsAdapter.DeviceViewHolder vh4 = new GiftCardShopsAdapter.DeviceViewHolder(view);
                ButterKnife.bind(vh4, view);
                return vh4;
            }
            case 4: {
                view = LayoutInflater.from((GiftCardsActivity) activity).inflate(2131558590, null, false);
                GiftCardsAdapter.GiftCardViewHolder vh5 = new GiftCardsAdapter.GiftCardViewHolder(view);
                ButterKnife.bind(vh5, view);
                return vh5;
            }
            case 5: {
                view = LayoutInflater.from((AddLovenseDeviceActivity) activity).inflate(2131558613, null, false);
                LovenseToyAdapter$DeviceViewHolder vh6 = new LovenseToyAdapter$DeviceViewHolder(view);
                ButterKnife.bind(vh6, view);
                return vh6;
            }
            case 6: {
                // Cases 6 and 7 inflate the same layout but wrap it in different holder classes,
                // matching the casts in their bind branches.
                view = LayoutInflater.from((MyPitchesActivity) activity).inflate(2131558598, parent, false);
                MyPitchesAdapter.MyPitchViewHolder vh7 = new MyPitchesAdapter.MyPitchViewHolder(view);
                ButterKnife.bind(vh7, view);
                return vh7;
            }
            case 7: {
                view = LayoutInflater.from((MyPitchesDominantActivity) activity).inflate(2131558598, parent, false);
                MyPitchesBySubmissivesAdapter.MyPitchViewHolder vh8 = new MyPitchesBySubmissivesAdapter.MyPitchViewHolder(view);
                ButterKnife.bind(vh8, view);
                return vh8;
            }
            case 8: {
                view = LayoutInflater.from((NotificationActivity) activity).inflate(2131558600, null, false);
                NotificationViewHolder vh9 = new NotificationViewHolder(view);
                ButterKnife.bind(vh9, view);
                return vh9;
            }
            case 9: {
                view = LayoutInflater.from((PunishmentHistoryActivity) activity).inflate(2131558606, null, false);
                PunishHistoryViewHolder vh10 = new PunishHistoryViewHolder(view);
                ButterKnife.bind(vh10, view);
                return vh10;
            }
            case 10: {
                view = LayoutInflater.from((MyDevicesActivity) activity).inflate(2131558609, null, false);
                SavedLovenseToyAdapter.DeviceViewHolder vh11 = new SavedLovenseToyAdapter.DeviceViewHolder(view);
                ButterKnife.bind(vh11, view);
                return vh11;
            }
            case 11: {
                view = LayoutInflater.from((ControlPhoneActivity) activity).inflate(2131558611, null, false);
                SubmissivesListToControlPhoneAdapter$SubmissiveViewHolder vh12 = new SubmissivesListToControlPhoneAdapter$SubmissiveViewHolder(view);
                ButterKnife.bind(vh12, view);
                return vh12;
            }
            case 12: {
                view = LayoutInflater.from((BaseActivity) activity).inflate(2131558610, null, false);
                UserViewHolder vh13 = new UserViewHolder(view);
                ButterKnife.bind(vh13, view);
                return vh13;
            }
            default: {
                view = LayoutInflater.from((LocationAndZoningActivity) activity).inflate(2131558619, parent, false);
                ZonesAdapter.ZoneViewHolder vh14 = new ZonesAdapter.ZoneViewHolder(view);
                ButterKnife.bind(vh14, view);
                return vh14;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Each case returns the size of the same list, so the count does not depend on viewType
        // but does throw while items is null.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return items.size();
            case 7:
                return items.size();
            case 8:
                return items.size();
            case 9:
                return items.size();
            case 10:
                return items.size();
            case 11:
                return items.size();
            case 12:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Passing null makes addAll throw; the exception is printed, so the punishment list keeps its
     * contents while other lists end up empty because they were cleared first, and
     * notifyDataSetChanged runs in both cases.
     */
    public void setItems(List items) {
        switch (viewType) {
            case 9: {
                // Punishment history appends pages instead of replacing the list.
                ArrayList arrayList = this.items;
                try {
                    // Passing this adapter's own list here doubles its contents, because
                    // ArrayList.addAll copies the argument to an array before appending.
                    arrayList.addAll(items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyDataSetChanged();
                return;
            }
            default: {
                ArrayList arrayList = this.items;
                try {
                    // Passing this adapter's own list here empties it, since clear runs before
                    // addAll reads the argument.
                    arrayList.clear();
                    arrayList.addAll(items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Builds the generic user list (viewType 12) with a fresh empty list, so getItemCount works at
     * once and setItems can fill it.
     */
    public MultiTypeAdapter(BaseActivity listener, ModelCallback callback) {
        this.viewType = 12;
        this.items = new ArrayList();
        this.activity = listener;
        this.listener = callback;
    }

    /**
     * Builds the notification list (viewType 8); the activity is used for inflation and images,
     * and the arguments object is stored only as listener.
     */
    public MultiTypeAdapter(NotificationActivity listener, NotificationArgs args) {
        this.viewType = 8;
        this.items = new ArrayList();
        this.activity = listener;
        this.listener = args;
    }

    /**
     * Builds the punishment history list (viewType 9), whose setItems appends pages; both
     * parameters have the punishment activity type, the first becoming the activity and the second
     * the listener.
     */
    public MultiTypeAdapter(PunishmentHistoryActivity listener, PunishmentHistoryActivity args) {
        this.viewType = 9;
        this.items = new ArrayList();
        this.activity = listener;
        this.listener = args;
    }

    /**
     * Holder for notification rows; its public fields start null and are read by
     * bindNotificationViewHolder after onCreateViewHolder has passed the holder through
     * ButterKnife.bind.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView ivUserProfile;
        public TextView tvDescription;
        public TextView tvTime;
        public LinearLayout llMain;

        public NotificationViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for punishment history rows; llDelete is the delete tap area, and tvPunishPoints also
     * carries the sign-dependent background.
     */
    public static class PunishHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvReason;
        public TextView tvDate;
        public TextView tvPunishPoints;
        public LinearLayout llDelete;

        public PunishHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the generic user list; it has no keyword or connection views, so
     * bindUserViewHolder builds the keyword text without placing it in any view.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivProfile;
        public CircleImageView ivBlockIcon;
        public TextView tvName;
        public TextView tvAge;
        public TextView tvFeel;
        public TextView tvCity;
        public AppCompatImageView ivSubscription;

        public UserViewHolder(View itemView) {
            super(itemView);
        }
    }
}
