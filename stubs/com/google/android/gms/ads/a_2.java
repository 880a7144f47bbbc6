package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError (R8 name a_2): a code and a message.
 */
public class a_2 {
    public int code;
    public String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // getMessage()
    public String c() {
        return message;
    }
}
