/*
 * Holds one list response as an int total and a list of DataBean rows of text values; neither type
 * has logic beyond get and set pairs. total defaults to 0 and data to null, and nothing ties them
 * together, so after setData with five rows getTotal still returns 0 unless setTotal was called.
 */
package com.tz.tzresource.model;

import java.util.List;

public class PublishListModel {

    private int total;
    /**
     * This list is null until setData runs, and the stored list is the caller's object, not a
     * copy.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type with thirteen String fields, all null until set.
     */
    public static class DataBean {

        /**
         * rn is kept as text; any numeric use needs the caller to parse it.
         */
        private String rn;
        private String proj_id;
        private String state;
        /**
         * proje_name and proj_name are two separate fields with their own accessors. Setting one
         * does not change the other, so a reader must pick the one that was filled.
         */
        private String proje_name;
        private String open_time;
        private String proj_name;
        /**
         * create_time, open_time and reg_stime are raw strings; no ordering or format is checked.
         */
        private String create_time;
        private String reg_stime;
        /**
         * flow_prcs, prcs_id and run_id appear together here, as in ECProjectItemModel and
         * SiteAppointListModel.DataBean, and each is stored separately.
         */
        private String flow_prcs;
        private String prcs_id;
        private String run_id;
        private String file_num;
        private String proj_code;

        public String getProj_code() {
            return proj_code;
        }

        public void setProj_code(String proj_code) {
            this.proj_code = proj_code;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFlow_prcs() {
            return flow_prcs;
        }

        public void setFlow_prcs(String flow_prcs) {
            this.flow_prcs = flow_prcs;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getProje_name() {
            return proje_name;
        }

        public void setProje_name(String proje_name) {
            this.proje_name = proje_name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRn() {
            return rn;
        }

        public void setRn(String rn) {
            this.rn = rn;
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

        public String getProj_name() {
            return proj_name;
        }

        public void setProj_name(String proj_name) {
            this.proj_name = proj_name;
        }

        public String getReg_stime() {
            return reg_stime;
        }

        public void setReg_stime(String reg_stime) {
            this.reg_stime = reg_stime;
        }
    }
}
