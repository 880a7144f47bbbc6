/*
 * Envelope of a status code, a message and the brand list. A null data means no list came, which
 * differs from an empty one.
 */
package com.example.datamodels.cars;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the car brands call.
 */
public class CarBrandsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private List<CarBrand> data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<CarBrand> getData() {
        return data;
    }
}
