/*
 * Chained setters over g20, seeded with yy.I() in both constructors. While e is true, each setter
 * first calls i() and clears e, then passes its argument with the cast d to a static yy method (J,
 * K or L) and returns this.
 */
package app.ads2;

import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.g20;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.yy;

public final class XyBuilder extends g20<yy, XyBuilder>
        implements MessageBuilderMarker {

    public XyBuilder() {
        super(yy.I());
    }

    /**
     * The BuilderToken argument is not read.
     */
    public XyBuilder(BuilderToken factory) {
        super(yy.I());
    }

    public final XyBuilder setCount(int value) {
        if (e) {
            i();
            e = false;
        }
        yy.J((yy)d, value);

        return this;
    }

    public final XyBuilder setConfig(az value) {
        if (e) {
            i();
            e = false;
        }

        yy.K((yy)d, value);
        return this;
    }

    /**
     * Like the other setters, the e check runs before the write, and the argument reaches yy.L as
     * given.
     */
    public final XyBuilder setPayload(t10 value) {
        if (e) {
            i();
            e = false;
        }

        yy.L((yy)d, value);
        return this;
    }
}
