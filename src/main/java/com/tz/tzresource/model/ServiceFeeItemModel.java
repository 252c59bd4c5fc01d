/*
 * Holds one service-fee item's unit, address, project, name and cost as strings read from JSON by
 * field name; cost is kept as text, so any arithmetic must parse it first.
 */
package com.tz.tzresource.model;

/**
 * Reply of /sf/getFeeItem, parsed bare.
 */
public class ServiceFeeItemModel {
    private String unit_name;
    private String unit_address;
    private String proj_name;
    private String sname;
    private String cost;

    public String getUnit_name() {
        return unit_name;
    }

    public String getUnit_address() {
        return unit_address;
    }

    public String getProj_name() {
        return proj_name;
    }

    public String getSname() {
        return sname;
    }

    public String getCost() {
        return cost;
    }
}
