/*
 * Data holder for one project record: twenty-one String values plus a list of ProjectFileModel
 * attachments, each exposed through a plain get and set pair with no checks. Objects are mutable
 * and shared by reference, so a setter called after the object has been handed elsewhere changes
 * what every holder sees. Times such as open_time, query_end_time and deposit_end_time are stored
 * as text and are never compared or parsed here.
 */
package com.tz.tzresource.model;

import java.util.List;

public class ECProjectItemModel {
    private String agent_contact_mphone;
    private String deposit_end_time;
    private String query_end_time;
    private String agent_name;
    /**
     * file_name, file_num and file_path are three independent fields; this class does not derive
     * one from another or check that they agree.
     */
    private String file_name;
    private String proj_addr;
    private String open_time;
    private String proj_id;
    private String file_num;
    private String agent_leader;
    /**
     * prcs_id, run_id and flow_prcs are independent Strings. They also appear together in
     * PublishListModel.DataBean and SiteAppointListModel.DataBean, so code copying a row into this
     * class has to set each of the three itself.
     */
    private String prcs_id;
    private String run_id;
    private String flow_prcs;
    private String sname;
    private String proj_name;
    private String proj_code;
    private String proj_profile;
    /**
     * coll_status and show_status are free text, and no values are defined or validated here. Any
     * comparison a caller does is a plain string comparison, and the value is null when unset.
     */
    private String coll_status;
    private String show_status;
    private String file_path;
    private String sid;
    /**
     * This list is null until setAttach runs; the reference is stored and returned as is, without
     * a copy.
     */
    private List<ProjectFileModel> attach;

    /**
     * sid is independent of proj_id; both are kept, and neither is filled from the other.
     */
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getColl_status() {
        return coll_status;
    }

    public void setColl_status(String coll_status) {
        this.coll_status = coll_status;
    }

    public String getAgent_contact_mphone() {
        return agent_contact_mphone;
    }

    public void setAgent_contact_mphone(String agent_contact_mphone) {
        this.agent_contact_mphone = agent_contact_mphone;
    }

    public String getQuery_end_time() {
        return query_end_time;
    }

    public void setQuery_end_time(String query_end_time) {
        this.query_end_time = query_end_time;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getProj_addr() {
        return proj_addr;
    }

    public void setProj_addr(String proj_addr) {
        this.proj_addr = proj_addr;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getProj_id() {
        return proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getFile_num() {
        return file_num;
    }

    public void setFile_num(String file_num) {
        this.file_num = file_num;
    }

    public String getAgent_leader() {
        return agent_leader;
    }

    public void setAgent_leader(String agent_leader) {
        this.agent_leader = agent_leader;
    }

    public String getDeposit_end_time() {
        return deposit_end_time;
    }

    public void setDeposit_end_time(String deposit_end_time) {
        this.deposit_end_time = deposit_end_time;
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

    public String getProj_code() {
        return proj_code;
    }

    public void setProj_code(String proj_code) {
        this.proj_code = proj_code;
    }

    public String getProj_profile() {
        return proj_profile;
    }

    public void setProj_profile(String proj_profile) {
        this.proj_profile = proj_profile;
    }

    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
    }

    public List<ProjectFileModel> getAttach() {
        return attach;
    }

    /**
     * Replaces the whole list reference; it does not merge with an earlier list.
     */
    public void setAttach(List<ProjectFileModel> attach) {
        this.attach = attach;
    }

    public String getPrcs_id() {
        return prcs_id;
    }

    public void setPrcs_id(String prcs_id) {
        this.prcs_id = prcs_id;
    }

    public String getRun_id() {
        return run_id;
    }

    public void setRun_id(String run_id) {
        this.run_id = run_id;
    }

    public String getFlow_prcs() {
        return flow_prcs;
    }

    public void setFlow_prcs(String flow_prcs) {
        this.flow_prcs = flow_prcs;
    }
}
