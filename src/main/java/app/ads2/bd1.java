/*
 * Applies a stored boolean and an sl to a database: a(Object) casts its argument to
 * SQLiteDatabase, hands both to a.b, and returns null.
 */
package app.ads2;

import android.database.sqlite.SQLiteDatabase;

public final class bd1 implements com.google.android.gms.internal.ads.jq {
    public final com.google.android.gms.internal.ads.sl a;
    public final boolean b;

    public bd1(com.google.android.gms.internal.ads.sl helper, boolean reset) {
        this.a = helper;
        this.b = reset;
    }

    @Override
    public final Object a(Object sql) throws Exception {
        // An argument that is not an SQLiteDatabase makes the cast throw ClassCastException before
        // a.b runs.
        a.b(b, (SQLiteDatabase) sql);
        return null;
    }
}
