/*
 * Read-only group: key is the heading and items are its rows. A spacer leaves both null, so items
 * must be null-checked before iterating.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of attributes (for example "Engine"). An empty instance is the list's ad spacer.
 */
public class BikeVariantAttributes implements Serializable {

    private String key;
    private List<BikeVariantAttribute> items;

    public String getKey() {
        return key;
    }

    public List<BikeVariantAttribute> getItems() {
        return items;
    }
}
