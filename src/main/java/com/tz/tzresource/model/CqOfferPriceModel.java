/*
 * Holds a single price string, null until set.
 */
package com.tz.tzresource.model;

public class CqOfferPriceModel {

    private String myprice;

    public String getMyprice() {
        return myprice;
    }

    public void setMyprice(String myprice) {
        this.myprice = myprice;
    }
}
