/*
 * One headed group of labelled values in a variant details tab.
 */
package com.example.datamodels.cars;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of attributes (for example "Engine"). An empty instance is the list's ad spacer.
 */
public class CarVariantAttributes implements Serializable {

    private String key;
    /**
     * Null when the key is absent, as it is in the empty spacer instance.
     */
    private List<CarVariantAttribute> items;

    public String getKey() {
        return key;
    }

    public List<CarVariantAttribute> getItems() {
        return items;
    }
}
