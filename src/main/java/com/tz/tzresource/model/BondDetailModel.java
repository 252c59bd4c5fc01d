/*
 * Plain data holder of twelve fields with direct getters and setters. ptype is an int that reads 0
 * until set; the other eleven, including the prices itemsprice and bondprice, are Strings that
 * read null until set, with no check or conversion.
 */
package com.tz.tzresource.model;

public class BondDetailModel {

    private int ptype;
    /**
     * Prices are held as text, so comparing or summing itemsprice and bondprice requires parsing
     * them first.
     */
    private String itemsprice;
    private String bondprice;
    private String pname;
    private String ent_name;
    private String bcacount;
    private String orgcode;
    private String subacountno;

    /**
     * These four are read and written like the rest; nothing ties their values to the fields
     * above.
     */
    private String bchname;
    private String bcname;
    private String sid;
    private String sname;

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public String getBcacount() {
        return bcacount;
    }

    public void setBcacount(String bcacount) {
        this.bcacount = bcacount;
    }

    public String getBchname() {
        return bchname;
    }

    public void setBchname(String bchname) {
        this.bchname = bchname;
    }

    public String getBcname() {
        return bcname;
    }

    public void setBcname(String bcname) {
        this.bcname = bcname;
    }

    public String getBondprice() {
        return bondprice;
    }

    public void setBondprice(String bondprice) {
        this.bondprice = bondprice;
    }

    public String getEnt_name() {
        return ent_name;
    }

    public void setEnt_name(String ent_name) {
        this.ent_name = ent_name;
    }

    public String getItemsprice() {
        return itemsprice;
    }

    public void setItemsprice(String itemsprice) {
        this.itemsprice = itemsprice;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSubacountno() {
        return subacountno;
    }

    public void setSubacountno(String subacountno) {
        this.subacountno = subacountno;
    }
}
