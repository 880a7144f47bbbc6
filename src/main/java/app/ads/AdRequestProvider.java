package app.ads;

import android.content.Context;

/**
 * Single place that builds ad requests. Each call returns a new request.
 */
public class AdRequestProvider {
    
    public k3.d_2 buildAdRequest(Context context) {
        return new k3.d_2.a_2().c();
    }
}
