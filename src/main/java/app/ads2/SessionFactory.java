/*
 * Provider that builds a new AdSession on each call from the ad context, JSON and format sources,
 * tagging it with a fresh random UUID and a native flag.
 */
package app.ads2;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionFactory implements Provider {

	public final ValueSource<com.google.android.gms.internal.ads.sp> settingsProvider;
	public final ValueSource<AdContext> contextProvider;
	public final ValueSource<JSONObject> jsonProvider;
	public final ValueSource<String> formatProvider;

	public SessionFactory(ValueSource<com.google.android.gms.internal.ads.sp> settingsProvider,
						  ValueSource<AdContext> contextProvider,
						  ValueSource<JSONObject> jsonProvider,
						  ValueSource<String> formatProvider) {
		this.settingsProvider = settingsProvider;
		this.contextProvider = contextProvider;
		this.jsonProvider = jsonProvider;
		this.formatProvider = formatProvider;
	}

	@Override
	public final Object get() {
		((AdConfigFactory) settingsProvider).create();
		// The settings and context sources are cast to their factory classes, so any other
		// ValueSource implementation here fails with ClassCastException.
		AdContext adContext = ((AdContextFactory) contextProvider).create();
		JSONObject json = jsonProvider.get();
		String format = formatProvider.get();
		// Only the exact lowercase string native sets the flag; a null format gives false.
		boolean isNative = "native".equals(format);
		runtime.Services.utilities();
		return new AdSession(UUID.randomUUID().toString(), adContext, format, json, false, isNative);
	}
}
