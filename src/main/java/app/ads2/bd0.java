/*
 * Holds one cd0 made when the class initializes, and a() returns that same instance on every call.
 */
package app.ads2;

public final class bd0 {
    public static final cd0 a = new cd0();

    public static cd0 a() {
        return a;
    }
}
