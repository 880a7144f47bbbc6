package app.ads2;

import android.content.Context;

/**
 * A factory for {@link ub1} instances.
 */
public final class SessionFactory2 implements ml2 {

    public final zl2<Context> contextProvider;

    public final zl2<ux1> userProvider;

    public final zl2<ax1> configProvider;

    public final zl2<com.google.android.gms.internal.ads.sp> signalsProvider;

    public final zl2<com.google.android.gms.internal.ads.tl> tokenProvider;

    public final zl2<h12> storageProvider;

    public final zl2<String> sessionId;

    /**
     * Creates a new {@link SessionFactory2} with the given {@link zl2}.
     *
     * @param contextProvider    provides the app {@link Context}
     * @param userProvider       provides the {@link ux1}
     * @param configProvider     provides the {@link ax1}
     * @param signalsProvider    provides the {@link com.google.android.gms.internal.ads.sp}
     * @param tokenProvider      provides the {@link com.google.android.gms.internal.ads.tl}
     * @param storageProvider    provides the {@link h12}
     * @param sessionIdProvider  provides the string passed to the {@link ub1}
     */
    public SessionFactory2(
            zl2<Context> contextProvider,
            zl2<ux1> userProvider,
            zl2<ax1> configProvider,
            zl2<com.google.android.gms.internal.ads.sp> signalsProvider,
            zl2<com.google.android.gms.internal.ads.tl> tokenProvider,
            zl2<h12> storageProvider,
            zl2<String> sessionIdProvider) {
        // The providers are stored as given, and none of them is called until a().
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.signalsProvider = signalsProvider;
        this.tokenProvider = tokenProvider;
        this.storageProvider = storageProvider;
        this.sessionId = sessionIdProvider;
    }

    /**
     * This builds a new ub1 on every call. The casts require contextProvider to be an hy1,
     * configProvider an lj0 and signalsProvider an ij0, and these three are read through b().
     * AdsComponent4 passes lj0 and ij0 instances for the last two. Any other type throws
     * ClassCastException.
     */
    @Override
    public final Object a() {
        return new ub1(
                ((hy1) contextProvider).b(),
                userProvider.a(),
                ((lj0) configProvider).b(),
                ((ij0) signalsProvider).b(),
                tokenProvider.a(),
                storageProvider.a(),
                sessionId.a());
    }
}
