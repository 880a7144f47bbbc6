package x3;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' NativeAd (R8 name x3.b_2), its Image (a_2) and its
 * OnNativeAdLoadedListener (c_2). No native ad is ever loaded here.
 */
public abstract class b_2 {
    // getBody()
    public abstract String a();

    // getCallToAction()
    public abstract String b();

    // getHeadline()
    public abstract String c();

    // getIcon()
    public abstract a_2 d();

    public abstract static class a_2 {
        // getDrawable()
        public abstract Drawable a();
    }

    public interface c_2 {
        // onNativeAdLoaded(nativeAd)
        void a(x3.b_2 nativeAd);
    }
}
