/*
 * Data of one variant as the model details call sends it; Serializable so it can be put in an
 * Intent extra.
 */
package com.example.datamodels.cars;

import java.io.Serializable;

/**
 * One variant of a car model, listed on the model screen and sent on to the variant screen.
 */
public class CarVariant implements Serializable {

    /**
     * Filled by Gson from the key of the same name; 0 when the key is absent.
     */
    private int id;
    private String variantName;
    /**
     * Price and displacement are kept as the text the backend sends, so no number parsing happens
     * here.
     */
    private String variantPrice;
    private String transmissionType;
    private String fuelType;
    private String engineDisplacement;

    public int getId() {
        return id;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getVariantPrice() {
        return variantPrice;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getEngineDisplacement() {
        return engineDisplacement;
    }
}
