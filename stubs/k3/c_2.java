package k3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' native AdLoader (R8 name k3.c_2) and its Builder (a_2). A load
 * reports "no fill" to the ad listener on the main thread.
 */
public class c_2 {
    public Context context;
    public String adUnitId;
    public x3.b_2.c_2 nativeAdListener;
    public k3.a_2 adListener;

    // loadAd(AdRequest)
    public void a(d_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.o(com.google.android.gms.ads.e_2.noFill());
                }
            }
        });
    }

    public static class a_2 {
        public c_2 loader = new c_2();

        public a_2(Context context, String adUnitId) {
            loader.context = context;
            loader.adUnitId = adUnitId;
        }

        // forNativeAd
        public a_2 c(x3.b_2.c_2 listener) {
            loader.nativeAdListener = listener;
            return this;
        }

        // withAdListener
        public a_2 e(k3.a_2 listener) {
            loader.adListener = listener;
            return this;
        }

        // withNativeAdOptions
        public a_2 f(m3.e_2 options) {
            return this;
        }

        // build()
        public c_2 a() {
            return loader;
        }
    }
}
