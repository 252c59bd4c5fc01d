/*
 * Plain data holder of four String fields, bcacount, bankaccount, bcname and bchname, with direct
 * getters and setters; three of these names also appear in BondDetailModel and BondCqDetailModel.
 */
package com.tz.tzresource.model;

public class BondSubAcountModel {
    private String bcacount;
    private String bankaccount;
    private String bcname;
    private String bchname;

    public String getBcacount() {
        return bcacount;
    }

    public void setBcacount(String bcacount) {
        this.bcacount = bcacount;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBcname() {
        return bcname;
    }

    public void setBcname(String bcname) {
        this.bcname = bcname;
    }

    public String getBchname() {
        return bchname;
    }

    public void setBchname(String bchname) {
        this.bchname = bchname;
    }
}
