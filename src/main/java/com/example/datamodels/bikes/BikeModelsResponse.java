/*
 * Envelope of a status code, a message and a list of BikeModel items. The same shape serves both
 * ways of listing, and data is null, not empty, when no list came.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the bike models call (by brand, or by price).
 */
public class BikeModelsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private List<BikeModel> data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<BikeModel> getData() {
        return data;
    }
}
