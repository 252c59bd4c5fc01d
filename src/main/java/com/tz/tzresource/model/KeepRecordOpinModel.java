/*
 * Holds one entry of text values (audituser, state, audittime and auditcontent) used as an element
 * of KeepProjectItemModel.OpinionsBean's data list. All values start as null, and audittime is
 * text, not a parsed time.
 */
package com.tz.tzresource.model;

public class KeepRecordOpinModel {

    private String audituser;
    private String state;
    private String audittime;
    private String auditcontent;

    public String getAudituser() {
        return audituser;
    }

    public void setAudituser(String audituser) {
        this.audituser = audituser;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAudittime() {
        return audittime;
    }

    public void setAudittime(String audittime) {
        this.audittime = audittime;
    }

    public String getAuditcontent() {
        return auditcontent;
    }

    public void setAuditcontent(String auditcontent) {
        this.auditcontent = auditcontent;
    }
}
