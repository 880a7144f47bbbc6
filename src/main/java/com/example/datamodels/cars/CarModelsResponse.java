/*
 * Parsed answer of the car models call, built by CarModelsHandler with Gson.
 */
package com.example.datamodels.cars;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the car models call (by brand, or by price).
 */
public class CarModelsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    /**
     * Null when the body has no data key; an empty JSON array gives an empty list.
     */
    private List<CarModel> data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<CarModel> getData() {
        return data;
    }
}
