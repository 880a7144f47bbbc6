/*
 * Applies cookie commands from a parameter map to the WebView cookie manager for the
 * flag-configured cookie domain. With a clear key it rewrites every existing cookie's name with a
 * flag-set suffix; otherwise it sets the given cookie string.
 */
package app.ads2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CookieHandler implements ParameterHandler {

	public final CookieManager cookieManager;

	public CookieHandler(Context context) {
		this.cookieManager = runtime.Services.webViews().cookieManager(context);
	}

	@Override
	public final void handle(Map<String, String> parameters) {
		// The cookie manager may be absent, in which case every call does nothing.
		if (cookieManager == null) {
			return;
		}
		if (parameters.get("clear") != null) {
			String gmsgHost = (String) FlagRegistry.instance().value(Flags.cookieDomain);
			String cookies = cookieManager.getCookie(gmsgHost);
			if (cookies != null) {
				// The cookie header is split on semicolons. For each entry, the first piece of its
				// split on '=' is taken as the name, and name plus suffix is written back, or the
				// bare name when the suffix is empty.
				List<String> entries = TextSplitter.on(CharPattern.single(';')).splitToList(cookies);
				for (int i = 0; i < entries.size(); i++) {
					String entry = entries.get(i);
					Iterator<String> iterator = TextSplitter.on(CharPattern.single('=')).split(entry).iterator();
					Objects.requireNonNull(iterator);
					if (iterator.hasNext()) {
						String name = String.valueOf(iterator.next());
						String suffix = String.valueOf((String) FlagRegistry.instance().value(Flags.clearedCookieSuffix));
						cookieManager.setCookie(gmsgHost, suffix.length() != 0 ? name.concat(suffix) : new String(name));
					} else {
						throw new IndexOutOfBoundsException(new StringBuilder(91).append("position (0) must be less than the number of elements that remained (").append(0).append(")").toString());
					}
				}
			}
		} else {
			String cookie = parameters.get("cookie");
			// Null or empty cookie values are skipped.
			if (!TextUtils.isEmpty(cookie)) {
				cookieManager.setCookie((String) FlagRegistry.instance().value(Flags.cookieDomain), cookie);
			}
		}
	}
}
