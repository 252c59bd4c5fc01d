/*
 * Holds one page of a bid-opening schedule: a total and the rows. Each row gives project, room,
 * name and opening time as strings, filled in from the matching JSON keys.
 */
package com.tz.tzresource.model;

import java.util.List;

/**
 * Reply of /cms/getBidOpenDayList and /cms/getBidOpenWeekList, parsed bare.
 */
public class CmsBidPageDataModel {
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
        private String roomname;
        private String name;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String open_time;

        public String getProj_name() {
            return proj_name;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getName() {
            return name;
        }

        public String getOpen_time() {
            return open_time;
        }
    }
}
