/*
 * Runs one-time setup when the class loads. It creates by and zx instances, stores the first
 * h00.D() result in a and discards two more, and passes a cy and an fy to kw.e. It then calls
 * mw.a() and, only when yb2.a() is false, passes a new zx, a new by and true to kw.d.
 */
package app.ads2;

import com.google.android.gms.internal.ads.mw;

import java.security.GeneralSecurityException;

public final class bc2 {
    @Deprecated
    public static final com.google.android.gms.internal.ads.h00 a;

    static {
        new com.google.android.gms.internal.ads.by();
        new com.google.android.gms.internal.ads.zx();
        a = com.google.android.gms.internal.ads.h00.D();
        com.google.android.gms.internal.ads.h00.D();
        com.google.android.gms.internal.ads.h00.D();

        try {
            com.google.android.gms.internal.ads.kw.e(new com.google.android.gms.internal.ads.cy());
            com.google.android.gms.internal.ads.kw.e(new com.google.android.gms.internal.ads.fy());
            mw.a();
            if (!yb2.a()) {
                com.google.android.gms.internal.ads.kw.d(new com.google.android.gms.internal.ads.zx(),
                        new com.google.android.gms.internal.ads.by(), true);
            }
        } catch (GeneralSecurityException e) {
            // Wrapping the GeneralSecurityException makes class initialization fail, so the first
            // use of bc2 throws this error and later uses throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
