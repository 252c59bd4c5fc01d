/*
 * Data holder for one section record with twenty-two String values and a ProjectFileModel
 * attachment list, each behind a get and set pair with no logic. It shares many field names with
 * ECProjectItemModel, such as proj_id, open_time and deposit_end_time. The two classes are not
 * related by inheritance, so a value must be copied field by field to move between them. All
 * values start as null.
 */
package com.tz.tzresource.model;

import java.util.List;

public class ECSectionItemModel {
    private String agent_contact_mphone;
    /**
     * deposit is text rather than a number type, so a caller summing or comparing amounts has to
     * parse it and decide what to do with null or unparsable input.
     */
    private String deposit;
    /**
     * fwf_status, xwf_status, bzj_status and coll_status are four separate text fields; none is
     * computed from another, and no set of allowed values is enforced.
     */
    private String fwf_status;
    private String query_end_time;
    private String deposit_end_time;
    private String agent_name;
    private String xwf_status;
    private String proj_addr;
    private String open_time;
    private String proj_id;
    private String agent_leader;
    private String bzj_status;
    private String sname;
    private String proj_name;
    private String coll_status;
    /**
     * enter_name and agent_name are distinct fields; setting one leaves the other unchanged.
     */
    private String enter_name;
    private String file_num;
    /**
     * kinds is stored verbatim; this class does not split or interpret it.
     */
    private String kinds;
    private String proj_code;
    private String proj_profile;
    /**
     * sid and proj_id are both kept; this class neither checks either one nor fills either from
     * the other.
     */
    private String sid;
    /**
     * phone is separate from agent_contact_mphone; each setter writes only its own field.
     */
    private String phone;
    /**
     * This list is null until set, and setAttach keeps the caller's list object, so edits to that
     * list after the call are seen through getAttach.
     */
    private List<ProjectFileModel> attach;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<ProjectFileModel> getAttach() {
        return attach;
    }

    public void setAttach(List<ProjectFileModel> attach) {
        this.attach = attach;
    }

    public String getEnter_name() {
        return enter_name;
    }

    public void setEnter_name(String enter_name) {
        this.enter_name = enter_name;
    }

    public String getAgent_contact_mphone() {
        return agent_contact_mphone;
    }

    public void setAgent_contact_mphone(String agent_contact_mphone) {
        this.agent_contact_mphone = agent_contact_mphone;
    }

    public String getAgent_leader() {
        return agent_leader;
    }

    public void setAgent_leader(String agent_leader) {
        this.agent_leader = agent_leader;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getBzj_status() {
        return bzj_status;
    }

    public void setBzj_status(String bzj_status) {
        this.bzj_status = bzj_status;
    }

    public String getColl_status() {
        return coll_status;
    }

    public void setColl_status(String coll_status) {
        this.coll_status = coll_status;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit_end_time() {
        return deposit_end_time;
    }

    public void setDeposit_end_time(String deposit_end_time) {
        this.deposit_end_time = deposit_end_time;
    }

    public String getFile_num() {
        return file_num;
    }

    public void setFile_num(String file_num) {
        this.file_num = file_num;
    }

    public String getFwf_status() {
        return fwf_status;
    }

    public void setFwf_status(String fwf_status) {
        this.fwf_status = fwf_status;
    }

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getProj_addr() {
        return proj_addr;
    }

    public void setProj_addr(String proj_addr) {
        this.proj_addr = proj_addr;
    }

    public String getProj_code() {
        return proj_code;
    }

    public void setProj_code(String proj_code) {
        this.proj_code = proj_code;
    }

    public String getProj_id() {
        return proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getProj_name() {
        return proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getProj_profile() {
        return proj_profile;
    }

    public void setProj_profile(String proj_profile) {
        this.proj_profile = proj_profile;
    }

    public String getQuery_end_time() {
        return query_end_time;
    }

    public void setQuery_end_time(String query_end_time) {
        this.query_end_time = query_end_time;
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

    public String getXwf_status() {
        return xwf_status;
    }

    public void setXwf_status(String xwf_status) {
        this.xwf_status = xwf_status;
    }
}
