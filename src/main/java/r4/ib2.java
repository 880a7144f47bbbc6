/*
 * Exposes a single static helper that returns the Throwable obtained by calling a() on the given
 * hb2.
 */
package r4;

public final class ib2 {

    public static Throwable a(hb2 holder) {
        return holder.a();
    }

}
