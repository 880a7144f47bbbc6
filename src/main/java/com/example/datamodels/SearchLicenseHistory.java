/*
 * Mutable row of the licence search history, set field by field through its setters. Unlike the
 * response classes it is not Serializable. A spacer has null strings and 0 for both id and
 * searchOrder, so its null dlNo, not its counter, tells it apart from a real row whose counter is
 * 0.
 */
package com.example.datamodels;

/**
 * One row of the licence search history. searchOrder is the recency counter; an empty
 * instance is the list's ad spacer.
 */
public class SearchLicenseHistory {

    private int id;
    private String dlNo;
    private String dob;
    private String name;
    /**
     * Sorting rows by this value in descending order puts the most recent search first.
     */
    private int searchOrder;

    public int getId() {
        return id;
    }

    public String getDlNo() {
        return dlNo;
    }

    public String getDob() {
        return dob;
    }

    public String getName() {
        return name;
    }

    public int getSearchOrder() {
        return searchOrder;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchOrder(int searchOrder) {
        this.searchOrder = searchOrder;
    }
}
