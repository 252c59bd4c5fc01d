/*
 * Holds a page of service-fee records: a total count plus a list of DataBean rows, each with ids,
 * project, name, cost, paid state and payment time, all kept as the strings the JSON carries.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * data of the ResponseModel of /sf/getMyList.
 */
public class ServiceFeeModel {
    private int total;
    /**
     * Stays null when the JSON lacks data.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * state "0" means unpaid.
     */
    public static class DataBean {
        private String sid;
        private String cid;
        private String proj_name;
        private String sname;
        private String cost;
        /**
         * A string, so an unpaid check needs equals("0"), not a numeric test.
         */
        private String state;
        private String shroff_time;

        public String getSid() {
            return sid;
        }

        public String getCid() {
            return cid;
        }

        public String getProj_name() {
            return proj_name;
        }

        public String getSname() {
            return sname;
        }

        public String getCost() {
            return cost;
        }

        public String getState() {
            return state;
        }

        public String getShroff_time() {
            return shroff_time;
        }
    }
}
