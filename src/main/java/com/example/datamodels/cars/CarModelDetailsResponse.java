/*
 * Parsed answer of the car model details call, built by CarModelDetailsHandler.
 */
package com.example.datamodels.cars;

import java.io.Serializable;

/**
 * Answer of the car model details call.
 */
public class CarModelDetailsResponse implements Serializable {

    /**
     * There are no setters, so Gson fills these private fields by name, and absent keys stay 0 or
     * null.
     */
    private int statusCode;
    private String statusMessage;
    private CarModel details;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public CarModel getDetails() {
        return details;
    }
}
