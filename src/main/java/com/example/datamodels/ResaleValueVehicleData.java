/*
 * One class, and one list type, serves every step of the resale calculator: brands, models, years,
 * variants and km ranges. Only the fields of the current step are set, and the rest stay null or
 * 0. The no-argument constructor leaves everything unset.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * One option of the resale calculator: a brand, model, year, variant or km range, depending
 * on the step that asked for it. The chosen ones come back in the valuation.
 */
public class ResaleValueVehicleData implements Serializable {

    private String vehicleType;
    private int brandId;
    private String brandName;
    private int modelId;
    private String modelName;
    /**
     * year is kept as text, not as a number, so it is passed on and shown as received.
     */
    private String year;
    private int variantId;
    private String variantName;
    /**
     * This is the only field the String constructor sets. An option built that way has a null
     * vehicleType and null names, and brandId, modelId and variantId all read 0.
     */
    private String kmDriven;

    public ResaleValueVehicleData() {
    }

    /**
     * A km range option, which the calculator builds itself.
     */
    public ResaleValueVehicleData(String kmDriven) {
        this.kmDriven = kmDriven;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getYear() {
        return year;
    }

    public int getVariantId() {
        return variantId;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getKmDriven() {
        return kmDriven;
    }
}
