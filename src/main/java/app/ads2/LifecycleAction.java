package app.ads2;

public final class LifecycleAction implements ResultFunction {

    public final com.google.android.gms.internal.ads.bi adWebView;
    public final com.google.android.gms.internal.ads.sp adConfig;
    public final LoadedAd loadedAd;

    /**
     * The first argument is not stored.
     */
    public LifecycleAction(com.google.android.gms.internal.ads.xl source, com.google.android.gms.internal.ads.bi webView, com.google.android.gms.internal.ads.sp config, LoadedAd ad) {
		this.adWebView = webView;
		this.adConfig = config;
		this.loadedAd = ad;
	}

    /**
     * The input object is ignored. w0 runs only when config.I is set; t0 and onPause always run
     * before the ad result is returned.
     */
    @Override
    public final Object apply(Object obj) {
		com.google.android.gms.internal.ads.bi webView = this.adWebView;
		com.google.android.gms.internal.ads.sp config = this.adConfig;
		LoadedAd ad = this.loadedAd;
		if (config.I) {
			webView.w0();
		}
		webView.t0();
		webView.onPause();
		return ad.result();
	}
}
