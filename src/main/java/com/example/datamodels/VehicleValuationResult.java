/*
 * Read-only result that pairs the price ranges with the five options they were computed for. Each
 * option is kept as a whole ResaleValueVehicleData, so names can be shown without a second lookup.
 * The list keeps the order and count it arrived with; nothing here sorts it or ties it to the
 * three conditions.
 */
package com.example.datamodels;

import java.io.Serializable;
import java.util.List;

/**
 * The valuation with the options it was computed for, shown by the result screen.
 */
public class VehicleValuationResult implements Serializable {

    private List<VehicleValuationData> priceValuations;
    private ResaleValueVehicleData selectedBrand;
    private ResaleValueVehicleData selectedModel;
    private ResaleValueVehicleData selectedYear;
    private ResaleValueVehicleData selectedVariant;
    /**
     * This is the km option that was chosen. If it was built with the String constructor, only its
     * kmDriven is set.
     */
    private ResaleValueVehicleData selectedKmDriven;

    public List<VehicleValuationData> getPriceValuations() {
        return priceValuations;
    }

    public ResaleValueVehicleData getSelectedBrand() {
        return selectedBrand;
    }

    public ResaleValueVehicleData getSelectedModel() {
        return selectedModel;
    }

    public ResaleValueVehicleData getSelectedYear() {
        return selectedYear;
    }

    public ResaleValueVehicleData getSelectedVariant() {
        return selectedVariant;
    }

    public ResaleValueVehicleData getSelectedKmDriven() {
        return selectedKmDriven;
    }
}
