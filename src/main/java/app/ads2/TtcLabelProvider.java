/*
 * Supplies a new cc1 tagged "ttc" with two mq constants on each a() call, while b() returns the
 * instance from ac1.a().
 */
package app.ads2;

public final class TtcLabelProvider implements ml2 {
    public static TtcLabelProvider b() {
        return ac1.a();
    }

    @Override
    public final Object a() {
        return new cc1("ttc", com.google.android.gms.internal.ads.mq.SIGNALS,
                com.google.android.gms.internal.ads.mq.RENDERER);
    }
}
