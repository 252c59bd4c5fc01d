/*
 * Holds one section's registration details as strings: section id and name, transferor, an amount,
 * enterprise name and phone, and a second phone.
 */
package com.tz.tzresource.model;

/**
 * data of the ResponseModel of /bcq/getCqRegInfo.
 */
public class CqSectionItemModel {
    private String sid;
    private String sname;
    private String transferor;
    /**
     * An amount kept as text, so no rounding or parsing happens here.
     */
    private String cmcost_amount;
    private String enter_name;
    private String enter_phone;
    private String phone;

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getTransferor() {
        return transferor;
    }

    public String getCmcost_amount() {
        return cmcost_amount;
    }

    public String getEnter_name() {
        return enter_name;
    }

    public String getEnter_phone() {
        return enter_phone;
    }

    public String getPhone() {
        return phone;
    }
}
