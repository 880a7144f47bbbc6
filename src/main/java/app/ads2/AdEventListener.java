package app.ads2;

import android.content.Context;
import android.text.TextUtils;

public final class AdEventListener implements hp0 {
    public final Context context;
    public final com.google.android.gms.internal.ads.og delegate;

    public AdEventListener(Context context, com.google.android.gms.internal.ads.og delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final void I(com.google.android.gms.internal.ads.jf event) {
    }

    @Override
    public final void X(ax1 params) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so in those cases
        // neither call runs. params.a.a.d is not checked, and delegate.i always runs before
        // delegate.u.
        if (!TextUtils.isEmpty(params.b.b.d)) {
            delegate.i(context, params.a.a.d);
            delegate.u(context, params.b.b.d);
        }
    }
}
