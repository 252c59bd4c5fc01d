/*
 * Holds the data of MyProjectFragment's ResponseModel: a total, which stops load-more once it is
 * reached, and rows that carry only a project name.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * The user's won or not won projects.
 */
public class ECMyProjectModel {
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

        public String getProj_name() {
            return proj_name;
        }
    }
}
