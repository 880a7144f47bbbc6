/*
 * Envelope of a status code, a message and the option list for one calculator step. A null data
 * means the answer carried no list, which differs from an empty list of options.
 */
package com.example.datamodels;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the resale options call.
 */
public class ResaleValueVehicleDataResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private List<ResaleValueVehicleData> data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<ResaleValueVehicleData> getData() {
        return data;
    }
}
