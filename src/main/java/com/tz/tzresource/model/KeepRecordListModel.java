/*
 * Holds one page of filing records: a total and rows giving project id, run id, project name and
 * creation time, all as strings.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * Reply of /krec and /krdp getUnRecordList and getAlRecordList, parsed bare.
 */
public class KeepRecordListModel {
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
        private String run_id;
        private String proj_name;
        /**
         * Kept as text and not parsed here.
         */
        private String create_time;

        public String getProj_id() {
            return proj_id;
        }

        public String getRun_id() {
            return run_id;
        }

        public String getProj_name() {
            return proj_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
