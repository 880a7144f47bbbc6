/*
 * Envelope of a status code, a message and one VehicleValuationResult. It can pass through an
 * Intent because every nested type, down to the option and price-range classes, is Serializable
 * too.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * Answer of the resale calculation. It travels to the result screen as an Intent extra.
 */
public class VehicleValuationDataResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private VehicleValuationResult data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public VehicleValuationResult getData() {
        return data;
    }
}
