/*
 * Mutable history row, filled field by field through its setters; it is not Serializable. A spacer
 * has id 0 and null strings, so a null registrationNo tells it apart from a real row.
 */
package com.example.datamodels;

/**
 * One row of the challan search history. An empty instance is the list's ad spacer.
 */
public class SearchChallanHistory {

    private int id;
    private String registrationNo;
    /**
     * searchType is free text, and nothing here limits its values.
     */
    private String searchType;

    public int getId() {
        return id;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
