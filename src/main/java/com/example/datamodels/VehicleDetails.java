/*
 * Read-only registration record with no setters, so fields keep their defaults unless the instance
 * arrives filled. Dates, weights and capacities are all kept as text exactly as received. The only
 * logic, identifyVehicleType, maps the free-text vehicleClass to one of two drawable ids by
 * substring matching; vehicleType and vehicleInfo play no part in that choice. Because it is
 * Serializable, the nested VehicleInfo must be Serializable too for the record to travel whole,
 * and it is.
 */
package com.example.datamodels;

import com.daltabex.vehicleownerinfo.R;

import java.io.Serializable;
import java.util.Locale;

/**
 * The registration record of one vehicle. vehicleType ("car_models" or "bike_models") and
 * vehicleInfo link it to the catalogue when the model is known.
 */
public class VehicleDetails implements Serializable {

    /**
     * Every string field reads null when the answer omitted it, so any formatting code has to
     * allow for null.
     */
    private String registrationNo;
    private String ownerName;
    private String makerModel;
    private String registrationDate;
    private String registrationAuthority;
    private String vehicleClass;
    private String fuelType;
    private String fuelNorms;
    private String engineNo;
    private String chassisNo;
    private String insuranceUpto;
    private String insuranceCompany;
    private String fitnessUpto;
    private String ownership;
    private String ownershipDesc;
    private String financierName;
    private String vehicleColor;
    private String seatCapacity;
    private String roadTaxPaidUpto;
    private String pucUpto;
    private String unloadWeight;
    private String bodyTypeDesc;
    private String manufactureMonthYear;
    private String rcStatus;
    // How many times this number has been looked up.
    private int searchCount;
    /**
     * This field comes with the record and is never derived from vehicleClass here;
     * identifyVehicleType ignores it.
     */
    private String vehicleType;
    /**
     * This field is not filled here. When it is null, calling its builder methods through
     * getVehicleInfo() throws NullPointerException.
     */
    private VehicleInfo vehicleInfo;

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMakerModel() {
        return makerModel;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getFitnessUpto() {
        return fitnessUpto;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getOwnershipDesc() {
        return ownershipDesc;
    }

    public String getFinancierName() {
        return financierName;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public String getSeatCapacity() {
        return seatCapacity;
    }

    public String getRoadTaxPaidUpto() {
        return roadTaxPaidUpto;
    }

    public String getPucUpto() {
        return pucUpto;
    }

    public String getUnloadWeight() {
        return unloadWeight;
    }

    public String getBodyTypeDesc() {
        return bodyTypeDesc;
    }

    public String getManufactureMonthYear() {
        return manufactureMonthYear;
    }

    public String getRcStatus() {
        return rcStatus;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    /**
     * The drawable for the vehicle's type: two-wheeler classes (motor cycle, scooter, moped) get the
     * bike picture, every other class the car picture.
     */
    public int identifyVehicleType() {
        // A null class becomes "", which matches none of the tests and so falls through to the car
        // drawable. Locale.US keeps lower-casing the same on devices whose default locale has
        // other case rules, such as Turkish with its dotted I.
        String type = vehicleClass == null ? "" : vehicleClass.toLowerCase(Locale.US);
        // These are plain substring tests. "MOTOR CYCLE WITH GEAR" lowercases to contain "cycle"
        // and returns the bike drawable, and "M-Cycle/Scooter(2WN)" matches on several words,
        // while "Motor Car" matches none and returns the car drawable.
        if (type.contains("cycle") || type.contains("scooter") || type.contains("moped") || type.contains("2w"))
            return R.drawable.ic_default_bike;
        return R.drawable.ic_default_car;
    }
}
