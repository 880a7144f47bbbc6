/*
 * Envelope around one fully loaded BikeModel. details is null when the answer had none, so its
 * images, colours and variants can only be reached after a null check.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;

/**
 * Answer of the bike model details call.
 */
public class BikeModelDetailsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private BikeModel details;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public BikeModel getDetails() {
        return details;
    }
}
