/*
 * Plain mutable holder for one cache row: dlNo and dob record which lookup it was, and data holds
 * the whole answer as text that must be parsed back before use. Unlike the response classes it is
 * not Serializable, so it cannot go into an Intent extra as it stands.
 */
package com.example.datamodels;

/**
 * One cached licence lookup; data is the LicenseDetailsResponse as JSON. All fields stay null
 * when no row matched.
 */
public class LicenseDetailsDatabaseModel {

    private int id;
    private String dlNo;
    private String dob;
    private String data;

    public int getId() {
        return id;
    }

    public String getDlNo() {
        return dlNo;
    }

    public String getDob() {
        return dob;
    }

    public String getData() {
        return data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setData(String data) {
        this.data = data;
    }
}
