/*
 * Holds one list response as an int total and a list of DataBean rows with eight String fields
 * each. total starts at 0 and data at null, and setting one never updates the other, so a list of
 * four rows can sit beside a total of 0.
 */
package com.tz.tzresource.model;

import java.util.List;

public class SiteAppointListModel {

    private int total;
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

    /**
     * Stores the reference passed in; null is accepted and is then what getData returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type whose fields mirror part of PublishListModel.DataBean, such as
     * proj_id, open_time, create_time, flow_prcs, prcs_id and run_id. The two are unrelated types,
     * so rows must be copied field by field to convert between them.
     */
    public static class DataBean {

        private String open_time;
        private String proj_name;
        private String rn;
        private String proj_id;
        private String flow_prcs;
        private String create_time;
        private String prcs_id;
        private String run_id;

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

        public String getProj_name() {
            return proj_name;
        }

        public void setProj_name(String proj_name) {
            this.proj_name = proj_name;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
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
    }
}
