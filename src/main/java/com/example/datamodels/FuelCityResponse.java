/*
 * Wraps a status code and a status message around a list of FuelStateCities, each pairing a name
 * with FuelCity entries; only getters and toString are offered.
 */
package com.example.datamodels;

import java.io.Serializable;
import java.util.List;

public class FuelCityResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private List<FuelStateCities> data;

    public List<FuelStateCities> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        // A null data list prints as the text null rather than failing.
        return "FuelCityResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
