/*
 * Read-only variant summary whose price, power, weight and displacement are all text kept as
 * received, so comparing or sorting them by number needs parsing first. Its Serializable form lets
 * one variant go into an Intent extra, and id, its only numeric field, reads 0 when unset.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;

/**
 * One variant of a bike model, listed on the model screen and sent on to the variant screen.
 */
public class BikeVariant implements Serializable {

    private int id;
    private String variantName;
    private String variantPrice;
    private String maxPower;
    private String kerbWeight;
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

    public String getMaxPower() {
        return maxPower;
    }

    public String getKerbWeight() {
        return kerbWeight;
    }

    public String getEngineDisplacement() {
        return engineDisplacement;
    }
}
