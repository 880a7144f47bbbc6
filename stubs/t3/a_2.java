package t3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (R8 name t3.a_2). A load reports "no fill" to its
 * callback on the main thread, so no interstitial is ever shown.
 */
public abstract class a_2 {
    public k3.h_2 fullScreenContentCallback;

    // load(context, adUnitId, request, callback)
    public static void a(Context context, String adUnitId, k3.d_2 adRequest, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(com.google.android.gms.ads.e_2.noFill());
            }
        });
    }

    // setFullScreenContentCallback(callback)
    public void b(k3.h_2 callback) {
        fullScreenContentCallback = callback;
    }

    // show(activity)
    public abstract void d(Activity activity);
}
