/*
 * Logs debug and info messages only while the static debugEnabled flag is true; it starts false.
 */
package app.ads;

import android.util.Log;

public class AdLog {

    public static boolean debugEnabled = false;

    public static void logDebug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, "" + message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, "" + message);
        }
    }
}
