/*
 * Maps a response whose JSON keys "status" and "message" feed statusCode and statusMessage through
 * Gson's SerializedName, plus a nested ExternalVehicleDetails result; getters expose each value.
 */
package com.example.datamodels;

import com.google.gson.annotations.SerializedName;

public class ExternalVehicleDetailsResponse {

    @SerializedName("status")
    private int statusCode;
    @SerializedName("message")
    private String statusMessage;
    /**
     * Without an annotation, Gson binds this field to the JSON key named result.
     */
    private ExternalVehicleDetails result;

    public ExternalVehicleDetails getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "ExternalVehicleDetailsResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", result=" + result +
                '}';
    }
}
