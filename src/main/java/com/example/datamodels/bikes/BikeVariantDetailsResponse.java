/*
 * Envelope of a status code, a message and one BikeVariantDetails. A null details means no tab has
 * data, while a non-null one may still hold null lists.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;

/**
 * Answer of the bike variant details call.
 */
public class BikeVariantDetailsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private BikeVariantDetails details;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public BikeVariantDetails getDetails() {
        return details;
    }
}
