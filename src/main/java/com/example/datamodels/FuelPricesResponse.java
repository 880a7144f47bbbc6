/*
 * Wraps one FuelPrices with the call's status code and message; data is null when the answer
 * carried none, so check it before use.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * Answer of the fuel prices call, cached for two hours.
 */
public class FuelPricesResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private FuelPrices data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public FuelPrices getData() {
        return data;
    }
}
