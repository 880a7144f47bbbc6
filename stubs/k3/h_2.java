package k3;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (R8 name k3.h_2). Every method does
 * nothing until overridden.
 */
public abstract class h_2 {
    // onAdDismissedFullScreenContent
    public void b() {
    }

    // onAdFailedToShowFullScreenContent
    public void c(com.google.android.gms.ads.a_2 adError) {
    }

    // onAdShowedFullScreenContent
    public void e() {
    }
}
