/*
 * Holds one shared zero-length byte array, which can be reused because it has no elements to
 * change.
 */
package app.ads2;

public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
