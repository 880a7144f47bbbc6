/*
 * Envelope of a status code, a message and one InitData payload. Passing the whole answer as a
 * Serializable object also needs InitData to be Serializable whenever data is non-null.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * Answer of the init data call, kept in prefs and passed to the home screen.
 */
public class InitDataResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private InitData data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public InitData getData() {
        return data;
    }
}
