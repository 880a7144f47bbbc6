/*
 * Supplies the default AdMob request that AdBannerView loads its banners with.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdRequestProvider {
    
    public AdRequest buildAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
