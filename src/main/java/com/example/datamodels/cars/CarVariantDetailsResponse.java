/*
 * Parsed answer of the car variant details call, built by CarVariantDetailsHandler.
 */
package com.example.datamodels.cars;

import java.io.Serializable;

/**
 * Answer of the car variant details call.
 */
public class CarVariantDetailsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    /**
     * No setters; Gson fills these by name and leaves absent keys at 0 or null.
     */
    private CarVariantDetails details;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public CarVariantDetails getDetails() {
        return details;
    }
}
