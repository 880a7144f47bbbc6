/*
 * Holds one SingletonValue created at class initialization and shared by all callers.
 */
package app.ads2;

public final class SingletonHolder {
    public static final SingletonValue INSTANCE = new SingletonValue();

    public static SingletonValue getInstance() {
        return INSTANCE;
    }
}
