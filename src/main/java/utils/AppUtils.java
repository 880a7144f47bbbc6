/*
 * Stateless static helpers shared across the app. They cover connectivity and activity-state
 * checks, string tests, registration-age and price formatting, version lookups, raw-resource
 * reading, intents and fonts. The DL helpers build on one another: normalizeNumber feeds
 * isValidDlNumber, and extractDlNumber and getSearchType both decide through it.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers that the screens, adapters and the network layer share.
 */
public class AppUtils {

    /**
     * A null context or a missing ConnectivityManager gives false instead of throwing. A non-null
     * NetworkInfo must still report isConnected, so a network in a disconnected state counts as
     * offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A finishing or destroyed activity can no longer show a dialog.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) return false;
        // Only activities have a lifecycle to check; any other Context, such as the application's,
        // is treated as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Blank means null, empty or only whitespace.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * An RC field counts as blank when it is empty or holds one of the placeholders that the
     * registry sends for a missing value ("NA", "N/A", "null", "-").
     */
    public static boolean isBlankValue(String value) {
        // isBlank returns before trim is reached, so a null never gets to value.trim().
        if (isBlank(value)) return true;
        String v = value.trim();
        // The word comparisons ignore case, so "na" and "Null" match too; "-" needs no case rule.
        return v.equalsIgnoreCase("NA") || v.equalsIgnoreCase("N/A") || v.equalsIgnoreCase("null")
                || v.equals("-");
    }

    /**
     * Keeps letters and digits only, upper-cased: "mh 12-ab 1234" gives "MH12AB1234". Null gives "".
     */
    public static String normalizeNumber(String number) {
        if (number == null) return "";
        // Locale.ENGLISH keeps upper-casing independent of the device language, so a letter such
        // as i always maps to I.
        return number.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ENGLISH);
    }

    /**
     * A driving licence number: state code, RTO code, year of issue and a 7-digit serial, e.g.
     * MH1220110012345. Spaces, hyphens and slashes inside the number are ignored.
     */
    public static boolean isValidDlNumber(String dlNumber) {
        // After normalising, exactly 15 characters must match: 2 letters, 2 digits, a year from
        // 1900 to 2099 and 7 digits. For example, "mh-12 2011/0012345" becomes MH1220110012345,
        // which splits as MH, 12, 2011, 0012345 and matches.
        return !isBlank(dlNumber) && normalizeNumber(dlNumber).matches("^[A-Z]{2}[0-9]{2}(19|20)[0-9]{2}[0-9]{7}$");
    }

    /**
     * Takes the DL number out of recognised speech ("M H 12 2011 0012345"), or "" when the text
     * holds none.
     */
    public static String extractDlNumber(String speech) {
        // The pattern is anchored at both ends, so the whole normalised text must match. Spoken
        // words around the number add letters ("my number M H 12 ..." becomes "MYNUMBERMH12..."),
        // and the result is then "".
        String number = normalizeNumber(speech);
        return isValidDlNumber(number) ? number : "";
    }

    /**
     * "DL" for a driving licence number, "RC" for anything else (a registration number).
     */
    public static String getSearchType(String number) {
        // Blank or malformed input is not a valid DL either, so it also gets "RC".
        return isValidDlNumber(number) ? "DL" : "RC";
    }

    /**
     * Age from a registration date such as "12-Jan-2015", "12-01-2015", "12/01/2015" or
     * "2015-01-12", as "9 Years 3 Months". An unreadable or future date gives "".
     */
    public static String getVehicleAge(String registrationDate) {
        if (isBlank(registrationDate)) return "";
        // Formats are tried in order and the first that parses wins. Non-lenient parsing makes an
        // out-of-range day or month fail instead of rolling over, so the next format gets its
        // turn.
        String[] formats = {"dd-MMM-yyyy", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy-MM-dd"};
        Date date = null;
        for (String format : formats) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
                parser.setLenient(false);
                date = parser.parse(registrationDate.trim());
                break;
            } catch (Exception e) {
            }
        }
        if (date == null) return "";
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        Calendar now = Calendar.getInstance();
        // Whole months between the two year-and-month pairs, ignoring days at first. Example:
        // years 9 apart, with month 0 now and month 2 at registration, give 108 - 2 = 106. If
        // today is day 10 and registration was day 20, the step below makes it 105, which gives "8
        // Years 9 Months".
        int months = (now.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        // A month only counts once its day has come round.
        if (now.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) months--;
        if (months < 0) return "";
        return (months / 12) + " Years " + (months % 12) + " Months";
    }

    public static String formatDate(String pattern, Date date) {
        // A new formatter is made per call, since SimpleDateFormat is not thread-safe;
        // Locale.ENGLISH keeps month names in English.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Whole rupees with grouping, e.g. 450000 gives "450,000".
     */
    public static String formatPrice(long price) {
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
        format.setMaximumFractionDigits(0);
        return format.format(price);
    }

    /**
     * True while less than the given hours have passed since the time in milliseconds.
     */
    public static boolean isWithinHours(long timeMillis, int hours) {
        // The hours are multiplied as longs, so 24 hours gives 86,400,000 ms without int overflow.
        // A time of 0, which FuelPrefs.getLastFetchTime returns before any fetch, is always
        // outside the window. A future time gives a negative difference and counts as within.
        return System.currentTimeMillis() - timeMillis < hours * 60L * 60L * 1000L;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any lookup failure, or a missing version name, yields "" instead of an exception.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The whole text of a res/raw file; "" if it cannot be read.
     */
    public static String readRawResource(Context context, int resId) {
        // try-with-resources closes the stream on every path. Bytes are collected first and
        // decoded once as UTF-8, so a multi-byte character split across two 4096-byte reads still
        // decodes correctly.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens the link in whatever app handles it; nothing happens when none does.
     */
    public static void openLink(Activity activity, String link) {
        try {
            // A link that no app handles throws ActivityNotFoundException, and the empty catch
            // swallows it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
        }
    }

    /**
     * The share sheet with the app's store link; the screens' share menu item.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,
                "RTO Vehicle Information app: https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    /**
     * Puts the "regular" font on every tab title of the tab layout.
     */
    public static void styleTabs(Context context, TabLayout tabs) {
        applyFont(context, tabs, "regular");
    }

    /**
     * Sets the font res/font/[font].ttf on the view, or on every TextView inside it.
     */
    public static void applyFont(Context context, View view, String font) {
        // Groups are walked depth-first, so nested layouts are reached. A TextView gets the font
        // directly, and any other view is left alone.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(context, group.getChildAt(i), font);
            }
        } else if (view instanceof TextView) {
            // getIdentifier resolves the font name to a resource id at run time, and this is
            // repeated for every TextView the walk reaches.
            int fontId = context.getResources().getIdentifier(font, "font", context.getPackageName());
            Typeface typeface = ResourcesCompat.getFont(context, fontId);
            ((TextView) view).setTypeface(typeface);
        }
    }
}
