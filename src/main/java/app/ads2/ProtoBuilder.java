/*
 * Builds an oz through chained setters, starting from oz.G(). setPayload, setHeader and setVersion
 * each write one value into the oz held in d, through oz.H, oz.I or oz.K, and return this. Each
 * setter first checks the inherited flag e, then calls i() and clears e. That step therefore runs
 * once before the first write after e is set. The zd2 constructor ignores its argument and starts
 * the same way as the no-argument one.
 */
package app.ads2;

public final class ProtoBuilder extends com.google.android.gms.internal.ads.g20<com.google.android.gms.internal.ads.oz, ProtoBuilder> implements bj2 {
    public ProtoBuilder() {
        super(com.google.android.gms.internal.ads.oz.G());
    }
    public final ProtoBuilder setPayload(com.google.android.gms.internal.ads.rz payload) {
        if (e) {
            i();
            e = false;
        }
        com.google.android.gms.internal.ads.oz.H((com.google.android.gms.internal.ads.oz) this.d, payload);
        return this;
    }

    public ProtoBuilder(zd2 marker) {
        super(com.google.android.gms.internal.ads.oz.G());
    }

    public final ProtoBuilder setHeader(com.google.android.gms.internal.ads.mz header) {
        if (e) {
            i();
            e = false;
        }
        com.google.android.gms.internal.ads.oz.I((com.google.android.gms.internal.ads.oz) this.d, header);
        return this;
    }

    public final ProtoBuilder setVersion(int version) {
        if (e) {
            i();
            e = false;
        }
        com.google.android.gms.internal.ads.oz.K((com.google.android.gms.internal.ads.oz) this.d, version);
        return this;
    }
}
