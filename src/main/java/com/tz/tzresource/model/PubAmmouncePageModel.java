/*
 * Holds one page of announcements: a total and rows with fields for id, lid, project name and
 * code, publish and bid-end times, a bid-letter flag, status, title and publish date. Every field
 * is a string, and a key missing from a reply leaves its field null.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * Reply of the /pubannounce/getCmsPubEC* lists, parsed bare.
 */
public class PubAmmouncePageModel {
    private int total;
    /**
     * The row type is nested here as PubAmmounceModel, where the other page models use DataBean.
     */
    private List<PubAmmounceModel> data;

    public int getTotal() {
        return total;
    }

    public List<PubAmmounceModel> getData() {
        return data;
    }

    public static class PubAmmounceModel {
        private String id;
        private String lid;
        private String proj_name;
        private String proj_code;
        private String publish_time;
        private String bid_endtime;
        /**
         * A flag held as text, so it must be compared as a string rather than a boolean.
         */
        private String is_bid_letter;
        private String status;
        private String title;
        private String publishdate;

        public String getId() {
            return id;
        }

        public String getLid() {
            return lid;
        }

        public String getProj_name() {
            return proj_name;
        }

        public String getProj_code() {
            return proj_code;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getBid_endtime() {
            return bid_endtime;
        }

        public String getIs_bid_letter() {
            return is_bid_letter;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishdate() {
            return publishdate;
        }
    }
}
