/*
 * Holds one page of CMS articles: a total, which ExposureFragment compares with the shown count to
 * stop load-more, and rows of id, title and publish date as strings.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * Reply of /cms/getCmsList, parsed bare.
 */
public class CmsListModel {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String lid;
        private String title;
        private String publishdate;

        public String getLid() {
            return lid;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishdate() {
            return publishdate;
        }
    }
}
