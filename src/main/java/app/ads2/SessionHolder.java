/*
 * Exposes one kd0 instance, created when the class loads and returned by every get() call.
 */
package app.ads2;

public final class SessionHolder {
    public static final kd0 INSTANCE = new kd0();

    public static kd0 get() {
        return INSTANCE;
    }
}
