/*
 * Holds a status code, a status message and a list of ChallanDetails, all read through getters;
 * toString renders the three values on one line.
 */
package com.example.datamodels;

import java.io.Serializable;
import java.util.List;

public class ChallanDetailsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    /**
     * No setter or constructor assigns this list, so it stays null unless the field is filled
     * directly, for example when a Serializable instance is restored.
     */
    private List<ChallanDetails> details;

    public List<ChallanDetails> getDetails() {
        return details;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        return "ChallanDetailsResponse{" +
                "statusCode=" + statusCode +
                ", statusMessage='" + statusMessage + '\'' +
                ", details=" + details +
                '}';
    }
}
