package t3;

/**
 * Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (R8 name t3.b_2). Every method does
 * nothing until overridden.
 */
public abstract class b_2 {
    // onAdFailedToLoad
    public void a(com.google.android.gms.ads.e_2 adError) {
    }

    // onAdLoaded
    public void b(a_2 ad) {
    }
}
