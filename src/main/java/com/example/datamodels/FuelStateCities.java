/*
 * Pairs a name with a list of FuelCity entries, both set once in the constructor and read back
 * through getters.
 */
package com.example.datamodels;

import java.io.Serializable;
import java.util.List;

public class FuelStateCities implements Serializable {

    private String name;
    private List<FuelCity> cityList;

    public FuelStateCities(String name, List<FuelCity> cityList) {
        this.name = name;
        // The list reference is stored as given, so later changes to the caller's list show
        // through getCityList.
        this.cityList = cityList;
    }

    public List<FuelCity> getCityList() {
        return cityList;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "FuelStateCities{" +
                "name='" + name + '\'' +
                ", cityList=" + cityList +
                '}';
    }
}
