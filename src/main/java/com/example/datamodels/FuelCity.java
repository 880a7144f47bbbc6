/*
 * Read-only city entry with no setters; implementing Serializable is what lets it be stored and
 * passed between screens as a single object.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * One city of the fuel city list; the picker returns it as an Intent extra and the prefs keep
 * the chosen one.
 */
public class FuelCity implements Serializable {

    /**
     * This is the numeric key, and it reads 0 when the source gave no id.
     */
    private int id;
    private String cityName;
    private String stateName;

    public int getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }
}
