/*
 * Read-only pair of strings. The value stays text even for numbers, so units and formatting come
 * exactly as received.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;

/**
 * One name and value row of a variant's attribute group.
 */
public class BikeVariantAttribute implements Serializable {

    private String attrName;
    private String attrValue;

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }
}
