/*
 * Bundles top and bottom category lists, a location-fetch flag, a LocationData and groups of
 * TrendingPersonList entries; every field is read through a getter and printed together by
 * toString.
 */
package com.example.datamodels;

import java.io.Serializable;
import java.util.List;

public class InitData implements Serializable {

    private List<TopBottomCategory> topCategories;
    private List<TopBottomCategory> bottomCategories;
    /**
     * As a primitive boolean, this flag is false whenever it is never set.
     */
    private boolean locationFetchEnabled;
    /**
     * This may be null whatever the flag says; nothing in this class ties locationFetchEnabled to
     * the presence of a location.
     */
    private LocationData location;
    private List<TrendingPersonList> trendingPersons;

    public List<TopBottomCategory> getBottomCategories() {
        return bottomCategories;
    }

    public LocationData getLocation() {
        return location;
    }

    public List<TopBottomCategory> getTopCategories() {
        return topCategories;
    }

    public List<TrendingPersonList> getTrendingPersons() {
        return trendingPersons;
    }

    public boolean isLocationFetchEnabled() {
        return locationFetchEnabled;
    }

    @Override
    public String toString() {
        return "InitData{" +
                "topCategories=" + topCategories +
                ", bottomCategories=" + bottomCategories +
                ", locationFetchEnabled=" + locationFetchEnabled +
                ", location=" + location +
                ", trendingPersons=" + trendingPersons +
                '}';
    }
}
