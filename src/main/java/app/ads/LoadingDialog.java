package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The "loading ad" dialog shown while an interstitial is fetched: a spinner that the user cannot
 * dismiss.
 */
public class LoadingDialog {

    public static Dialog show(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Only the ad outcome dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
