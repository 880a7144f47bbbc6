package app.ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.daltabex.vehicleownerinfo.R;
import callbacks.NativeAdListener;

/**
 * Loads one native ad into a container, replacing whatever it held.
 */
public class NativeAdLoader {

    public static void loadNativeAd(Context context, String adUnitId, RelativeLayout frameContainer, View progressBar, boolean isOnline, NativeAdListener callback) {

        // Clears the container before loading, so old content is gone even if this load fails.
        if (frameContainer.getChildCount() > 0) {
            frameContainer.removeAllViews();
        }

        k3.c_2 adLoader = new k3.c_2.a_2(context, adUnitId)
                .c(new x3.b_2.c_2() {
                    @Override
                    public void a(x3.b_2 unifiedNativeAd) {

                        // A new layout is inflated for each loaded ad and replaces the container's
                        // children.
                        View view = LayoutInflater.from(context).inflate(R.layout.ad_unified_300, null);

                        populateNativeAdView(unifiedNativeAd, (NativeAdView) view.findViewById(R.id.unified));
                        progressBar.setVisibility(View.GONE);
                        frameContainer.removeAllViews();
                        frameContainer.addView(view);
                        // An earlier failed load may have hidden the container.
                        frameContainer.setVisibility(View.VISIBLE);
                    }
                })
                .e(new k3.a_2() {
                    @Override
                    public void o(com.google.android.gms.ads.e_2 adError) {

                        // On failure the progress view and the container are hidden and the
                        // callback, which may be null, is notified.
                        progressBar.setVisibility(View.GONE);
                        frameContainer.setVisibility(View.GONE);

                        if (callback != null) {
                            callback.onAdFailed();
                        }

                    }

                    @Override
                    public void y() {
                        super.y();
                    }
                })
                .f(new m3.e_2.a_2()
                        .a())
                .a();

        adLoader.a(new k3.d_2.a_2().c());
    }

    /**
     * The asset views are registered before they are filled, and setNativeAd comes last so it sees
     * the finished view.
     */
    public static void populateNativeAdView(x3.b_2 nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());

        // A missing body or call to action is made INVISIBLE and keeps its space. A missing icon
        // is GONE and collapses.
        if (nativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }

        if (nativeAd.b() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.b());
            adView.getCallToActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("TAG", "onClick: Native");
                }
            });
        }

        if (nativeAd.d() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.d().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Binding errors are only printed, and the filled view stays in place.
        try {
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
