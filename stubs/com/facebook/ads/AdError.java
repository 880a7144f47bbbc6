/*
 * Lacks getErrorCode(), which the real Audience Network AdError provides.
 */
package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError. Every load here ends with "No fill".
 */
public class AdError {
    // AdError.NO_FILL_ERROR_CODE
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");

    public int errorCode;
    public String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
