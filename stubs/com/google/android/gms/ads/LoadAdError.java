package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError. Every load here ends with "no fill".
 */
public class LoadAdError extends AdError {
    // AdRequest.ERROR_CODE_NO_FILL
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
