/*
 * Shows a toast with the given text, short when isShortLength is true and long otherwise.
 */
package app.license;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Utility method for showing a toast.
     */
    public static void showToast(Context context, String message, boolean isShortLength) {
        Toast.makeText(context, message, (isShortLength ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG)).show();
    }
}
