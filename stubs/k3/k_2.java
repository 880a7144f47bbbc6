package k3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Stand-in for Google Mobile Ads' MobileAds (R8 name k3.k_2): initialisation completes at once
 * (reported on the main thread) and the request configuration is kept.
 */
public class k_2 {
    public static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    // getRequestConfiguration()
    public static RequestConfiguration a() {
        return requestConfiguration;
    }

    // initialize(context, listener)
    public static void b(Context context, final p3.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new p3.b_2());
                }
            }
        });
    }

    // setRequestConfiguration(configuration)
    public static void c(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
