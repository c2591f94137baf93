/*
 * Static helpers for the app. They persist settings and user data as strings in the private
 * "app_defaults" preferences file, build custom dialogs from inflated layouts, convert and format
 * "yyyy-MM-dd HH:mm:ss" timestamps, and do small device, network and resource lookups. Every
 * preference helper uses that same file, whether through getAppPreferences or directly, so save
 * and get methods pair up by key; for example, saveUserInfo writes "user_info" as Gson JSON that
 * getUserInfo and getUserAttribute decode. Each dialog helper inflates a layout, hides the parts
 * whose arguments are empty, attaches listeners that hold the dialog and callback, and shows it
 * non-cancelable. The date helpers parse in the device zone, then add that zone's offset before
 * formatting.
 */
package com.ixrotor.stringzz.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.FeelInfo;
import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.model.MyPlanLimitResponse;
import com.ixrotor.stringzz.model.UserInfo;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated.
 */
public abstract class AppUtils {
    public static int defaultVersion = 1;
    public static int counterB;
    public static int counterC;
    public static int counterD;
    public static int counterE;
    public static int counterF;
    /**
     * Static, so one value is shared by every caller in the process; it starts as null.
     */
    public static MyPlanLimitResponse cachedSettings = null;

    /**
     * The code is stored under "app_language", which getAppLanguage reads back and which decides
     * the "en" versus Dutch-name branches in getFeelLabel and the pattern in getDateTimePattern.
     */
    public static void saveLanguage(ContextWrapper contextWrapper, String lang_code) {
        SharedPreferences.Editor editor = AppUtils.getAppPreferences(contextWrapper).edit();
        editor.putString("app_language", lang_code);
        editor.apply();
    }

    /**
     * Stored as one "latitude,longitude" string in Java's double text form, e.g. 1.5 and -2.25
     * become "1.5,-2.25".
     */
    public static void saveLastLocation(Context context, Location location) {
        savePreference(context, "last_location",
                location.getLatitude() + "," + location.getLongitude());
    }

    /**
     * The whole model is kept as Gson JSON under "release_notes_model", so fields added to the
     * model are stored without changes here.
     */
    public static void saveReleaseNotes(Context context, LatestAppVersionInfo appVersionInfo) {
        if (appVersionInfo != null) {
            String json = new Gson().toJson(appVersionInfo);
            SharedPreferences.Editor editor = context.getSharedPreferences("app_defaults", Context.MODE_PRIVATE).edit();
            editor.putString("release_notes_model", json);
            editor.apply();
        } else {
            // Clear if null passed
            SharedPreferences.Editor editor = context.getSharedPreferences("app_defaults", Context.MODE_PRIVATE).edit();
            editor.remove("release_notes_model");
            editor.apply();
        }
    }

    public static void saveNotifyMe(Context context, int value) {
        SharedPreferences.Editor editor = AppUtils.getAppPreferences(context).edit();
        editor.putInt("notify_me", value);
        editor.apply();
    }

    /**
     * Generic string setter on the same "app_defaults" file that getAppPreferences opens, so
     * values written here are readable through it; apply() writes asynchronously.
     */
    public static void savePreference(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("app_defaults", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The stored JSON is a snapshot, so later changes to the UserInfo object are not seen until
     * this is called again.
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        SharedPreferences.Editor editor = AppUtils.getAppPreferences(context).edit();
        editor.putString("user_info", new Gson().toJson(userInfo));
        editor.apply();
    }

    /**
     * Matching ignores case, so "GOLD" and "gold" both give the premium icon; any other plan name
     * falls back to the favorite icon, and plan must be non-null because equalsIgnoreCase is
     * called on it.
     */
    public static int getPlanIcon(String plan) {
        if (plan.equalsIgnoreCase("free")) {
            return R.drawable.ic_plan_free_filled;
        } else if (plan.equalsIgnoreCase("basic")) {
            return R.drawable.ic_plan_basic_filled;
        } else if (plan.equalsIgnoreCase("silver")) {
            return R.drawable.ic_plan_standard_filled;
        } else if (plan.equalsIgnoreCase("gold")) {
            return R.drawable.ic_plan_primium_filled;
        }
        return R.drawable.ic_favorite;
    }

    /**
     * Wrap context with new locale
     *
     * @param context Application context
     * @param lang    Language code (e.g., "en", "nl")
     * @return Wrapped context with updated locale
     */
    public static Context withLocale(Context context, String lang) {
        // Locale.setDefault changes the process-wide default, which also affects every
        // SimpleDateFormat below that is built without an explicit locale.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // The configuration is copied before setLocale, so the resources of the passed context
        // keep their own configuration and only the returned context sees the new locale.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        // Callers must use the returned context to get resources in the new language; the passed
        // context is not changed.
        return context.createConfigurationContext(configuration);
    }

    public static void disableLocationUpdates(ContextWrapper contextWrapper) {
        SharedPreferences.Editor editor = AppUtils.getAppPreferences(contextWrapper).edit();
        editor.putBoolean("location_updates", false);
        editor.apply();
    }

    /**
     * Builds a non-cancelable input dialog; title must be non-null because its length is read, and
     * an empty title hides the title view.
     */
    public static void showInputDialog(Activity activity, String title, final AlertMessages.AlertDialogCallback actionDispatcher) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_input, null);
        builder.setView(dialogView);
        // The dialog is created before the listeners are built, because both listeners take the
        // dialog instance.
        final AlertDialog orderDialog = builder.create();
        final AppCompatEditText editText = dialogView.findViewById(R.id.et_order_quantity);
        AppCompatTextView mTitle = dialogView.findViewById(R.id.mTitle);
        TextView btn_cancel = dialogView.findViewById(R.id.mBtnCancel);
        TextView btn_ok = dialogView.findViewById(R.id.mBtnOk);
        if (title.length() > 0) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        } else {
            mTitle.setVisibility(View.GONE);
        }
        btn_ok.setVisibility(View.VISIBLE);
        // The OK listener receives the edit text, so it can read what was typed when the button is
        // clicked, not when the dialog opens.
        btn_ok.setOnClickListener(new DialogActionListener(editText, orderDialog, actionDispatcher));
        btn_cancel.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(new DialogDismissListener(orderDialog, 0));
        builder.setCancelable(false);
        // With this set, the back key and taps outside do not close the dialog, so it closes only
        // through what the button listeners do.
        orderDialog.setCancelable(false);
        orderDialog.show();
    }

    /**
     * A resId of 0 hides the icon. An empty or null title or message hides that view. A null
     * button label hides that button, while an empty label still shows it.
     */
    public static void showAlertDialog(final Activity activity, int resId, String title, String msg, String strPos, String strNeg, final AlertMessages.AlertDialogCallback actionListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        AppCompatImageView image = dialogView.findViewById(R.id.mIcon);
        TextView tTitle = dialogView.findViewById(2131363111);
        TextView tMessage = dialogView.findViewById(R.id.mMessage);
        // ScrollingMovementMethod lets a long message scroll inside the text view instead of being
        // cut off.
        tMessage.setMovementMethod(new ScrollingMovementMethod());
        TextView btnNegative = dialogView.findViewById(R.id.mBtnNegative);
        TextView btnPositive = dialogView.findViewById(R.id.mBtnPositive);

        if (resId != 0) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(resId);
        } else {
            image.setVisibility(View.GONE);
        }

        if (title != null && title.length() > 0) {
            tTitle.setVisibility(View.VISIBLE);
            tTitle.setText(title);
        } else {
            tTitle.setVisibility(View.GONE);
        }

        if (msg != null && msg.length() > 0) {
            tMessage.setVisibility(View.VISIBLE);
            tMessage.setText(msg);
        } else {
            tMessage.setVisibility(View.GONE);
        }

        if (strPos != null) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(strPos);
            // The positive button passes code 1 and the negative button passes code 2 to
            // ButtonClickListener, together with the label, so one callback can tell the two
            // clicks apart.
            btnPositive.setOnClickListener(new ButtonClickListener(dialog, actionListener, strPos, 1));
        } else {
            btnPositive.setVisibility(View.GONE);
        }

        if (strNeg != null) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(strNeg);
            btnNegative.setOnClickListener(new ButtonClickListener(dialog, actionListener, strNeg, 2));
        } else {
            btnNegative.setVisibility(View.GONE);
        }

        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * A single-button variant of showAlertDialog on the same layout: the icon and negative button
     * are always hidden, and only the positive button can be shown.
     */
    public static void showMessageDialog(Activity activity, String title, String msg, String strPos, final AlertMessages.AlertDialogCallback actionListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        View image = dialogView.findViewById(R.id.mIcon);
        TextView tTitle = dialogView.findViewById(2131363111);
        TextView tMessage = dialogView.findViewById(R.id.mMessage);
        tMessage.setMovementMethod(new ScrollingMovementMethod());
        View btnNegative = dialogView.findViewById(R.id.mBtnNegative);
        TextView btnPositive = dialogView.findViewById(R.id.mBtnPositive);

        // These overrides apply to this dialog's inflated view only, so showAlertDialog keeps the
        // layout's own alignment and size.
        tMessage.setGravity(Gravity.START); // Change text alignment to start
        tMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // Change text size to 16sp

        image.setVisibility(View.GONE);

        if (title != null && title.length() > 0) {
            tTitle.setVisibility(View.VISIBLE);
            tTitle.setText(title);
        } else {
            tTitle.setVisibility(View.GONE);
        }

        if (msg != null && msg.length() > 0) {
            tMessage.setVisibility(View.VISIBLE);
            tMessage.setText(msg);
        } else {
            tMessage.setVisibility(View.GONE);
        }

        if (strPos != null) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(strPos);
            // This path passes code 3, so the callback can tell this click from the two buttons of
            // showAlertDialog.
            btnPositive.setOnClickListener(new ButtonClickListener(dialog, actionListener, strPos, 3));
        } else {
            btnPositive.setVisibility(View.GONE);
        }

        btnNegative.setVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same layout as showAlertDialog without the icon; the message is read as HTML, and the
     * positive button uses a UiRunnable instead of a ButtonClickListener.
     */
    public static void showDetailDialog(Activity activity, String title, String msg, String strPos, String strNeg, final AlertMessages.AlertDialogCallback actionListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        View image = dialogView.findViewById(R.id.mIcon);
        TextView tTitle = dialogView.findViewById(2131363111);
        TextView tMessage = dialogView.findViewById(R.id.mMessage);
        // The single-argument setTextSize is in scaled pixels, so this is 14sp.
        tMessage.setTextSize(14);
        tMessage.setMovementMethod(new ScrollingMovementMethod());
        TextView btnNegative = dialogView.findViewById(R.id.mBtnNegative);
        TextView btnPositive = dialogView.findViewById(R.id.mBtnPositive);

        image.setVisibility(View.GONE);

        if (title != null && title.length() > 0) {
            tTitle.setVisibility(View.VISIBLE);
            tTitle.setText(title);
        } else {
            tTitle.setVisibility(View.GONE);
        }

        if (msg != null && msg.length() > 0) {
            tMessage.setVisibility(View.VISIBLE);
            // Appending "" turns the Spanned into a plain String, so the tags are removed but
            // styling such as bold or links is not shown.
            tMessage.setText(Html.fromHtml(msg) + "");
        } else {
            tMessage.setVisibility(View.GONE);
        }

        if (strPos != null) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(strPos);
            btnPositive.setOnClickListener(new UiRunnable(dialog, actionListener, strPos));
        } else {
            btnPositive.setVisibility(View.GONE);
        }

        if (strNeg != null) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(strNeg);
            // The negative button here passes code 0, unlike showAlertDialog, which passes 2.
            btnNegative.setOnClickListener(new ButtonClickListener(dialog, actionListener, strNeg, 0));
        } else {
            btnNegative.setVisibility(View.GONE);
        }

        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Returns null when the text does not match "yyyy-MM-dd HH:mm:ss"; a successful parse is read
     * in the device's default zone.
     */
    public static Date parseLocalDate(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(str);

        } catch (ParseException e)
        {
            e.printStackTrace();
            return null;
        }

        Calendar calendar= Calendar.getInstance();

        TimeZone tz = calendar.getTimeZone();

        String timeZoneId = tz.getID();

        // The offset is computed at the parsed instant, so daylight saving is taken into account;
        // with a zone two hours ahead, 7,200,000 ms are added.
        Date d2 = new Date(date.getTime() + (long) TimeZone.getTimeZone(timeZoneId).getOffset(date.getTime()));

        return d2;

    }


    /**
     * Same shift as parseLocalDate, but it returns text in the same pattern, e.g. in a zone two
     * hours ahead "10:00:00" becomes "12:00:00". Input that cannot be parsed comes back unchanged.
     */
    public static String formatLocalDate(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(str);

        } catch (ParseException e)
        {
            e.printStackTrace();
            return str;
        }

        Calendar calendar= Calendar.getInstance();

        TimeZone tz = calendar.getTimeZone();

        String timeZoneId = tz.getID();

        Date d2 = new Date(date.getTime() + (long) TimeZone.getTimeZone(timeZoneId).getOffset(date.getTime()));

        return sdf.format(d2);

    }


    /**
     * Applies the same zone shift as formatLocalDate, then passes the shifted text to
     * reformatDateString; for example, "…10:00:00" with pattern "HH:mm" in a zone two hours ahead
     * gives "12:00".
     */
    public static String formatDateWithPattern(String str,String pattern) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(str);

        } catch (ParseException e)
        {
            e.printStackTrace();
            return str;
        }

        Calendar calendar= Calendar.getInstance();

        TimeZone tz = calendar.getTimeZone();

        String timeZoneId = tz.getID();

        Date d2 = new Date(date.getTime() + (long) TimeZone.getTimeZone(timeZoneId).getOffset(date.getTime()));

        String dateString= sdf.format(d2);

        return reformatDateString(dateString,pattern);

    }

    /**
     * Returns epoch milliseconds after the same device-zone offset is added as in parseLocalDate.
     */
    public static long parseToMillis(String str) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        TimeZone tz = calendar.getTimeZone();
        String timeZoneId = tz.getID();

        long localMillis = date.getTime() + (long) TimeZone.getTimeZone(timeZoneId).getOffset(date.getTime());

        return localMillis;
    }

    /**
     * Renders the drawable at its intrinsic size onto an ARGB_8888 bitmap, because a map
     * BitmapDescriptor needs a bitmap and cannot take a drawable directly.
     */
    public static BitmapDescriptor drawableToBitmapDescriptor(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Bounds must be set before draw, or the drawable paints nothing; they match the bitmap
        // size so the whole image fits.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * Formats in the device's default zone and locale; an invalid pattern throws, which is caught,
     * and null is returned.
     */
    public static String formatMillis(long millis, String pattern)
    {
        try {
            Date date= new Date(millis);
            SimpleDateFormat timeStampFormat = new SimpleDateFormat( pattern);
            return timeStampFormat.format(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;

    }


    /**
     * Reformats without any zone shift, e.g. "…14:05:00" with pattern "HH:mm" gives "14:05"; if
     * the parse fails or the target pattern is invalid, the input string is returned unchanged.
     */
    public static String convertDateFormat(String dateString, String to_pattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            Date date = inputFormat.parse(dateString);
            SimpleDateFormat outputFormat = new SimpleDateFormat( to_pattern);
            String outputString = outputFormat.format(date);
            return outputString;

        } catch (Exception e) {
            // Handle the parsing exception
            e.printStackTrace();
        }

        return dateString;
    }


    /**
     * Same logic as convertDateFormat; formatDateWithPattern relies on its unchanged-input
     * fallback.
     */
    public static String reformatDateString(String dateString, String to_pattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            Date date = inputFormat.parse(dateString);
            SimpleDateFormat outputFormat = new SimpleDateFormat( to_pattern);
            String outputString = outputFormat.format(date);
            return outputString;

        } catch (Exception e) {
            // Handle the parsing exception
            e.printStackTrace();
        }

        return dateString;
    }

    /**
     * Builds a relative label from the difference between now and the parsed time, choosing the
     * largest unit that fits. The unit words and the "ago" suffix come from string resources, so
     * the label follows the app's language.
     */
    public static String timeAgo(String date) {

           String ago=MyApplication.getAppInstance().getString(R.string.ago);

            String default_txt=null;
            try {

                 // Computed first as the fallback, so a parse failure returns the same text that
                 // convertDateFormat would give, or the raw input if that also fails.
                 default_txt=AppUtils.convertDateFormat(date,"dd-MM-yyyy hh:mm a");

                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date past = dateFormat.parse(date);
                Date now = new Date();

                // The time is parsed in the device zone without the offset shift that the other
                // helpers add, so it is compared directly with the current instant.
                long diffMillis = now.getTime() - past.getTime();
                long seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis);
                long hours = TimeUnit.MILLISECONDS.toHours(diffMillis);
                long days = TimeUnit.MILLISECONDS.toDays(diffMillis);

                // The checks run from the smallest unit up: under a minute gives a fixed phrase,
                // under an hour gives minutes, under a day gives hours, and a week or more is
                // handled before the one-to-six-day case.
                if (seconds < 60) {

                    return MyApplication.getAppInstance().getString(R.string.few_seconds_ago);


                } else if (minutes < 60) {


                    if (minutes == 1) {
                        return minutes + " "+MyApplication.getAppInstance().getString(R.string.minute)+" " + ago;
                    }
                    else

                    {
                        return minutes + " "+MyApplication.getAppInstance().getString(R.string.minutes)+" " + ago;
                    }


                } else if (hours < 24) {
                    if (hours == 1) {
                        return hours + " "+MyApplication.getAppInstance().getString(R.string.hour)+" " + ago;
                    }
                    else {
                        return hours + " "+MyApplication.getAppInstance().getString(R.string.hours)+" " + ago;
                    }


                } else   if (days >=7) {
                    if (days>360) {
                        // Years use 360-day blocks, e.g. 800 days gives 800/360 = 2 years; the
                        // plural word is used in this branch whatever the count.
                        return  (days/360) + " "+MyApplication.getAppInstance().getString(R.string.years)+" " + ago;
                    }
                    if (days>30) {


                        // Months use 30-day blocks, e.g. 45 days gives 1 month (singular) and 75
                        // days gives 2 months.
                        int months=   (int) (days/30);

                        if (months>1) {
                            return  months + " "+MyApplication.getAppInstance().getString(R.string.months)+" " + ago;
                        }


                        return  months + " "+MyApplication.getAppInstance().getString(R.string.month)+" " + ago;

                    }


                    // Reached for 7 to 30 days; 10 days gives 1 week and 20 days gives 2 weeks.
                    int weeks=   (int) (days/7);

                    if (weeks>1) {
                        return  weeks + " "+MyApplication.getAppInstance().getString(R.string.weeks)+" " + ago;
                    }


                    return  weeks + " "+MyApplication.getAppInstance().getString(R.string.week)+" " + ago;

                }

                else {
                    // Reached for 1 to 6 days, because the hours check has already taken anything
                    // under 24 hours.
                    if (days==1) {
                        return days + " "+MyApplication.getAppInstance().getString(R.string.day)+" " + ago;
                    }
                    else
                    {
                        if (days<7) {
                            return days + " "+MyApplication.getAppInstance().getString(R.string.days)+" " + ago;
                        }


                    }

                }

                return default_txt;

            } catch (ParseException e) {
                e.printStackTrace();
            }

         return default_txt;
    }

    /**
     * Dutch gets a 24-hour clock with no am/pm marker; any other language gets a 12-hour clock
     * with a marker.
     */
    public static String getDateTimePattern() {
        String appLang=AppUtils.getAppLanguage(MyApplication.getAppInstance());
        if (appLang.equalsIgnoreCase("nl")) {
            return "dd MMM yyyy, H:mm";
        }
        else
        {
            return "dd MMM yyyy, h:mm a";
        }

    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive, so the manufacturer is left out only when the model text
        // already starts with exactly the same characters.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Reads the "feels" list stored as JSON and matches code against each entry's id in text form,
     * ignoring case. If no entry matches, it returns the first entry, so the stored list must
     * exist and be non-empty. English returns getName, and every other language returns getNameNl.
     */
    public static String getFeelLabel(Context context, String code) {

        String json = AppUtils.getAppPreferences(context).getString("feels", null);
        Type getType = new FeelListToken().getType();

        List<FeelInfo> feels = (List<FeelInfo>) new Gson().fromJson(json, getType);

        for (int i = 0; i < feels.size(); i++) {
            if ((feels.get(i).getId() + "").equalsIgnoreCase(code)) {
                if (getAppLanguage(context).equalsIgnoreCase("en")) {
                    return feels.get(i).getName();
                } else {
                    return feels.get(i).getNameNl();
                }
            }
        }
        // Fall back to the first entry when the code is not found
        if (getAppLanguage(context).equalsIgnoreCase("en")) {
            return feels.get(0).getName();
        } else {
            return feels.get(0).getNameNl();
        }
    }

    /**
     * Returns the text after the last dot, e.g. "a.png" gives "png" and ".hidden" gives "hidden".
     * A name with no dot, or one ending in a dot such as "a.", gives "jpg".
     */
    public static String getFileExtension(File file) {
        String fileName = file.getName();
        int lastIndexOfDot = fileName.lastIndexOf('.');
        if (lastIndexOfDot != -1 && lastIndexOfDot < fileName.length() - 1) {
            return fileName.substring(lastIndexOfDot + 1);
        }
        return "jpg"; // No extension found
    }

    public static long getLocationFrequency(Context context) {
        // Returns 0 when no frequency has been stored.
        long time = AppUtils.getAppPreferences(context).getLong("location_frequency", 0);
        return time;
    }

    public static String getAppLanguage(Context context) {
        // Falls back to "en" when no language has been saved.
        return getAppPreferences(context).getString("app_language", "en");
    }

    /**
     * Age in whole years. For example, with a birthday on day 20 of the current month and today
     * being day 10, the raw year difference is reduced by one; a birth month later in the year
     * also reduces it.
     */
    public static int getAge(Calendar calDateOfBirth) {
        // Create a Calendar object representing the current date
        Calendar today = Calendar.getInstance();

        // Calculate the year difference
        int yearDiff = today.get(Calendar.YEAR) - calDateOfBirth.get(Calendar.YEAR);

        // Check if the birthday has occurred this year
        if (today.get(Calendar.MONTH) == calDateOfBirth.get(Calendar.MONTH)) {
            if (today.get(Calendar.DAY_OF_MONTH) < calDateOfBirth.get(Calendar.DAY_OF_MONTH)) {
                // If the current date is before the birthday, decrement the year difference
                yearDiff--;
            }
        } else if (today.get(Calendar.MONTH) < calDateOfBirth.get(Calendar.MONTH)) {
            // If the current month is before the birth month, it means the birthday hasn't occurred yet this year
            yearDiff--;
        }

        return yearDiff;
    }

    // Method to get token from SharedPreferences
    public static String getToken(MyApplication context) {
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        // Returns null when no token has been stored.
        String token = prefs.getString("token", null);
        return token;

    }

    /**
     * Decodes the stored user JSON twice, once for the null check and once to read it, and returns
     * that user's PIN, or null when no user is saved.
     */
    public static String getUserAttribute(AppCompatActivity attribute)
    {
      if (AppUtils.getUserInfo(attribute)!=null) {
          return AppUtils.getUserInfo(attribute).getPin();
      }
      return null;
    }

    public static UserInfo getUserInfo(Context context) {

        SharedPreferences prefs = getAppPreferences(context);
        String userJson= prefs.getString("user_info", null);

        // A new UserInfo is decoded on every call, so changes made to the returned object are not
        // saved until saveUserInfo runs.
        if (userJson!=null) {
            Gson gson = new Gson();
            UserInfo model = gson.fromJson(userJson, UserInfo.class);
            return model;
        }
        return null;

    }

    public static boolean isNetworkAvailable(MyApplication context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // Only Wi-Fi or cellular transport counts, so a network that offers neither returns false.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
    }

    /**
     * Truncate the string form of a double to at most 15 characters.
     *
     * @param value original double
     * @return truncated double
     */
    public static double truncateDouble(double value) {
        // Keeps at most 15 characters of the text form, e.g. 3.141592653589793 becomes
        // "3.1415926535897" and is parsed back to that value.
        String str = String.valueOf(value).replace(",", ".");
        str = str.substring(0, Math.min(str.length(), 15)); // 15 characters max
        return Double.parseDouble(str);
    }

    /**
     * Every preference helper here uses this one private file name, so keys share a single
     * namespace and a key reused by two helpers would overwrite its value.
     */
    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences(
                "app_defaults",
                Context.MODE_PRIVATE
        );
    }

    /**
     * Callers pass a privacy code (1 private, 2 connections only, otherwise public).
     */
    public static String getLabelForCode(Context context, int code) {
        return Utils.getPrivacyText(context, code);
    }

    /**
     * Callers pass a command's proof type (1 image, 2 document, 3 video, otherwise not required).
     */
    public static String getLabelForLevel(Context activity,int value) {
        return Utils.getProofType(activity, value);
    }

    /**
     * Returns null only when no release notes were ever saved, or they were cleared; the note
     * is picked as Utils.getReleaseNotes does.
     */
    public static String getReleaseNotesText(Context activity) {
        return Utils.getReleaseNotes(activity);
    }

}
