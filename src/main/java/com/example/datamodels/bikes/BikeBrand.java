/*
 * Catalogue brand with two ways to be made. The empty constructor is for instances filled from an
 * answer, and the two-argument one builds a short brand. A short brand leaves imageUrl null, so
 * any place showing its logo must allow for that.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;

/**
 * One brand of the bike catalogue. It travels to the models screen as an Intent extra.
 */
public class BikeBrand implements Serializable {

    private int id;
    private String brandName;
    private String imageUrl;

    public BikeBrand() {
    }

    /**
     * Builds the short brand (id and name) that a vehicle's info card hands to the model screen.
     */
    public BikeBrand(int id, String brandName) {
        this.id = id;
        this.brandName = brandName;
    }

    public int getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
