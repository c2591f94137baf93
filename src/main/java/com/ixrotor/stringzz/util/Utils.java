/*
 * Static helpers used across the app for validation, display text, date and time conversion, unit
 * conversion, map marker icons, and device, network and service checks. Several helpers read state
 * written by PreferenceUtils, such as the saved language, user info, release notes, feel list and
 * location-updates flag, so their results depend on what was stored earlier. The relative-time
 * formatter takes its localized strings from MyApplication.getAppInstance(), while the other
 * resource helpers use the Context they are given. The class has no fields, so no helper keeps
 * state between calls.
 */
package com.ixrotor.stringzz.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.ixrotor.stringzz.R;
import com.ixrotor.stringzz.model.FeelInfo;
import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * A null address is rejected before matching, because the platform email pattern needs
     * non-null input.
     */
    public static boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Backed by the "location_updates" boolean, so it reads false until
     * setRequestingLocationUpdates stores true.
     */
    public static boolean requestingLocationUpdates(Context context) {
        return PreferenceUtils.getBooleanFromPreferences(context, "location_updates");
    }

    public static void setRequestingLocationUpdates(Context context, boolean requestingLocationUpdates) {
        PreferenceUtils.saveBooleanToPreferences(context, "location_updates", requestingLocationUpdates);
    }

    /**
     * Picks the release note for the saved user's language and type. It returns null only when no
     * release info is stored; once info exists, an empty or unmatched choice becomes the fixed
     * fallback message.
     */
    public static String getReleaseNotes(Context context) {
        String reason = null;
        LatestAppVersionInfo ava = PreferenceUtils.getLatestVersionReleaseInfoFromPreferences(context);
        if (ava != null) {
            Log.e("UTILS_GRN_LAVI", ":::" + new Gson().toJson(ava));
            UserInfo user = PreferenceUtils.getUserInfoFromPreferences(context);
            if (user == null) {
                // Default case for male
                Log.e("UTILS_GRN_USERINFO", ":::USERINFO_NULL");
                // With no saved user, the English male note is used whatever the saved language
                // is.
                reason = ava.getAppNoteENMale();
            } else {
                // Any language other than "nl", including the default "en", uses the English
                // notes.
                if (PreferenceUtils.getLanguage(context).equalsIgnoreCase("nl")) {
                    Log.e("UTILS_GRN_USER_TYPE_NL", ":::" + user.getUserType());

                    Log.e("UTILS_GRN_GENDER_NL", ":::" + user.getGender());
                    // User type is checked before gender: type 1 or 2 picks a note whatever the
                    // gender, and only other types reach the gender checks. For example, type 3
                    // with gender 1 picks the couple male note, while a gender other than 0 or 1
                    // leaves reason null.
                    if (user.getUserType() == 1) { // Dutch female
                        reason = ava.getAppNoteNLFemale();
                    } else if (user.getUserType() == 2) { // Dutch male
                        reason = ava.getAppNoteNLMale();
                    } else if (user.getGender() == 0) {// Couple female
                        reason = ava.getAppNoteNLCoupleFemale();
                    } else if (user.getGender() == 1) {// Couple male
                        reason = ava.getAppNoteNLCoupleMale();
                    }

                } else {
                    Log.e("UTILS_GRN_USER_TYPE_EN", ":::" + user.getUserType());

                    Log.e("UTILS_GRN_GENDER_EN", ":::" + user.getGender());
                    if (user.getUserType() == 1) { // English female
                        reason = ava.getAppNoteENFemale();
                    } else if (user.getUserType() == 2) { // English male
                        reason = ava.getAppNoteENMale();
                    } else if (user.getGender() == 0) {// Couple female
                        reason = ava.getAppNoteENCoupleFemale();
                    } else if (user.getGender() == 1) {// Couple male
                        reason = ava.getAppNoteENCoupleMale();
                    }
                }
            }

            // final default case
            if (reason == null || reason.length() == 0) {
                reason = "No Information from Admin";
            }
        }
        return reason;
    }

    public static int convertDpToPx(int dp) {
        // Uses the system display density and truncates with the int cast; at density 2.75, 10 dp
        // gives 27.5 and returns 27 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. Manufacturer "Acme" with model "Acme X1" returns "Acme X1"
        // without repeating the maker, while model "X1" returns "Acme X1".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static int indexOfIgnoreCase(List<String> strs, String term) {
        // Linear scan that returns the first index whose entry equals term ignoring case, or -1 if
        // none does; every entry must be non-null.
        for (int i = 0, n = strs.size(); i < n; i++) {
            if (strs.get(i).equalsIgnoreCase(term)) {
                return i;
            }
        }
        return -1;
    }

    public static String getPrivacyText(Context context, int privacy) {
        // Only 1 and 2 have their own strings; every other value, including 0 and negatives, gets
        // the public text.
        if (privacy == 1) {
            return context.getString(R.string.private_policy);
        } else if (privacy == 2) {
            return context.getString(R.string.my_connections_privacy);
        } else {
            return context.getString(R.string.public_privacy);
        }
    }

    /**
     * Formats the epoch-millisecond instant as UTC clock time in the given pattern; 0 with
     * "yyyy-MM-dd HH:mm" gives "1970-01-01 00:00" in any device time zone.
     */
    public static String localToUTC(long postTime, String neededFormat) {
        Date date = new Date(postTime);
        SimpleDateFormat sdf = new SimpleDateFormat(neededFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Parses the JSON list stored under "feels" on every call and compares each id, as a string,
     * with id ignoring case. If no id matches, the first feel's name is returned, so the stored
     * list must exist and be non-empty.
     */
    public static String getFeelByID(Context context, String id) {
        Gson gson = new Gson();
        List<FeelInfo> listFeels = gson.fromJson(PreferenceUtils.getStringFromPreferences(context, "feels"), new TypeToken<List<FeelInfo>>() {
        }.getType());

        for (int i = 0; i < listFeels.size(); i++) {
            if (("" + listFeels.get(i).getId()).equalsIgnoreCase(id)) {
                // Only "en" gets getName; any other saved language gets getNameNl.
                if (PreferenceUtils.getLanguage(context).equalsIgnoreCase("en")) {
                    return listFeels.get(i).getName();
                } else {
                    return listFeels.get(i).getNameNl();
                }
            }
        }
        // Default cases
        if (PreferenceUtils.getLanguage(context).equalsIgnoreCase("en")) {
            return listFeels.get(0).getName();
        } else {
            return listFeels.get(0).getNameNl();
        }
    }

    /**
     * Parses postTime in the device default time zone, then adds that zone's offset at the parsed
     * instant to the milliseconds, so in a UTC+2 zone the result is two hours later than the
     * parsed instant. Returns null when parsing fails.
     */
    public static Date UTCToLocalDate(String postTime, String neededFormat) {

        SimpleDateFormat sdf = new SimpleDateFormat(neededFormat);
        Date date = null;
        try {
            date = sdf.parse(postTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return null;
        }

        final Calendar cal = Calendar.getInstance();
        // Looking the zone up again by the default calendar's zone ID gives back the device's
        // default zone.
        final TimeZone localTimeZone = cal.getTimeZone(); // gets the default local
        String localTimeZoneID = localTimeZone.getID();
        TimeZone destinationTimeZone = TimeZone.getTimeZone(localTimeZoneID); // instantiates
        // timezone

        // add the millisecond offset of the local time zone to the parsed time
        date = new Date(date.getTime() + destinationTimeZone.getOffset(date.getTime()));
        return date;
    }

    public static String getProofType(Context context, int proofType) {
        // Values 1 to 3 pick the image, document and video strings; any other value gets the
        // not-required text.
        if (proofType == 1) {
            return context.getString(R.string.image);
        } else if (proofType == 2) {
            return context.getString(R.string.document);
        } else if (proofType == 3) {
            return context.getString(R.string.video);
        } else {
            return context.getString(R.string.not_required);
        }
    }

    /**
     * Cuts the decimal text of value to at most 15 characters and parses it back, so
     * 52.370216549871234 becomes 52.370216549871, with the digits, point and any sign all counting
     * toward the 15. Scientific text such as 1.0E-5 is first written out as plain digits, so the
     * cut never falls inside an exponent.
     */
    public static double roundLocationPoints(double value) {
        String doubleValue = String.valueOf(value).replace(",", ".");
        if (doubleValue.contains("E")) {
            doubleValue = BigDecimal.valueOf(value).toPlainString();
        }
        String subValueUpTo15 = doubleValue.substring(0, Math.min(doubleValue.length(), 15));
        double finalValue = Double.parseDouble(subValueUpTo15);
        return finalValue;
    }

    /**
     * Draws the vector drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it as a
     * map marker icon. setBounds must run before draw, because a drawable's bounds start empty and
     * nothing would be painted.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context,
                                                              int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    public static boolean isConnectedToInternet(Context context) {
        int connectionType = -1;
        boolean isConnectedToInternet = false;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // From API 23 the active network's capabilities decide: Wi-Fi or cellular transport
        // returns true, while any other transport or no active network returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network nw = cm.getActiveNetwork();
            NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
            if (actNw != null) {
                if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    connectionType = ConnectivityManager.TYPE_WIFI;
                } else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    connectionType = ConnectivityManager.TYPE_MOBILE;
                } else connectionType = -1;
            } else {
                connectionType = -1;
            }
        } else {
            // Older releases use NetworkInfo, where a network that is connected or connecting
            // counts whatever its type; if reading the type throws, connectionType stays -1 and
            // the result is false.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnectedToInternet =
                    activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnectedToInternet) {
                try {
                    connectionType = activeNetwork.getType();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return isConnectedToInternet;
            }
        }
        return connectionType != -1;
    }


    /**
     * On any parse or format failure the source string is returned unchanged instead of null.
     */
    public static String convertToDateString(String source, String fromPattern, String toPattern) {
        String result = source;
        try {
            SimpleDateFormat sourceSDF = new SimpleDateFormat(fromPattern);
            Date sourceDate = sourceSDF.parse(source);

            SimpleDateFormat requiredSDF = new SimpleDateFormat(toPattern);
            result = requiredSDF.format(sourceDate);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Formats in the device time zone; an invalid pattern leaves result null.
     */
    public static String convertToDateString(long source, String toPattern) {
        String result = null;
        try {
            Date sourceDate = new Date(source);
            SimpleDateFormat requiredSDF = new SimpleDateFormat(toPattern);
            result = requiredSDF.format(sourceDate);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }


    /**
     * Returns null when the text does not match the format.
     */
    public static Date convertStringToDate(String monthYear, String format) {
        Date dateRetuned = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            dateRetuned = dateFormat.parse(monthYear);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return dateRetuned;
    }


    /**
     * Subtracts the years and takes one off when this year's birthday has not come yet. For a
     * birthday on June 15 checked on June 10, the months match and 10 is less than 15, so the year
     * difference drops by one.
     */
    public static int getPerfectAgeInYears(Calendar dateOfBirth) {
        Calendar today = Calendar.getInstance();
        int birthYear = dateOfBirth.get(Calendar.YEAR);
        int todayYear = today.get(Calendar.YEAR);
        int birthMonth = dateOfBirth.get(Calendar.MONTH);
        int todayMonth = today.get(Calendar.MONTH);
        int birthDay = dateOfBirth.get(Calendar.DATE);
        int todayDay = today.get(Calendar.DATE);
        int ageInteger = todayYear - birthYear;

        if (todayMonth == birthMonth) { //Same Month
            if (todayDay < birthDay) {
                ageInteger--;
            }
        } else if (todayMonth < birthMonth) {
            ageInteger--;
        }
        return ageInteger;
    }


    /**
     * Counts the leading '0' characters and deletes them, so "00120" gives "120" and "000" gives
     * an empty string.
     */
    public static String removeLeadingZeros(String str) {

        String result = "";
        int i = 0;
        while (i < str.length() && str.charAt(i) == '0') {
            i++;
        }

        StringBuffer sb = new StringBuffer(str);
        sb.replace(0, i, result);

        return sb.toString(); //return in String
    }


    public static int getImage(Context context, String name) {

        int drawableResourceId = 0;
        try {
            // Looks the name up as a drawable in this app's package; 0 means no drawable with that
            // name exists.
            drawableResourceId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return drawableResourceId;
    }


    /**
     * Parses dataDate as "yyyy-MM-dd HH:mm:ss" in the device time zone and returns localized
     * relative text. If parsing fails, convTime keeps the earlier conversion to "dd-MM-yyyy hh:mm
     * a", or the original string when that conversion also failed.
     */
    public static String covertTimeToText(String dataDate) {
        String convTime = null;
        String responseTimeFormat = "yyyy-MM-dd HH:mm:ss";
        convTime = Utils.convertToDateString(dataDate, responseTimeFormat, "dd-MM-yyyy hh:mm a");
        String suffix = MyApplication.getAppInstance().getString(R.string.ago);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    responseTimeFormat);
            Date pasTime = dateFormat.parse(dataDate);

            Date nowTime = new Date();

            long dateDiff = nowTime.getTime() - pasTime.getTime();

            long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
            long hour = TimeUnit.MILLISECONDS.toHours(dateDiff);
            long day = TimeUnit.MILLISECONDS.toDays(dateDiff);

            // The branches pick the largest unit that fits: under a minute is "just now", under an
            // hour counts minutes, under a day counts hours, and from 24 hours on come days,
            // weeks, months and years. A time in the future gives a negative difference and also
            // reads as just now.
            if (second < 60) {
                convTime = MyApplication.getAppInstance().getString(R.string.just_now);
            } else if (minute < 60) {
                if (minute == 1)
                    convTime = minute + " " + MyApplication.getAppInstance().getString(R.string.minute) + " " + suffix;
                else
                    convTime = minute + " " + MyApplication.getAppInstance().getString(R.string.minutes) + " " + suffix;

            } else if (hour >= 24) {
                // Months and years use fixed lengths of 30 and 360 days, so 20 days gives 2 weeks,
                // 45 days gives 1 month and 400 days gives 1 year.
                if (day >= 7) {
                    if (day > 360) {
                        convTime = (day / 360) + " " + MyApplication.getAppInstance().getString(R.string.year) + " " + suffix;
                    } else if (day > 30) {
                        int val = (int) (day / 30);
                        if (val > 1)
                            convTime = (val) + " " + MyApplication.getAppInstance().getString(R.string.months) + " " + suffix;
                        else
                            convTime = (val) + " " + MyApplication.getAppInstance().getString(R.string.month) + " " + suffix;

                    } else {
                        int val = (int) (day / 7);
                        if (val > 1)
                            convTime = (val) + " " + MyApplication.getAppInstance().getString(R.string.weeks) + " " + suffix;
                        else
                            convTime = (val) + " " + MyApplication.getAppInstance().getString(R.string.week) + " " + suffix;

                    }


                } else if (day == 1) {
                    // Between 24 and 47 hours, day is 1 and gets the singular label.
                    convTime = day + " " + MyApplication.getAppInstance().getString(R.string.day) + " " + suffix;
                } else if (day < 7) {
                    convTime = day + " " + MyApplication.getAppInstance().getString(R.string.days) + " " + suffix;
                }
            } else {
                // Here hour is between 1 and 23, and only 1 gets the singular label.
                if (hour == 1)
                    convTime = hour + " " + MyApplication.getAppInstance().getString(R.string.hour) + " " + suffix;
                else
                    convTime = hour + " " + MyApplication.getAppInstance().getString(R.string.hours) + " " + suffix;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return convTime;
    }


    public static int getLovenseDeviceIcon(String deviceName) {
        deviceName.equalsIgnoreCase("hush");


        int resource = R.drawable.ic_lovense_hush;
        return resource;
    }

    public static int getSubscriptionIconByPlanName(String planName) {
        int icon = 0;
        // Plan names are matched ignoring case and must be non-null; any unknown name gets the
        // fallback drawable.
        if (planName.equalsIgnoreCase("free")) {
            icon = R.drawable.ic_subscription_free;
        } else if (planName.equalsIgnoreCase("basic")) {
            icon = R.drawable.ic_subscription_basic;
        } else if (planName.equalsIgnoreCase("silver")) {
            icon = R.drawable.ic_subscription_silver;
        } else if (planName.equalsIgnoreCase("gold")) {
            icon = R.drawable.ic_subscription_gold;
        } else icon = R.drawable.ic_lovense_hush;
        return icon;
    }


    public static int convertDpToPx(Context context, float dp) {
        // Keeps the float input and uses the context's display metrics, so 1.5 dp at density 2
        // gives 3 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    public static boolean isMyServiceRunning(Class<?> serviceClass, Context activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list, so no service is missed because of the count
        // limit; class names are compared ignoring case.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equalsIgnoreCase(service.service.getClassName())) {
                Log.i("Service status", "Running");

                return true;
            }
        }
        return false;
    }


}
