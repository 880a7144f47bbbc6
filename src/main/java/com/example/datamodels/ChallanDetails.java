/*
 * Read-only challan record: there are no setters and no constructor, so each field keeps its
 * default (null or 0) unless the instance arrives already filled, and every getter returns its
 * field unchanged.
 */
package com.example.datamodels;

import java.io.Serializable;

/**
 * One traffic challan of a vehicle. paymentDate stays empty while it is unpaid.
 */
public class ChallanDetails implements Serializable {

    private String challanNo;
    private String challanStatus;
    /**
     * The amount is a whole int, so no fractional part is kept.
     */
    private int amount;
    private String challanDate;
    private String paymentDate;

    public String getChallanNo() {
        return challanNo;
    }

    public String getChallanStatus() {
        return challanStatus;
    }

    public int getAmount() {
        return amount;
    }

    public String getChallanDate() {
        return challanDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }
}
