package ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.daltabex.vehicleownerinfo.application.MyApplication;

import app.ads.NativeAdLoader;
import utils.AppUtils;

/**
 * Fills a native ad slot with MyApplication's native ad id. When no ad loads, the slot and its
 * placeholder image are hidden.
 */
public class AdLoader {

    public static void loadAd(Context context, RelativeLayout nativeAdLayout, View spaceImage) {
        NativeAdLoader.loadNativeAd(context, MyApplication.getInstance().nativeAdId, nativeAdLayout, spaceImage, AppUtils.isNetworkAvailable(context), null);
    }
}
