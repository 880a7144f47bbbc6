/*
 * Read-only price range for one condition. The bounds are whole longs, and condition is plain
 * text, so matching it against the three named conditions is left to the caller.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * The resale price range for one condition: FAIR, GOOD or VERY_GOOD.
 */
public class VehicleValuationData implements Serializable {

    private String condition;
    private long minValue;
    private long maxValue;

    public String getCondition() {
        return condition;
    }

    public long getMinValue() {
        return minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }
}
