package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError (R8 name e_2). Every load here ends with "no fill".
 */
public class e_2 extends a_2 {
    // AdRequest.ERROR_CODE_NO_FILL
    public static final int ERROR_CODE_NO_FILL = 3;

    public e_2(int code, String message) {
        super(code, message);
    }

    public static e_2 noFill() {
        return new e_2(ERROR_CODE_NO_FILL, "No fill.");
    }
}
