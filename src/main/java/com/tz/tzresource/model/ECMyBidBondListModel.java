/*
 * Holds one list response as an int total and a list of DataBean rows, each row a set of text
 * values such as sid, dpst_num, deposit and several times. Nothing links total to the list: after
 * setData with three rows, total still reads whatever setTotal last stored, or 0 if setTotal never
 * ran.
 */
package com.tz.tzresource.model;

import java.util.List;

public class ECMyBidBondListModel {

    private int total;
    /**
     * This list is null until setData runs, so callers iterating it must check for null, not only
     * for an empty list.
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
     * Static nested, so rows can be created without an outer instance; all ten fields are Strings
     * that start as null.
     */
    public static class DataBean {

        private String bond_end_time;
        private String rn;
        private String sname;
        private String deposit_end_time;
        private String proj_name;
        private String sid;
        /**
         * deposit is kept as text, so any amount arithmetic needs the caller to parse it and to
         * handle a null or non-numeric value.
         */
        private String deposit;
        private String dpst_num;
        private String refund_time;
        private String shroff_time;

        public String getDpst_num() {
            return dpst_num;
        }

        public void setDpst_num(String dpst_num) {
            this.dpst_num = dpst_num;
        }

        public String getBond_end_time() {
            return bond_end_time;
        }

        public void setBond_end_time(String bond_end_time) {
            this.bond_end_time = bond_end_time;
        }

        public String getShroff_time() {
            return shroff_time;
        }

        public void setShroff_time(String shroff_time) {
            this.shroff_time = shroff_time;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getRn() {
            return rn;
        }

        public void setRn(String rn) {
            this.rn = rn;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getDeposit_end_time() {
            return deposit_end_time;
        }

        public void setDeposit_end_time(String deposit_end_time) {
            this.deposit_end_time = deposit_end_time;
        }

        public String getProj_name() {
            return proj_name;
        }

        public void setProj_name(String proj_name) {
            this.proj_name = proj_name;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }
    }
}
