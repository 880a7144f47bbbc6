/*
 * Returns a new ic1 on every get(), built from the context the stored provider supplies.
 */
package app.ads2;

import android.content.Context;

public final class ProviderFactory implements Provider<ic1> {
    public final zl2<Context> contextProvider;

    public ProviderFactory(zl2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ic1 get() {
        // The cast throws ClassCastException unless the provider is an hy1.
        Context context = ((hy1) contextProvider).b();
        return new ic1(context);
    }
}
