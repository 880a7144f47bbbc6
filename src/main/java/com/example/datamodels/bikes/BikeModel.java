/*
 * One class serves three shapes: a list item, a full details answer, and the short model built
 * from a vehicle record. They are told apart only by which fields are set. The four-argument
 * constructor fills what a model screen needs to start, leaving images, colours and variants null
 * and both flags false until the details load.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * One bike model. The models list fills id, names, price and image; the details call adds the
 * image carousel, the badges, colours and variants. An empty instance is the list's ad spacer.
 */
public class BikeModel implements Serializable {

    private int id;
    private String bikeModelName;
    private String brandName;
    private String exShowroomPrice;
    private String imageUrl;
    // Image URLs of the details screen's carousel.
    private String[] images;
    /**
     * Read through isBS6Compliant, whose name differs in case from the field; both flags read
     * false when unset, so a short model shows neither badge.
     */
    private boolean bs6Compliant;
    private boolean discontinued;
    private List<BikeColor> colors;
    private List<BikeVariant> variants;

    public BikeModel() {
    }

    /**
     * Builds the model that a vehicle's info card hands to the model screen, which loads the rest
     * by id.
     */
    public BikeModel(int id, String bikeModelName, String brandName, String imageUrl) {
        this.id = id;
        this.bikeModelName = bikeModelName;
        this.brandName = brandName;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public String getBikeModelName() {
        return bikeModelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getExShowroomPrice() {
        return exShowroomPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String[] getImages() {
        return images;
    }

    public boolean isBS6Compliant() {
        return bs6Compliant;
    }

    public boolean isDiscontinued() {
        return discontinued;
    }

    public List<BikeColor> getColors() {
        return colors;
    }

    public List<BikeVariant> getVariants() {
        return variants;
    }
}
