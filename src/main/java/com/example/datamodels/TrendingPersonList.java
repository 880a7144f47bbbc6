/*
 * Groups TrendingPerson entries under a tag and a description, with getters and a toString that
 * prints the nested entries.
 */
package com.example.datamodels;

import java.io.Serializable;
import java.util.ArrayList;

public class TrendingPersonList implements Serializable {

    private String tag;
    private String description;
    /**
     * Declared as ArrayList rather than List, so getData hands out the same mutable list this
     * object holds.
     */
    private ArrayList<TrendingPerson> data;

    public ArrayList<TrendingPerson> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "TrendingPersonList{" +
                "tag='" + tag + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                '}';
    }
}
