/*
 * All six values are strings, so prices and diffs are kept exactly as received; a caller that
 * needs arithmetic must parse them, and must allow for null when a field was absent.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * Today's prices of one city. A diff is signed text such as "+0.12" or "-0.30".
 */
public class FuelPrices implements Serializable {

    private String city;
    private String state;
    private String petrol;
    private String diesel;
    /**
     * The first character carries the sign, so a startsWith("-") test tells a fall from a rise
     * without parsing the number.
     */
    private String petrolPriceDiff;
    private String dieselPriceDiff;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPetrol() {
        return petrol;
    }

    public String getDiesel() {
        return diesel;
    }

    public String getPetrolPriceDiff() {
        return petrolPriceDiff;
    }

    public String getDieselPriceDiff() {
        return dieselPriceDiff;
    }
}
