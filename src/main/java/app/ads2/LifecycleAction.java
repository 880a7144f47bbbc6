/*
 * Function that pauses an ad web view and then returns the loaded ad's result; its argument is
 * ignored.
 */
package app.ads2;

public final class LifecycleAction implements ResultFunction {

    public final com.google.android.gms.internal.ads.bi adWebView;
    public final com.google.android.gms.internal.ads.sp adConfig;
    public final LoadedAd loadedAd;

    public LifecycleAction(com.google.android.gms.internal.ads.xl source, com.google.android.gms.internal.ads.bi webView, com.google.android.gms.internal.ads.sp config, LoadedAd ad) {
		this.adWebView = webView;
		this.adConfig = config;
		this.loadedAd = ad;
	}

    @Override
    public final Object apply(Object obj) {
		if (adConfig.I) {
			adWebView.w0();
		}
		adWebView.t0();
		adWebView.onPause();
		return loadedAd.result();
	}
}
