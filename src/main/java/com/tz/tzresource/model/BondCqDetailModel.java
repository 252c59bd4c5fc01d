/*
 * Plain data holder of eighteen fields with direct getters and setters, none of which check or
 * convert a value. Every field is a String except ptype, an int, so unset string fields read as
 * null while an unset ptype reads as 0. Amount and time values such as cmcost_amount,
 * deposit_pay_end_time and bid_start_time are stored as text.
 */
package com.tz.tzresource.model;

public class BondCqDetailModel {
    private String object_code;
    private String proj_id;
    private String proj_name;
    private String proj_code;
    /**
     * Stored as the text received, so its digits and scale stay as given; any arithmetic needs a
     * parse by the caller.
     */
    private String cmcost_amount;
    /**
     * The only primitive field: it cannot hold null, so 0 stands both for a value never set and
     * for a real 0.
     */
    private int ptype;
    private String deposit_pay_end_time;
    private String sname;
    private String ent_name;
    private String bcacount;
    private String orgcode;
    private String subacountno;
    /**
     * bank_intype and resource_type are Strings as well, so any check against a code is a string
     * comparison.
     */
    private String bank_intype;
    private String resource_type;
    private String bcname;
    private String bid_start_time;

    private String bchname;
    private String sid;

    public String getBank_intype() {
        return bank_intype;
    }

    public void setBank_intype(String bank_intype) {
        this.bank_intype = bank_intype;
    }

    public String getBcacount() {
        return bcacount;
    }

    public void setBcacount(String bcacount) {
        this.bcacount = bcacount;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getSubacountno() {
        return subacountno;
    }

    public void setSubacountno(String subacountno) {
        this.subacountno = subacountno;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getCmcost_amount() {
        return cmcost_amount;
    }

    public void setCmcost_amount(String cmcost_amount) {
        this.cmcost_amount = cmcost_amount;
    }

    /**
     * Returns the primitive directly, so callers never receive null here.
     */
    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public String getProj_id() {
        return proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getDeposit_pay_end_time() {
        return deposit_pay_end_time;
    }

    public void setDeposit_pay_end_time(String deposit_pay_end_time) {
        this.deposit_pay_end_time = deposit_pay_end_time;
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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getBid_start_time() {
        return bid_start_time;
    }

    public void setBid_start_time(String bid_start_time) {
        this.bid_start_time = bid_start_time;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getProj_name() {
        return proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getObject_code() {
        return object_code;
    }

    public void setObject_code(String object_code) {
        this.object_code = object_code;
    }

    public String getProj_code() {
        return proj_code;
    }

    public void setProj_code(String proj_code) {
        this.proj_code = proj_code;
    }

    public String getEnt_name() {
        return ent_name;
    }

    /**
     * Like every setter in this class, stores the argument as is, null included.
     */
    public void setEnt_name(String ent_name) {
        this.ent_name = ent_name;
    }
}
