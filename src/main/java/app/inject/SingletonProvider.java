/*
 * Wraps a provider so its value is produced only once, using double-checked locking on a volatile
 * field, and then shared by every call to get.
 */
package app.inject;

import provider.ClientProvider;

public class SingletonProvider<T> implements ClientProvider<T> {


    public volatile ClientProvider<T> provider;

    public volatile Object instance;

    /**
     * A sentinel distinct from any value, so a null result still counts as resolved.
     */
    public static final Object UNINITIALIZED = new Object();

    public SingletonProvider(ClientProvider<T> provider) {
        instance = UNINITIALIZED;
        this.provider = provider;
    }

    // Resolves the value once; the provider is released afterwards
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object localInstance = instance;
        if(localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if(localInstance == UNINITIALIZED) {
                    localInstance = provider.get();
                    instance = localInstance;
                    // The provider is released for collection; it is never called again once
                    // instance no longer holds the sentinel.
                    provider = null;
                }
            }
        }
        return (T) localInstance;
    }
}
