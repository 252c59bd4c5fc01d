/*
 * Holds one project's detail record as text fields plus an attach list of ProjectFileModel
 * entries, with a getter and a setter per field and no logic between them. Every field is null
 * until set and is returned exactly as stored. Time fields such as the registration start and end
 * are neither parsed nor ordered here. A nested ProjectFile class pairs a file name with a file
 * path.
 */
package com.tz.tzresource.model;

import java.util.List;

public class DProjectItemModel {

    private String hdl_man;
    private String question_end_time;
    private String coll_status;
    private String agency_name;
    private String snum;
    /**
     * reg_stime, reg_etime and reg_time are three separate strings. None is derived from another,
     * and no start-before-end order is checked.
     */
    private String reg_stime;
    private String proj_id;
    /**
     * bond_end_time and question_end_time are unparsed strings, so a caller comparing them to a
     * clock must parse them first.
     */
    private String bond_end_time;
    private String sid;
    private String reg_etime;
    private String proj_name;
    private String hld_man_phone;
    private String reg_time;
    private String proj_code;
    /**
     * show_status, prcs_id, run_id and flow_prcs are kept as given. This class does no lookup or
     * validation on them.
     */
    private String show_status;
    private String prcs_id;
    private String run_id;
    private String flow_prcs;
    /**
     * attach is null until set. It uses the same ProjectFileModel element type as CqItemOModel's
     * attach, not the nested ProjectFile.
     */
    private List<ProjectFileModel> attach;

    /**
     * Returns the held list itself rather than a copy, or null when it was never set. Check for
     * null before iterating.
     */
    public List<ProjectFileModel> getAttach() {
        return attach;
    }

    /**
     * Stores the given reference unchanged, so later changes to that list by the caller show
     * through getAttach.
     */
    public void setAttach(List<ProjectFileModel> attach) {
        this.attach = attach;
    }

    public String getHdl_man() {
        return hdl_man;
    }

    public void setHdl_man(String hdl_man) {
        this.hdl_man = hdl_man;
    }

    public String getQuestion_end_time() {
        return question_end_time;
    }

    public void setQuestion_end_time(String question_end_time) {
        this.question_end_time = question_end_time;
    }

    public String getColl_status() {
        return coll_status;
    }

    public void setColl_status(String coll_status) {
        this.coll_status = coll_status;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getSnum() {
        return snum;
    }

    public void setSnum(String snum) {
        this.snum = snum;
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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getReg_etime() {
        return reg_etime;
    }

    public void setReg_etime(String reg_etime) {
        this.reg_etime = reg_etime;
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

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getProj_code() {
        return proj_code;
    }

    public void setProj_code(String proj_code) {
        this.proj_code = proj_code;
    }

    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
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

    /**
     * A static nested class, usable without an outer instance. file_name and file_path are set
     * independently, and neither is checked for null or format.
     */
    public static class ProjectFile {

        private String file_name;
        private String file_path;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }

    public static class AttachBean {
    }
}
