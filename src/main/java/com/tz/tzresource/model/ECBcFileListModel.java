/*
 * Holds one page of supplementary notices, unwrapped from the data of a ResponseModel: a total and
 * rows giving project id, section id, project name, publish time and registration end time as
 * strings.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * data of the ResponseModel of /bid, /bdp and /bcq getListByBcFile (supplementary notices).
 */
public class ECBcFileListModel {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String proj_id;
        private String sid;
        private String proj_name;
        private String publish_time;
        /**
         * Times are strings; no parsing or time-zone handling happens here.
         */
        private String reg_etime;

        public String getProj_id() {
            return proj_id;
        }

        public String getSid() {
            return sid;
        }

        public String getProj_name() {
            return proj_name;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getReg_etime() {
            return reg_etime;
        }
    }
}
