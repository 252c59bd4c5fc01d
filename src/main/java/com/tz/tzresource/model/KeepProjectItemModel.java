/*
 * Data holder for one project record with text fields, a ProjectFileModel attachment list and a
 * two-level list of opinions. Each OpinionsBean pairs a stepname with its own list of
 * KeepRecordOpinModel entries. Reading every entry therefore means walking opinions and then each
 * bean's data list, and either list can be null. Nothing here sorts, groups or checks the lists;
 * they keep the order and shape given to the setters.
 */
package com.tz.tzresource.model;

import java.util.List;

public class KeepProjectItemModel {

    /**
     * Spelled hdl_man_phone here, matching hdl_man. DpSectionItemModel spells its counterpart
     * hld_man_phone, so the two classes' accessors are not interchangeable.
     */
    private String hdl_man_phone;
    private String agent_contact_mphone;
    private String hdl_man;
    private String proj_name;
    private String proj_code;
    private String proj_id;
    private String file_num;
    private String agent_leader;
    private String agent_name;
    private String sname;
    private List<OpinionsBean> opinions;
    private List<ProjectFileModel> attach;

    public String getHdl_man() {
        return hdl_man;
    }

    public void setHdl_man(String hdl_man) {
        this.hdl_man = hdl_man;
    }

    public String getHdl_man_phone() {
        return hdl_man_phone;
    }

    public void setHdl_man_phone(String hdl_man_phone) {
        this.hdl_man_phone = hdl_man_phone;
    }

    public String getAgent_contact_mphone() {
        return agent_contact_mphone;
    }

    public void setAgent_contact_mphone(String agent_contact_mphone) {
        this.agent_contact_mphone = agent_contact_mphone;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getAgent_leader() {
        return agent_leader;
    }

    public void setAgent_leader(String agent_leader) {
        this.agent_leader = agent_leader;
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

    public List<OpinionsBean> getOpinions() {
        return opinions;
    }

    /**
     * Stores the given list reference without copying.
     */
    public void setOpinions(List<OpinionsBean> opinions) {
        this.opinions = opinions;
    }

    public List<ProjectFileModel> getAttach() {
        return attach;
    }

    public void setAttach(List<ProjectFileModel> attach) {
        this.attach = attach;
    }

    /**
     * Static nested, so beans can be built without an outer instance. stepname and data are set
     * independently, so a bean may carry a name with a null list.
     */
    public static class OpinionsBean {
        private String stepname;
        private List<KeepRecordOpinModel> data;

        public String getStepname() {
            return stepname;
        }

        public void setStepname(String stepname) {
            this.stepname = stepname;
        }

        public List<KeepRecordOpinModel> getData() {
            return data;
        }

        public void setData(List<KeepRecordOpinModel> data) {
            this.data = data;
        }
    }
}
