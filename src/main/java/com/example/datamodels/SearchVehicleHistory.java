/*
 * Mutable row of the vehicle search history, set field by field through its setters; it is not
 * Serializable. A spacer keeps null strings and 0 ints, so a null registrationNo marks it, while
 * searchOrder alone cannot. Sorting real rows by searchOrder in descending order lists the latest
 * search first.
 */
package com.example.datamodels;

/**
 * One row of the vehicle search history: the number searched and its owner's name. An empty
 * instance is the list's ad spacer.
 */
public class SearchVehicleHistory {

    private int id;
    private String registrationNo;
    private String name;
    // Recency counter of the history table: the highest is the latest search.
    private int searchOrder;

    public int getId() {
        return id;
    }

    public String getRegistrationNo() {
        return registrationNo;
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

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchOrder(int searchOrder) {
        this.searchOrder = searchOrder;
    }
}
