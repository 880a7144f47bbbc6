package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' AdSize: a width and height in dp.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    // full width, automatic height
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Height is always 50 dp here; the real method derives it from the width and the screen.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    // an automatic height counts as 50 dp
    public int getHeightInPixels(Context context) {
        int heightDp = height < 0 ? 50 : height;
        return (int) (heightDp * context.getResources().getDisplayMetrics().density);
    }
}
