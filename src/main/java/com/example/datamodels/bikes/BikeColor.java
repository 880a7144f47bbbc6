/*
 * Read-only colour swatch. A caller drawing it must add '#' and split on '/' itself; for example,
 * "FF0000/000000" gives two colours.
 */
package com.example.datamodels.bikes;

import java.io.Serializable;

/**
 * One colour of a bike model.
 * backgroundName is a hex colour without '#', or two of them joined by '/' for a dual tone.
 */
public class BikeColor implements Serializable {

    private String colorName;
    private String backgroundName;

    public String getColorName() {
        return colorName;
    }

    public String getBackgroundName() {
        return backgroundName;
    }
}
