package k3;

/**
 * Stand-in for Google Mobile Ads' AdListener (R8 name k3.a_2). Every method does nothing until
 * overridden.
 */
public abstract class a_2 {
    // onAdFailedToLoad
    public void o(com.google.android.gms.ads.e_2 adError) {
    }

    // onAdLoaded
    public void q() {
    }

    // onAdClicked
    public void y() {
    }
}
