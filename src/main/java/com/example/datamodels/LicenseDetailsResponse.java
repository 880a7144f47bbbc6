/*
 * Immutable envelope: the constructor is the only place its three fields are set, which lets a
 * result built locally take the same shape as an API answer. details is whatever the caller
 * passed, null included.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * Answer of the licence call; the scraper's result is wrapped in the same form before it is
 * cached, so one parse reads both.
 */
public class LicenseDetailsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private LicenseDetails details;

    public LicenseDetailsResponse(int statusCode, String statusMessage, LicenseDetails details) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.details = details;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public LicenseDetails getDetails() {
        return details;
    }
}
