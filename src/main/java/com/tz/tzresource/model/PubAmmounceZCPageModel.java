/*
 * Plain data holder for a page of announcements: total is the count the reply carries and data is
 * the list of this page's items, each a nested PubAmmounceZCModel. The class has getters but no
 * setters, so the JSON parser sets the fields by their names, and renaming a field breaks that
 * match.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * Reply of /pubannounce/getCmsZCPubList, getCmsPubDPBidWinList and getCmsPubDPOptionList, parsed bare.
 */
public class PubAmmounceZCPageModel {
    private int total;
    /**
     * Stays null when the reply has no data key, so callers check it before iterating.
     */
    private List<PubAmmounceZCModel> data;

    public int getTotal() {
        return total;
    }

    public List<PubAmmounceZCModel> getData() {
        return data;
    }

    /**
     * One announcement; every field, the dates included, stays a string exactly as the reply sends
     * it, and no date is parsed.
     */
    public static class PubAmmounceZCModel {
        private String id;
        private String lid;
        private String proj_name;
        private String proj_code;
        private String bid_start_date;
        private String bid_end_date;
        private String kinds;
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

        public String getBid_start_date() {
            return bid_start_date;
        }

        public String getBid_end_date() {
            return bid_end_date;
        }

        public String getKinds() {
            return kinds;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishdate() {
            return publishdate;
        }
    }
}
