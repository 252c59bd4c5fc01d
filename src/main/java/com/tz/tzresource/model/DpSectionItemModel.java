/*
 * Plain data holder for one record's text values plus a list of ProjectFileModel attachments, with
 * no logic beyond get and set pairs. Every value starts as null and stays null until its setter
 * runs. No setter checks, trims or parses its input, so times such as reg_stime, reg_etime and
 * bond_end_time are kept as raw strings, and no ordering between them is enforced here.
 */
package com.tz.tzresource.model;

import java.util.List;

public class DpSectionItemModel {
    private String dpst_num;
    private String agency_name;
    private List<ProjectFileModel> attach;
    private String bond_end_time;
    private String bzj_status;
    private String coll_status;
    private String hdl_man;
    /**
     * This field is spelled hld_man_phone while the name field is hdl_man, and its accessors keep
     * that spelling. Callers must use getHld_man_phone here, not the getHdl_man_phone form that
     * KeepProjectItemModel uses.
     */
    private String hld_man_phone;
    private String kinds;
    /**
     * This field is separate from hld_man_phone; the two setters write different fields, and
     * nothing here copies one into the other.
     */
    private String phone;
    private String proj_code;
    private String proj_name;
    private String question_end_time;
    private String reg_etime;
    private String reg_stime;
    private String reg_time;
    private String sname;

    public String getDpst_num() {
        return dpst_num;
    }

    public void setDpst_num(String dpst_num) {
        this.dpst_num = dpst_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getBond_end_time() {
        return bond_end_time;
    }

    public void setBond_end_time(String bond_end_time) {
        this.bond_end_time = bond_end_time;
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

    public String getHdl_man() {
        return hdl_man;
    }

    public void setHdl_man(String hdl_man) {
        this.hdl_man = hdl_man;
    }

    public String getHld_man_phone() {
        return hld_man_phone;
    }

    public void setHld_man_phone(String hld_man_phone) {
        this.hld_man_phone = hld_man_phone;
    }

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    public String getProj_code() {
        return proj_code;
    }

    public void setProj_code(String proj_code) {
        this.proj_code = proj_code;
    }

    public String getProj_name() {
        return proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    public String getQuestion_end_time() {
        return question_end_time;
    }

    public void setQuestion_end_time(String question_end_time) {
        this.question_end_time = question_end_time;
    }

    public String getReg_etime() {
        return reg_etime;
    }

    public void setReg_etime(String reg_etime) {
        this.reg_etime = reg_etime;
    }

    public String getReg_stime() {
        return reg_stime;
    }

    public void setReg_stime(String reg_stime) {
        this.reg_stime = reg_stime;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<ProjectFileModel> getAttach() {
        return attach;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show
     * through getAttach; passing null makes getAttach return null.
     */
    public void setAttach(List<ProjectFileModel> attach) {
        this.attach = attach;
    }
}
