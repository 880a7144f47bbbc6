/*
 * Keeps the given a2_2 in a public final field; the wc argument is accepted but never stored.
 */
package app.ads2;

/**
 * Holds a {@link com.google.android.gms.internal.ads.a2_2}.
 */
public final class ConfigHolder2 {

    public final com.google.android.gms.internal.ads.a2_2 configuration;

    public ConfigHolder2(
            com.google.android.gms.internal.ads.a2_2 configuration, wc configSource) {
        this.configuration = configuration;
    }
}
