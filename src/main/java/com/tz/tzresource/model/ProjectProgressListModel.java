/*
 * Holds one page of project progress, unwrapped from the data of a ResponseModel: a total and rows
 * giving project name, creation time and current step.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * data of the ResponseModel of /progress/getProjectProgressList. current_step is a step number as text.
 */
public class ProjectProgressListModel {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String proj_name;
        private String create_time;
        /**
         * A number held as a String, so it must be parsed before any arithmetic or ordering; as
         * text "10" sorts before "9".
         */
        private String current_step;

        public String getProj_name() {
            return proj_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCurrent_step() {
            return current_step;
        }
    }
}
