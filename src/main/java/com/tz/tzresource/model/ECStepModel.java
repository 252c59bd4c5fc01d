package com.tz.tzresource.model;

/**
 * One section of a project. status "1" means the user has joined it.
 */
public class ECStepModel {
    private String sid;
    private String sname;
    private String status;

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getStatus() {
        return status;
    }
}
