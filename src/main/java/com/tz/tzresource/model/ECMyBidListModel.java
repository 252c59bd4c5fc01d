/*
 * Holds one page of bid lists, unwrapped from the data of a ResponseModel: a total and rows giving
 * project and section ids and names plus the registration start and end times, all as strings.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * data of the ResponseModel of /bid, /bdp and /bcq getListByUnPart and getListByAlPart.
 */
public class ECMyBidListModel {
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
        private String sname;
        /**
         * reg_stime and reg_etime are kept as text and are not parsed here.
         */
        private String reg_stime;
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

        public String getSname() {
            return sname;
        }

        public String getReg_stime() {
            return reg_stime;
        }

        public String getReg_etime() {
            return reg_etime;
        }
    }
}
