/*
 * Plain data holder for one record: twelve String fields and a list of ProjectFileModel
 * attachments, each with a getter and setter that only read or assign the field. No method checks,
 * converts or links values, so times such as reg_stime, reg_etime and bond_end_time stay as raw
 * text, and any field never set reads as null.
 */
package com.tz.tzresource.model;

import java.util.List;

public class AncmtCqModel {
    private String run_id;
    private String prcs_id;
    private String flow_prcs;
    private String hdl_man;
    /**
     * Kept as text; any date parsing or comparison of reg_stime with reg_etime has to happen in
     * the caller.
     */
    private String reg_stime;
    private String reg_etime;
    private String bond_end_time;
    private String proj_id;
    private String sname;
    private String proj_name;
    private String hld_man_phone;
    private String proj_code;
    /**
     * getAttach returns this same list object and setAttach stores the one given, so changes made
     * to that list are seen through the model; it stays null until set.
     */
    private List<ProjectFileModel> attach;

    public String getHdl_man() {
        return hdl_man;
    }

    public void setHdl_man(String hdl_man) {
        this.hdl_man = hdl_man;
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

    public String getReg_stime() {
        return reg_stime;
    }

    public void setReg_stime(String reg_stime) {
        this.reg_stime = reg_stime;
    }

    public String getProj_id() {
        return proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getBond_end_time() {
        return bond_end_time;
    }

    public void setBond_end_time(String bond_end_time) {
        this.bond_end_time = bond_end_time;
    }

    public String getReg_etime() {
        return reg_etime;
    }

    public void setReg_etime(String reg_etime) {
        this.reg_etime = reg_etime;
    }

    public String getFlow_prcs() {
        return flow_prcs;
    }

    public void setFlow_prcs(String flow_prcs) {
        this.flow_prcs = flow_prcs;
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

    public String getHld_man_phone() {
        return hld_man_phone;
    }

    public void setHld_man_phone(String hld_man_phone) {
        this.hld_man_phone = hld_man_phone;
    }

    public String getProj_code() {
        return proj_code;
    }

    public void setProj_code(String proj_code) {
        this.proj_code = proj_code;
    }

    public List<ProjectFileModel> getAttach() {
        return attach;
    }

    public void setAttach(List<ProjectFileModel> attach) {
        this.attach = attach;
    }
}
