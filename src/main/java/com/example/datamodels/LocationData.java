/*
 * Carries an IP address with country, country code, region, region name and city, all as strings
 * read through getters; toString quotes each value.
 */
package com.example.datamodels;

import java.io.Serializable;

public class LocationData implements Serializable {

    private String ipAddress;
    private String country;
    private String countryCode;
    /**
     * region and regionName are stored and returned separately; neither getter falls back to the
     * other when one is null.
     */
    private String region;
    private String regionName;
    private String city;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }


    public String getCountryCode() {
        return countryCode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    @Override
    public String toString() {
        // Null fields still get quotes, so a missing city prints as city='null'.
        return "LocationData{" +
                "ipAddress='" + ipAddress + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", region='" + region + '\'' +
                ", regionName='" + regionName + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
