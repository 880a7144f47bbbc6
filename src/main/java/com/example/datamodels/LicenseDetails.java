/*
 * Mutable licence record. The setters let a caller fill it one field at a time, and the getters
 * serve the cache and the JSON paths. isEmptyResponse is the only logic: it treats null and
 * whitespace-only text alike, so a record is reported empty when both its name and its status are
 * blank, even if licenseNo or other fields are set.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * A driving licence as the API or the portal scraper gives it. It is cached and pushed as JSON,
 * so the keys are the field names.
 */
public class LicenseDetails implements Serializable {

    /**
     * Every field is a string, dates included, so no date format or value range is checked here.
     */
    private String licenseNo;
    private String dob;
    private String holderName;
    private String gender;
    private String dateOfIssue;
    private String currentStatus;
    private String lastTransactionAt;
    private String validFrom;
    private String validTo;
    private String vehicleClass;
    private String rtoCode;

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getDob() {
        return dob;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfIssue() {
        return dateOfIssue;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getLastTransactionAt() {
        return lastTransactionAt;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getRtoCode() {
        return rtoCode;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateOfIssue(String dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setLastTransactionAt(String lastTransactionAt) {
        this.lastTransactionAt = lastTransactionAt;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public void setRtoCode(String rtoCode) {
        this.rtoCode = rtoCode;
    }

    /**
     * True when no holder name and no status came back, which is how an unknown licence answers.
     */
    public boolean isEmptyResponse() {
        // Both tests must be blank for true. A name of "  " with a null status gives true, but a
        // status of "ACTIVE" with no name gives false. The null test comes first, so trim() never
        // runs on null, and trim() makes text of only spaces count as blank.
        return (holderName == null || holderName.trim().isEmpty())
                && (currentStatus == null || currentStatus.trim().isEmpty());
    }
}
