package k3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner AdView (R8 name k3.g_2): a plain FrameLayout whose load
 * reports "no fill" to its listener on the main thread.
 */
public class g_2 extends FrameLayout {
    public a_2 adListener;
    public String adUnitId;
    public e_2 adSize;

    public g_2(Context context) {
        super(context);
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    // loadAd(AdRequest)
    public void b(d_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.o(com.google.android.gms.ads.e_2.noFill());
                }
            }
        });
    }
}
