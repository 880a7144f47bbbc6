/*
 * Gathers a Context and a string through chained setters. zza() then builds a cc0 from the module
 * given at construction and those two values.
 */
package app.ads2;

import android.content.Context;

import java.util.Objects;

public final class ContextComponentBuilder implements nw1 {
    public Context b;
    public String c;
    public final jc0 a;

    public ContextComponentBuilder(jc0 module, ac0 ignored) {
        this.a = module;
    }

    @Override
    public final ow1 zza() {
        ul2.c(b, Context.class);
        // c is passed on as is, so it is null when v was never called.
        return new cc0(a, b, c, null);
    }

    @Override
    public final nw1 v(String str) {
        this.c = str;
        return this;
    }

    @Override
    public final nw1 a(Context context) {
        // Objects.requireNonNull throws NullPointerException on null, so b is never set to null
        // through this setter.
        Objects.requireNonNull(context);
        this.b = context;
        return this;
    }
}
