/*
 * Body of the variant details answer: one list of attribute groups per tab, filled by Gson from
 * the keys overview, specifications and features.
 */
package com.example.datamodels.cars;

import java.io.Serializable;
import java.util.List;

/**
 * The three tabs of the variant screen, each a list of attribute groups.
 */
public class CarVariantDetails implements Serializable {

    /**
     * A tab whose key is absent stays null rather than becoming an empty list.
     */
    private List<CarVariantAttributes> overview;
    private List<CarVariantAttributes> specifications;
    private List<CarVariantAttributes> features;

    public List<CarVariantAttributes> getOverview() {
        return overview;
    }

    public List<CarVariantAttributes> getSpecifications() {
        return specifications;
    }

    public List<CarVariantAttributes> getFeatures() {
        return features;
    }
}
