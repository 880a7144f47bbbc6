/*
 * Lacks the library's getCode() method.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError: a code and a message.
 */
public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
