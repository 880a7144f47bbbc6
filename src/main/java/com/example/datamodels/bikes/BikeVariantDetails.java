/*
 * Read-only container of three separate lists, one per tab, each holding attribute groups in the
 * order received. Any of them may be null when its section was absent, so each must be
 * null-checked on its own.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * The three tabs of the variant screen, each a list of attribute groups.
 */
public class BikeVariantDetails implements Serializable {

    private List<BikeVariantAttributes> overview;
    private List<BikeVariantAttributes> specifications;
    private List<BikeVariantAttributes> features;

    public List<BikeVariantAttributes> getOverview() {
        return overview;
    }

    public List<BikeVariantAttributes> getSpecifications() {
        return specifications;
    }

    public List<BikeVariantAttributes> getFeatures() {
        return features;
    }
}
