/*
 * Envelope of a status code, a message and the brand list. A null data means no list came, which
 * differs from an empty one; because the elements are Serializable, the whole answer can be passed
 * on.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the bike brands call.
 */
public class BikeBrandsResponse implements Serializable {

    private int statusCode;
    private String statusMessage;
    private List<BikeBrand> data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<BikeBrand> getData() {
        return data;
    }
}
