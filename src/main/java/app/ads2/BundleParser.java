/*
 * Casts its input to Bundle, which throws ClassCastException for any other type, transforms it
 * through q3.p_2.d().S and returns the delegate's result.
 */
package app.ads2;

import android.os.Bundle;

import org.json.JSONException;

public final class BundleParser implements com.google.android.gms.internal.ads.ru {
    public final pp1 delegate;

    public BundleParser(pp1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ya2 a(Object input) throws JSONException {
        Bundle bundle = (Bundle) input;
        return delegate.a(q3.p_2.d().S(bundle));
    }
}
