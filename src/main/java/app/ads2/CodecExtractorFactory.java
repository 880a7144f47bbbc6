/*
 * Returns a new one-element extractor array on each call, holding a fresh instance built from zero
 * and two nulls.
 */
package app.ads2;

public final class CodecExtractorFactory implements ExtractorSource {
    @Override
    public final com.google.android.gms.internal.ads.v1_2[] createExtractors() {
        return (new com.google.android.gms.internal.ads.v1_2[] {
            new com.google.android.gms.internal.ads.e2_2(0, null, null),
        });
    }
}
