/*
 * Pairs a person name with a registration number, set through a constructor and read through
 * getters.
 */
package com.example.datamodels;

import java.io.Serializable;

public class TrendingPerson implements Serializable {

    private String personName;
    private String registrationNo;

    /**
     * Leaves both fields null, and no setter exists, so such an instance keeps nulls unless its
     * fields are filled directly, as by deserialization.
     */
    public TrendingPerson() {
    }

    public TrendingPerson(String personName, String registrationNo) {
        this.personName = personName;
        this.registrationNo = registrationNo;
    }

    public String getPersonName() {
        return personName;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    @Override
    public String toString() {
        return "TrendingPerson{" +
                "personName='" + personName + '\'' +
                ", registrationNo='" + registrationNo + '\'' +
                '}';
    }
}
