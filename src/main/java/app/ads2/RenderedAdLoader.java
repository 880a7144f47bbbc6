package app.ads2;

import android.os.Bundle;

/**
 * Loads a rendered ad by building a fresh ad component for each request.
 */
public final class RenderedAdLoader extends AdRequestLoader<RenderedAd> {

	public final com.google.android.gms.internal.ads.ki loaderProvider;
	public final AdEventModule eventModule;
	public final RequestContextBuilder contextBuilder;
	public final RequestConfiguration requestConfig;

	public RenderedAdLoader(
			com.google.android.gms.internal.ads.ki loaderProvider,
			AdEventModule eventModule,
			RequestContextBuilder contextBuilder,
			RequestConfiguration requestConfig
	) {
		this.loaderProvider = loaderProvider;
		this.eventModule = eventModule;
		this.contextBuilder = contextBuilder;
		this.requestConfig = requestConfig;
	}

	@Override
	public final FutureResult<RenderedAd> load(RequestSpec requestSpec, Bundle extras) {
		AdComponentBuilder componentBuilder = loaderProvider.u();
		// This is the loader's single shared builder. Each load overwrites its spec and extras
		// before building, so those two values never carry over from an earlier call.
		contextBuilder.setRequestSpec(requestSpec);
		contextBuilder.setExtras(extras);
		componentBuilder.setRequestContext(contextBuilder.build());
		componentBuilder.setRequestConfiguration(requestConfig);
		componentBuilder.setEventModule(eventModule);
		// The renderer module is always created with null.
		componentBuilder.setRendererModule(new NativeRendererModule(null));
		// A new component is built per call, and the loader's own c() result is passed straight to
		// d().
		com.google.android.gms.internal.ads.yi<RenderedAd> loader = componentBuilder.build().adLoader();
		return loader.d(loader.c());
	}
}
