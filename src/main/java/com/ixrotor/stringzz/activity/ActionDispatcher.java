/*
 * Routes callbacks from dialogs, list selections and a content picker to the screen held in host.
 * onModelSelected turns a chosen user into the next screen, or into a result for
 * SelectUserActivity. onActivityResult resolves a picked uri to a path for CommandDetailActivity,
 * copying the content into the cache when nothing else yields one. clickedButtonText reacts to
 * dialog buttons, and the two handle methods map action keys from the blocked and connection
 * lists. Many branches pass a new callback object to the API or dialog they open, naming the
 * variant it should run.
 */
package com.ixrotor.stringzz.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.listeners.ModelCallback;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.activity.location.LocationAndZoningActivity;
import com.ixrotor.stringzz.activity.present.PresentsCategoryActivity;
import com.ixrotor.stringzz.activity.punish.MyPunishmentsActivity;
import com.ixrotor.stringzz.activity.punish.PunishmentByMeActivity;
import com.ixrotor.stringzz.model.UserInfo;
import com.ixrotor.stringzz.util.AlertMessages;
import com.ixrotor.stringzz.util.AppUtils;
import com.ixrotor.stringzz.util.MyApplication;
import com.ixrotor.stringzz.util.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One object serves several callback interfaces. actionType selects the clickedButtonText
 * branch, and host must have the runtime type that the called method casts it to, or a
 * ClassCastException follows.
 */
public final class ActionDispatcher implements AlertMessages.AlertDialogCallback, ActivityResultCallback, ModelCallback {
    /**
     * Read only by clickedButtonText; the other methods ignore it. A value with no case there,
     * such as 3, falls to the default branch and so needs an UnAuthBaseActivity host.
     */
    public final int actionType;
    /**
     * Either an activity or a callback holder that carries one, depending on the caller; for
     * actions 26 and 27 it is the SubscriptionPlanClickListener that built this dispatcher.
     */
    public final Object host;

    public ActionDispatcher(int actionType, Object host) {
        this.actionType = actionType;
        this.host = host;
    }

    /**
     * Compares selectionType, ignoring case, with six string resources in order and acts on the
     * first match; every branch that starts a screen passes the chosen user under the "userinfo"
     * extra.
     */
    @Override
    public void onModelSelected(UserInfo userInfo) {
        SelectUserActivity selectUserActivity = (SelectUserActivity) this.host;
        if (selectUserActivity.selectionType.equalsIgnoreCase(selectUserActivity.getString(2131951759))) {
            Intent intent = new Intent(selectUserActivity, PresentsCategoryActivity.class);
            intent.putExtra("userinfo", userInfo);
            selectUserActivity.startActivity(intent);
        } else if (selectUserActivity.selectionType.equalsIgnoreCase(selectUserActivity.getString(2131951758))) {
            Intent intent2 = new Intent(selectUserActivity, GiftCardShopsActivity.class);
            intent2.putExtra("userinfo", userInfo);
            selectUserActivity.startActivity(intent2);
        } else if (selectUserActivity.selectionType.equalsIgnoreCase(selectUserActivity.getString(2131952486))) {
            // Blocking asks for confirmation first; the nickname fills both format arguments, and
            // UserActionDialogListener variant 0 is the dialog's listener.
            AppUtils.showAlertDialog(selectUserActivity, 0, selectUserActivity.getString(2131952071), String.format(selectUserActivity.getString(2131952627), userInfo.getNickName(), userInfo.getNickName()), selectUserActivity.getString(R.string.block_user), selectUserActivity.getString(R.string.cancel), new UserActionDialogListener(this, userInfo, 0));
        } else if (selectUserActivity.selectionType.equalsIgnoreCase(selectUserActivity.getString(2131952123))) {
            // A value of 0 shows a dialog offering chat instead, with UserActionDialogListener
            // variant 1; any other value, e.g. 1, opens the location screen straight away.
            if (userInfo.getHasLocationPermission() == 0) {
                AppUtils.showAlertDialog(selectUserActivity, 0, selectUserActivity.getString(2131952522), selectUserActivity.getString(2131952607), selectUserActivity.getString(R.string.chat_now), selectUserActivity.getString(2131952330), new UserActionDialogListener(this, userInfo, 1));
            } else {
                Intent intent3 = new Intent(selectUserActivity, LocationAndZoningActivity.class);
                intent3.putExtra("userinfo", userInfo);
                selectUserActivity.startActivity(intent3);
            }
        } else if (selectUserActivity.selectionType.equalsIgnoreCase(selectUserActivity.getString(2131952397))) {
            Intent intent4 = new Intent(selectUserActivity, PunishmentByMeActivity.class);
            intent4.putExtra("userinfo", userInfo);
            selectUserActivity.startActivity(intent4);
        } else if (selectUserActivity.selectionType.equalsIgnoreCase(selectUserActivity.getString(2131952276))) {
            Intent intent5 = new Intent(selectUserActivity, MyPunishmentsActivity.class);
            intent5.putExtra("userinfo", userInfo);
            selectUserActivity.startActivity(intent5);
        } else {
            // Any other selection type hands the user back to the caller: RESULT_OK (-1) with the
            // user in the result intent, then the activity closes.
            Intent intent6 = new Intent();
            intent6.putExtra("userinfo", userInfo);
            selectUserActivity.setResult(-1, intent6);
            selectUserActivity.finish();
        }
    }

    /**
     * Resolves the uri in stages, each tried only when the one before yields null: the provider's
     * _data column, the uri's path when a document_id query on it returns rows, its last path
     * segment, and last a copy in the cache. The result lands in attachmentKey before UriRunnable
     * variant 1 is posted; a null uri changes nothing.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        CommandDetailActivity activity = (CommandDetailActivity) this.host;
        if (uri != null) {
            String[] projection = {"_data"};
            // Asks for the _data column, which some providers fill with a file-system path.
            Cursor query = activity.getContentResolver().query(uri, projection, null, null, null);
            String displayName = null;
            String path;
            if (query != null) {
                // getColumnIndex returns -1 when the provider has no "_data" column.
                int columnIndex = query.getColumnIndex("_data");
                query.moveToFirst();
                // An empty cursor or a missing column leaves path null so the fallbacks below run.
                if (columnIndex != -1 && query.moveToFirst()) {
                    path = query.getString(columnIndex);
                } else {
                    path = null;
                }
                query.close();
            } else {
                path = null;
            }
            if (path == null) {
                ContentResolver contentResolver = activity.getContentResolver();
                // A document uri answers a query for its document_id
                boolean exists;
                Cursor documentCursor = null;
                try {
                    // A null cursor makes getCount throw NullPointerException, which the catch
                    // turns into exists = false, as it does when the provider rejects the query.
                    documentCursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
                    exists = documentCursor.getCount() > 0;
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                    exists = false;
                } finally {
                    // Closing rethrows runtime exceptions but swallows checked ones.
                    if (documentCursor != null) {
                        try {
                            documentCursor.close();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                }
                if (exists) {
                    // This is the uri's path component, not necessarily a readable file; a uri
                    // with path /document/7 gives "/document/7".
                    path = uri.getPath();
                } else {
                    path = null;
                }
                if (path == null) {
                    // A uri whose path is /video/7 gives "7"; only a uri with no path segments
                    // goes on to the cache copy below.
                    path = uri.getLastPathSegment();
                    if (path == null) {
                        // The MIME type is tried first for the extension, e.g. "video/mp4" gives
                        // "mp4".
                        String type = activity.getContentResolver().getType(uri);
                        String extension;
                        if (type != null) {
                            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                        } else {
                            extension = null;
                        }
                        if (extension == null) {
                            // Only content uris are asked for _display_name; a null projection
                            // returns every column, and try-with-resources closes the cursor even
                            // when it is empty.
                            if (uri.getScheme().equals("content")) {
                                try (Cursor nameCursor = activity.getContentResolver().query(uri, null, null, null, null)) {
                                    if (nameCursor != null && nameCursor.moveToFirst()) {
                                        int columnIndex = nameCursor.getColumnIndex("_display_name");
                                        if (columnIndex != -1) {
                                            displayName = nameCursor.getString(columnIndex);
                                        }
                                    }
                                }
                            }
                            // Without a display name, the text after the last '/' of the path is
                            // used, e.g. "/a/clip.mov" gives "clip.mov"; a path with no '/' is
                            // kept whole.
                            if (displayName == null) {
                                displayName = uri.getPath();
                                int lastIndexOf;
                                if (displayName != null) {
                                    lastIndexOf = displayName.lastIndexOf('/');
                                } else {
                                    lastIndexOf = -1;
                                }
                                if (lastIndexOf != -1) {
                                    displayName = displayName.substring(lastIndexOf + 1);
                                }
                            }
                            if (displayName != null && displayName.contains(".")) {
                                // The substring drops the dot, e.g. "clip.mov" gives "mov".
                                extension = displayName.substring(displayName.lastIndexOf(".") + 1);
                            }
                        }
                        // With no extension found the copy is named as an MP4, e.g. extension
                        // "mov" gives "selected_video.mov" and none gives "selected_video.mp4".
                        String suffix = extension != null ? ".".concat(extension) : ".mp4";
                        // The name is fixed per extension, so a later pick overwrites an earlier
                        // copy with the same suffix; both streams close even when the copy fails.
                        File file = new File(activity.getCacheDir(), "selected_video".concat(suffix));
                        // Copy the picked video into the cache so it has a file path
                        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri);
                             OutputStream outputStream = new FileOutputStream(file)) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                // read returns -1 at end of stream; a return of 0 also stops the
                                // loop, so the copy ends there.
                                int read = inputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        } catch (IOException e) {
                            // On an IOException nothing is attached.
                            e.printStackTrace();
                            return;
                        }
                        // Only this stage makes path point at a file this code wrote.
                        path = file.getAbsolutePath();
                    }
                }
            }
            // path is never null here: each stage above either sets it or hands over to a later
            // one, and the copy stage returns on failure.
            activity.attachmentKey = path;
            // runOnUiThread runs the task at once when already on the main thread and posts it
            // otherwise, so UriRunnable always runs after attachmentKey is set.
            activity.runOnUiThread(new UriRunnable(this, uri, 1));
        }
    }

    /**
     * Keys match ignoring case; "unblock" asks for confirmation with StringActionHandler variant 1
     * owned by the activity, "profile" opens the profile at once, and any other key does nothing.
     */
    public void handleBlockedAction(String action, UserInfo user) {
        BlockedListActivity activity = (BlockedListActivity) this.host;
        if (action.equalsIgnoreCase("unblock")) {
            AppUtils.showAlertDialog(activity, 2131231354, (String) null, String.format(activity.getString(2131951732), user.getNickName()), activity.getString(R.string.proceed), activity.getString(2131951769), new StringActionHandler(activity, user, 1));
        } else if (action.equalsIgnoreCase("profile")) {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("userinfo", user);
            activity.startActivity(intent);
        }
    }

    /**
     * Cases 0, 1, 2, 19, 21, 22 and 25 act on any menuAction; the rest act only when it equals,
     * ignoring case, one of the string resources they read, so other values do nothing.
     */
    @Override
    public void clickedButtonText(String menuAction) {
        int i3 = this.actionType;
        Object obj = this.host;
        switch (i3) {
            case 0:
                PurchaseResultCallback purchaseResultCallback = (PurchaseResultCallback) obj;
                // Starting the dashboard before finishAffinity lets it replace this activity and
                // those below it in the task that share its affinity, so back does not lead to
                // them.
                purchaseResultCallback.activity.startActivity(new Intent(purchaseResultCallback.activity, DashboardActivity.class));
                purchaseResultCallback.activity.finishAffinity();
                return;
            case 1:
                PurchaseResultCallback purchaseResultCallback2 = (PurchaseResultCallback) obj;
                purchaseResultCallback2.activity.startActivity(new Intent(purchaseResultCallback2.activity, DashboardActivity.class));
                purchaseResultCallback2.activity.finishAffinity();
                return;
            case 2:
                AppUtils.saveReleaseNotes((Activity) obj, null);
                return;
            case 7:
                // The host here is a DashboardCallback, and the activity is taken from it.
                DashboardActivity dashboardActivity = ((DashboardCallback) obj).activity;
                if (menuAction.equalsIgnoreCase(dashboardActivity.getString(2131952576))) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra("android.intent.extra.EMAIL", new String[]{"members@contact.example"});
                        intent.putExtra("android.intent.extra.SUBJECT", dashboardActivity.getString(2131951779));
                        intent.putExtra("android.intent.extra.TEXT", "");
                        intent.setType("message/rfc822");
                        // The chooser lets the user pick an email app; when none can take it,
                        // ActivityNotFoundException becomes a toast instead of a crash.
                        dashboardActivity.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(dashboardActivity, "There is no email client installed.", 0).show();
                    }
                } else if (menuAction.equalsIgnoreCase(dashboardActivity.getString(2131952128))) {
                    // The stored token, or null when none was saved, goes with the logout request,
                    // with DashboardCallback variant 0 as its callback.
                    String str = dashboardActivity.getSharedPreferences("app_defaults", 0).getString("firebase_token", null);
                    dashboardActivity.apiManager.logout(str, new DashboardCallback(dashboardActivity, 0));
                }
                return;
            case 10:
                MyAccountActivity myAccountActivity = (MyAccountActivity) obj;
                if (menuAction.equalsIgnoreCase(myAccountActivity.getString(2131952653))) {
                    // The same stored token is read as for logout in case 7.
                    String firebaseToken = myAccountActivity.getSharedPreferences("app_defaults", 0).getString("firebase_token", null);
                    // When offline no request is made and APIManager offers to retry instead.
                    myAccountActivity.apiManager.closeAccount(firebaseToken, new MyAccountCallback(myAccountActivity, 0));
                }
                return;
            case 14:
                // Cases 14, 17, 20 and 28 share one rule: one button opens SubscriptionsActivity
                // over this screen, another leaves it through onBackPressed.
                NewRequestDetailActivity newRequestDetailActivity = (NewRequestDetailActivity) obj;
                if (menuAction.equalsIgnoreCase(newRequestDetailActivity.getString(2131952600))) {
                    newRequestDetailActivity.startActivity(new Intent(newRequestDetailActivity, SubscriptionsActivity.class));
                } else if (menuAction.equalsIgnoreCase(newRequestDetailActivity.getString(2131952096))) {
                    newRequestDetailActivity.onBackPressed();
                }
                return;
            case 15:
                // Cases 15 and 16 only go back, and only for the one matching button.
                PaymentResultCallback paymentResultCallback = (PaymentResultCallback) obj;
                if (menuAction.equalsIgnoreCase(paymentResultCallback.activity.getString(2131952330))) {
                    paymentResultCallback.activity.onBackPressed();
                }
                return;
            case 16:
                DialogBackCallback dialogBackCallback = (DialogBackCallback) obj;
                if (menuAction.equalsIgnoreCase(dialogBackCallback.activity.getString(2131952330))) {
                    dialogBackCallback.activity.onBackPressed();
                }
                return;
            case 17:
                ProposeDetailActivity proposeDetailActivity = (ProposeDetailActivity) obj;
                if (menuAction.equalsIgnoreCase(proposeDetailActivity.getString(2131952600))) {
                    proposeDetailActivity.startActivity(new Intent(proposeDetailActivity, SubscriptionsActivity.class));
                } else if (menuAction.equalsIgnoreCase(proposeDetailActivity.getString(2131952096))) {
                    proposeDetailActivity.onBackPressed();
                }
                return;
            case 19:
                // The host is a wrapper whose own host is the activity, which closes with
                // RESULT_OK and no result data, unlike the fallback in onModelSelected; case 21
                // does the same for SelectUserForPresentsActivity.
                ActivityCallback2 activityCallback2 = (ActivityCallback2) obj;
                ((SelectUserActivity) activityCallback2.host).setResult(-1);
                ((SelectUserActivity) activityCallback2.host).finish();
                return;
            case 20:
                PresentsHolder presentsHolder = (PresentsHolder) obj;
                if (menuAction.equalsIgnoreCase(presentsHolder.activity.getString(2131952600))) {
                    Intent intent2 = new Intent(presentsHolder.activity, SubscriptionsActivity.class);
                    presentsHolder.activity.startActivity(intent2);
                } else if (menuAction.equalsIgnoreCase(presentsHolder.activity.getString(2131952096))) {
                    presentsHolder.activity.onBackPressed();
                }
                return;
            case 21:
                ActivityCallback2 activityCallback22 = (ActivityCallback2) obj;
                ((SelectUserForPresentsActivity) activityCallback22.host).setResult(-1);
                ((SelectUserForPresentsActivity) activityCallback22.host).finish();
                return;
            case 22:
                // Confirms to the caller with RESULT_OK and closes.
                SetPinActivity setPinActivity = (SetPinActivity) obj;
                setPinActivity.setResult(-1);
                setPinActivity.finish();
                return;
            case 25:
                // The coupon entered in the input dialog is kept with the session, and the plans
                // are asked again with it.
                SubscriptionsActivity couponActivity = ((SubscriptionPagerAdapter) ((BackPressClickListener) obj).target).activity;
                // Surrounding spaces are trimmed before saving, e.g. " ABC10 " is stored as
                // "ABC10".
                PreferenceUtils.saveStringToPreferences(couponActivity, "coupon_code", menuAction.trim());
                couponActivity.loadPlans();
                return;
            case 26:
                // Cases 26 and 27 run the same code; the confirm button opens
                // PaymentMethodsActivity with the full plan list and the chosen plan, and its
                // result returns to SubscriptionsActivity under request code 163.
                SubscriptionPlanClickListener subscriptionPlanClickListener = (SubscriptionPlanClickListener) obj;
                if (menuAction.equalsIgnoreCase(subscriptionPlanClickListener.owner.activity.getString(2131951668))) {
                    Intent intent3 = new Intent(subscriptionPlanClickListener.owner.activity, PaymentMethodsActivity.class);
                    intent3.putExtra("subscription_plan_list_info", subscriptionPlanClickListener.owner.activity.subscriptionPlans);
                    intent3.putExtra("subscription_plan_info", subscriptionPlanClickListener.plan);
                    subscriptionPlanClickListener.owner.activity.startActivityForResult(intent3, 163);
                }
                return;
            case 27:
                SubscriptionPlanClickListener subscriptionPlanClickListener2 = (SubscriptionPlanClickListener) obj;
                if (menuAction.equalsIgnoreCase(subscriptionPlanClickListener2.owner.activity.getString(2131951668))) {
                    Intent intent4 = new Intent(subscriptionPlanClickListener2.owner.activity, PaymentMethodsActivity.class);
                    intent4.putExtra("subscription_plan_list_info", subscriptionPlanClickListener2.owner.activity.subscriptionPlans);
                    intent4.putExtra("subscription_plan_info", subscriptionPlanClickListener2.plan);
                    subscriptionPlanClickListener2.owner.activity.startActivityForResult(intent4, 163);
                }
                return;
            case 28:
                SubscriptionPromptCallback subscriptionPromptCallback = (SubscriptionPromptCallback) obj;
                if (menuAction.equalsIgnoreCase(subscriptionPromptCallback.activity.getString(2131952600))) {
                    Intent in = new Intent(subscriptionPromptCallback.activity, SubscriptionsActivity.class);
                    subscriptionPromptCallback.activity.startActivity(in);
                } else if (menuAction.equalsIgnoreCase(subscriptionPromptCallback.activity.getString(2131952096))) {
                    subscriptionPromptCallback.activity.onBackPressed();
                }
                return;
            default:
                // The default branch needs an UnAuthBaseActivity; one button opens this app's
                // system settings page, addressed by its package name, and any failure to start it
                // is only logged.
                Context context = (UnAuthBaseActivity) obj;
                if (menuAction.equalsIgnoreCase(context.getString(2131952654))) {
                    try {
                        Intent intent5 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri fromParts = Uri.fromParts("package", context.getPackageName(), (String) null);
                        intent5.addFlags(268435456);
                        intent5.setData(fromParts);
                        context.startActivity(intent5);
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
                return;
        }
    }

    /**
     * Keys match ignoring case. add_fav, remove_fav and unblock call the API at once with
     * ConnectionCallback variants 0, 1 and 3; block and end ask for confirmation first; the other
     * keys open a screen with the user under "userinfo"; unknown keys do nothing.
     */
    public void handleConnectionAction(String action, UserInfo user) {
        MyConnectionsActivity activity = (MyConnectionsActivity) this.host;
        if (action.equalsIgnoreCase("profile")) {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("userinfo", user);
            activity.startActivity(intent);
        } else if (action.equalsIgnoreCase("add_fav")) {
            activity.apiManager.addToFavorites(user.getId(), new ConnectionCallback(activity, user, 0));
        } else if (action.equalsIgnoreCase("remove_fav")) {
            activity.apiManager.removeFromFavorites(user.getId(), new ConnectionCallback(activity, user, 1));
        } else if (action.equalsIgnoreCase("block")) {
            // The block dialog's handler is StringActionHandler variant 7, owned by the activity.
            AppUtils.showAlertDialog(activity, 2131231354, String.format(activity.getString(2131951724), user.getNickName()), activity.getString(2131951747), activity.getString(R.string.proceed), activity.getString(2131951769), new StringActionHandler(activity, user, 7));
        } else if (action.equalsIgnoreCase("unblock")) {
            activity.apiManager.unblockUser(user.getId(), new ConnectionCallback(activity, user, 3));
        } else if (action.equalsIgnoreCase("command")) {
            Intent intent2 = new Intent(activity, CommandActivity.class);
            intent2.putExtra("userinfo", user);
            activity.startActivity(intent2);
        } else if (action.equalsIgnoreCase("my_commands")) {
            Intent intent3 = new Intent(activity, MyCommandsActivity.class);
            intent3.putExtra("userinfo", user);
            activity.startActivity(intent3);
        } else if (action.equalsIgnoreCase("notes")) {
            Intent intent4 = new Intent(activity, AddNotesActivity.class);
            intent4.putExtra("userinfo", user);
            activity.startActivity(intent4);
        } else if (action.equalsIgnoreCase("match")) {
            Intent intent5 = new Intent(activity, MatchingDetailsActivity.class);
            intent5.putExtra("userinfo", user);
            activity.startActivity(intent5);
        } else if (action.equalsIgnoreCase("end")) {
            String message = String.format(activity.getString(2131951728), user.getNickName());
            // Unlike block, the end handler is built with this dispatcher, not the activity, as
            // its owner, variant 6.
            AppUtils.showAlertDialog(activity, 0, activity.getString(2131951815), message, activity.getString(R.string.proceed), activity.getString(2131951769), new StringActionHandler(this, user, 6));
        } else if (action.equalsIgnoreCase("chat")) {
            Intent intent6 = new Intent(activity, ChatActivity.class);
            intent6.putExtra("userinfo", user);
            activity.startActivity(intent6);
        } else if (action.equalsIgnoreCase("make_exclusive")) {
            Intent intent7 = new Intent(activity, ProposeDetailActivity.class);
            intent7.putExtra("userinfo", user);
            // Only make_exclusive adds a proposal_type extra, set to 1.
            intent7.putExtra("proposal_type", 1);
            activity.startActivity(intent7);
        }
    }
}
