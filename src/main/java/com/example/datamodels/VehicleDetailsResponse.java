/*
 * Envelope of a status code, a message and one VehicleDetails. It can pass through an Intent
 * because VehicleDetails and the VehicleInfo inside it are Serializable as well.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * Answer of the vehicle details call. It travels to the details screen as an Intent extra.
 */
public class VehicleDetailsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private VehicleDetails details;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public VehicleDetails getDetails() {
        return details;
    }
}
