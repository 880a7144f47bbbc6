/*
 * Read-only catalogue match that turns itself into the catalogue types the model screens take.
 * Each builder makes a new object on every call, copying the shared brand and model fields. Those
 * fields are ints and immutable strings, so changes to a result never reach this instance. The
 * caller chooses the car or bike builders, since nothing here records which applies.
 */
package com.example.datamodels;

import com.example.datamodels.bikes.BikeBrand;
import com.example.datamodels.bikes.BikeModel;
import com.example.datamodels.cars.CarBrand;
import com.example.datamodels.cars.CarModel;

import java.io.Serializable;

/**
 * The catalogue model that a registration record matched: enough to open its model screen.
 */
public class VehicleInfo implements Serializable {

    private int brandId;
    private String brandName;
    private int modelId;
    private String modelName;
    private String imageUrl;

    public String getBrandName() {
        return brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CarBrand getShortCarBrand() {
        return new CarBrand(brandId, brandName);
    }

    /**
     * The built model reuses imageUrl as its list image and leaves images, colours and variants
     * null, so the model screen must load them by id.
     */
    public CarModel getCarModel() {
        return new CarModel(modelId, modelName, brandName, imageUrl);
    }

    public BikeBrand getShortBikeBrand() {
        return new BikeBrand(brandId, brandName);
    }

    public BikeModel getBikeModel() {
        return new BikeModel(modelId, modelName, brandName, imageUrl);
    }
}
