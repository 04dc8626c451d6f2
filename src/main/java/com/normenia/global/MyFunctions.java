/*
 * Gathers static helpers that the screens call directly. The preference getters and setters all go
 * through one private file, so every key written here (session, device token, bar colour) is read
 * back under the same name. The cache lookups reach into the request queue that AppController owns
 * and turn a stored reply into JSON. The Retrofit client and the progress dialog are each kept in
 * one static field and reused across calls, so only one progress dialog exists at a time.
 */
package com.normenia.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.Cache;
import com.android.volley.VolleyError;
import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.normenia.api.ApiInterface;
import com.normenia.interfaces.YesNoAlert;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: preferences (one file), messages, the API client, the Volley
 * cache lookups of the offline paths, date and number formats, and the bar colours.
 */
public class MyFunctions {

    private static final String PREFS_NAME = "SchoolAppPrefs";
    /**
     * Built once by getApi and kept for the life of the process.
     */
    private static ApiInterface api;
    /**
     * Holds the dialog that OnProgressBar showed last. OffProgressBar dismisses it and clears the
     * field.
     */
    private static Dialog progressDialog;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedPrefs(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static int getSharedPrefs(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean getSharedPrefs(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setSharedPrefs(Context context, String key, String value) {
        // commit writes synchronously, so the value is on disk when this returns. The int and
        // boolean setters do the same.
        prefs(context).edit().putString(key, value).commit();
    }

    public static void setSharedPrefs(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void setSharedPrefs(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void toastShort(Context context, String message) {
        // A null context, as from the getActivity of a detached fragment, shows nothing instead of
        // throwing.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void croutonAlert(Activity activity, String message) {
        if (activity != null) Crouton.makeText(activity, message, Style.ALERT).show();
    }

    public static void croutonConfirm(Activity activity, String message) {
        if (activity != null) Crouton.makeText(activity, message, Style.CONFIRM).show();
    }

    public static void sop(String text) {
        System.out.println(text);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network or it is not yet connected.
        return info != null && info.isConnected();
    }

    public static synchronized ApiInterface getApi(Context context) {
        if (api == null) {
            // The base URL is taken from the context of the first caller. Later contexts have no
            // effect because the client is kept.
            api = new Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ApiInterface.class);
        }
        return api;
    }

    /**
     * The cached reply of an earlier request, found by its full URL or by its path relative to
     * base_url; POST replies are cached under "1-" and the URL. No URL finds nothing.
     */
    public static Cache.Entry chechVolleyCacheByUrl(Context context, String url) {
        if (url == null) return null;
        // A path such as "Login.php" becomes base_url plus that path. A value starting with http
        // is used as it is.
        String fullUrl = url.startsWith("http") ? url : context.getString(R.string.base_url) + url;
        Cache cache = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(fullUrl);
        return entry != null ? entry : cache.get("1-" + fullUrl);
    }

    public static JSONObject getVolleyCacheEntryByUrl(Context context, String url) {
        Cache.Entry entry = chechVolleyCacheByUrl(context, url);
        try {
            // A body that does not parse as JSON gives null.
            return new JSONObject(new String(entry.data));
        } catch (JSONException e) {
            return null;
        }
    }

    private static String reformat(String text, String from, String to) {
        try {
            // Parses the text with the from pattern and prints it with the to pattern, both in
            // English. Unparsable or null text comes back unchanged.
            return new SimpleDateFormat(to, Locale.ENGLISH).format(new SimpleDateFormat(from, Locale.ENGLISH).parse(text));
        } catch (ParseException | NullPointerException e) {
            return text;
        }
    }

    /** "2024-03-05" → "05 Mar 2024". */
    public static String myDateFormatter(String date) {
        return reformat(date, "yyyy-MM-dd", "dd MMM yyyy");
    }

    /** A server date "yyyy-MM-dd" → "05-03-2024". */
    public static String dateFormatter(String date) {
        return reformat(date, "yyyy-MM-dd", "dd-MM-yyyy");
    }

    /** A server date-time "yyyy-MM-dd HH:mm:ss" → "05 Mar 2024, 02:30 PM"; a bare date keeps its day form. */
    public static String dateFormatterConvert(String dateTime) {
        // Text of ten characters or fewer is taken as a bare yyyy-MM-dd date. Null goes on to
        // reformat, which returns it as null.
        if (dateTime != null && dateTime.length() <= 10) return myDateFormatter(dateTime);
        return reformat(dateTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a");
    }

    /** "2024-03-05" → "Tuesday". */
    public static String dateToDayOfWeek(String date) {
        return reformat(date, "yyyy-MM-dd", "EEEE");
    }

    /** "14:30:00" → "02:30 PM". */
    public static String myTimeFormatter(String time) {
        return reformat(time, "HH:mm:ss", "hh:mm a");
    }

    public static String convert24Hrsto12Hrs(int hour, int min) {
        // Hour 0 gives 12 AM and hour 12 gives 12 PM. For 13 and 5 the result is "01:05 PM".
        return String.format(Locale.ENGLISH, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, min, hour < 12 ? "AM" : "PM");
    }

    /** The d-M-yyyy text of the date fields in the server's year-first order: "5-3-2024" → "2024-3-5". */
    public static String dateReverseFormatter(String date) {
        // Needs at least three dash-separated parts, otherwise an ArrayIndexOutOfBoundsException
        // is thrown. It swaps the first and third parts and pads nothing.
        String[] parts = date.split("-");
        return parts[2] + "-" + parts[1] + "-" + parts[0];
    }

    public static String getCurrentDate() {
        // Uses the default time zone of the device for today's date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** Indian digit grouping: "2500000" → "25,00,000" (a fraction is kept). */
    public static String IndianNumberFormat(String amount) {
        if (amount == null) return "";
        String number = amount.trim(), fraction = "", sign = "";
        // The sign is set aside so that it is not counted as a digit in the grouping.
        if (number.startsWith("-")) {
            sign = "-";
            number = number.substring(1);
        }
        int dot = number.indexOf('.');
        if (dot >= 0) {
            fraction = number.substring(dot);
            number = number.substring(0, dot);
        }
        // Up to three digits need no separator.
        if (number.length() <= 3) return sign + number + fraction;
        String lastThree = number.substring(number.length() - 3);
        StringBuilder rest = new StringBuilder(number.substring(0, number.length() - 3));
        // Commas go after every two digits, counted from the right of the part before the last
        // three. For "-1234567.5" the sign is -, the fraction is .5, and the rest 1234 becomes
        // 12,34, giving -12,34,567.5.
        for (int i = rest.length() - 2; i > 0; i -= 2) rest.insert(i, ',');
        return sign + rest + "," + lastThree + fraction;
    }

    public static String md5(String text) {
        try {
            // The text is encoded in the default charset of the platform before hashing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 lowercase
            // hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNumeric(String text) {
        try {
            // Anything that Double.parseDouble accepts counts, such as "1e3", "NaN" or text with
            // surrounding spaces. Null gives false.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /** True, with an error on the field, when the field is empty. */
    public static boolean isEditTextEmpty(EditText editText, String fieldName) {
        // Text made only of whitespace counts as empty and gets the error too.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(fieldName + " cannot be empty");
            return true;
        }
        return false;
    }

    /** True when the time now is past the given "HH:mm" of today. */
    public static boolean isGivenTimeBeforeCurrentTime(String time) {
        Calendar now = Calendar.getInstance();
        String[] parts = time.split(":");
        // Both sides are minutes since midnight. "09:30" is 570, so at 10:00 (600) the result is
        // true, and at 09:30 itself it is false. Seconds are ignored, and text without a colon
        // throws.
        int given = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) > given;
    }

    public static String getUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A device without an ANDROID_ID yields an empty id rather than null.
        return id == null ? "" : id;
    }

    /** The server's "message" when the error reply holds one, else the error's own text. */
    public static String parseVolleyError(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // A body that is not JSON or has no "message" falls through to the error's own
                // text.
                return new JSONObject(new String(error.networkResponse.data)).getString("message");
            } catch (JSONException ignored) {
            }
        }
        return error.getMessage() != null ? error.getMessage() : "Could't Contact the Sever";
    }

    public static void getConfirmDialog(Activity activity, String title, String message, final YesNoAlert alert) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The alert must not be null. Each button passes the dialog and the id of
                        // the clicked button straight on.
                        alert.PositiveMethod(dialog, id);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        alert.NegativeMethod(dialog, id);
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    public static void setActionBarTitleSecondActivity(Activity activity, String title) {
        // Prefers the support action bar. An activity without one gets its window title set
        // instead, and a null activity is ignored.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setTitle(title);
        } else if (activity != null) {
            activity.setTitle(title);
        }
    }

    /** The stored action bar colour (pref actionbar_color), else the theme's primary colour. */
    private static int barColor(Activity activity) {
        String stored = getSharedPrefs(activity, Constants.ACTIONBAR_COLOR, "");
        try {
            // When nothing is stored or the text is not a colour, parseColor throws and the theme
            // colour is used instead.
            return Color.parseColor(stored);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return ContextCompat.getColor(activity, R.color.colorPrimary);
        }
    }

    public static void changeActionBarColor(Activity activity) {
        ColorDrawable background = new ColorDrawable(barColor(activity));
        // The support action bar is preferred and the platform action bar is the fallback. With
        // neither, nothing changes.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(background);
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().setBackgroundDrawable(background);
        }
    }

    public static void statusbarColorOnly(Window window, Activity activity) {
        // The status bar always gets colorPrimaryDark; the stored colour is not used for it.
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static void statusbarToolbarColor(Window window, Toolbar toolbar, Activity activity) {
        statusbarColorOnly(window, activity);
        toolbar.setBackgroundColor(barColor(activity));
    }

    public static void statusbarColor(Window window, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar,
                                      AppBarLayout appbar, Activity activity) {
        statusbarToolbarColor(window, toolbar, activity);
        // The scrim shown when the toolbar is collapsed and the app bar get the same stored colour
        // as the toolbar.
        collapsingToolbar.setContentScrimColor(barColor(activity));
        appbar.setBackgroundColor(barColor(activity));
    }

    public static void OnProgressBar(Activity activity) {
        // Closing any earlier dialog first keeps only one on screen. The dialog is not cancelable,
        // so OffProgressBar must be called on every result path.
        OffProgressBar(activity);
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(new ProgressBar(activity));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void OffProgressBar(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        // The field is cleared even when the dialog was not showing.
        progressDialog = null;
    }

    /** Keeps the last rows of the list clear of the screen's bottom edge. */
    public static void adsFooter(Activity activity, ListView listView) {
        View footer = new View(activity);
        footer.setMinimumHeight(activity.getResources().getDimensionPixelSize(R.dimen.footer_height));
        // The footer is added as not selectable and with no data, so taps on it do nothing.
        listView.addFooterView(footer, null, false);
    }

    public static void setProximaNovaFont(Activity activity, TextView textView) {
        // The font is read from assets again on every call.
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ProximaNova_Light.otf"));
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Hands the file to the system's download manager, or else to an app that views it. */
    public void downloadFile(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // When the download service is present, the file is queued with a notification shown
        // during and after the download, and the method returns. Otherwise the link is opened with
        // any app that views it.
        if (manager != null) {
            manager.enqueue(new DownloadManager.Request(uri)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
            toastShort(activity, "Downloading...");
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            toastShort(activity, "No application to open this..");
        }
    }
}
