/*
 * Holds a page of list entries with a total, and lets both the page and each entry pass between
 * Android components through Parcelable. writeToParcel writes total and then the entry list. The
 * Parcel constructor reads them back in that same order through DataBean.CREATOR, which reads each
 * entry's twenty-two strings in the order DataBean.writeToParcel wrote them. Parcel reading is
 * positional, so every write and its matching read must stay in step. The getters and setters play
 * no part in that path.
 */
package com.tz.tzresource.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CqListModel implements Parcelable{

    /**
     * total is stored independently of data. Nothing here computes it from data.size(), so the two
     * can differ.
     */
    private int total;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first because the Parcel constructor calls readInt first. Swapping these two
        // lines would make the reader take the list's length header as the total.
        dest.writeInt(this.total);
        // writeTypedList writes the list size and then each element through
        // DataBean.writeToParcel. A null list is written as -1 and comes back null from
        // createTypedArrayList, so null survives the round trip instead of becoming an empty list.
        dest.writeTypedList(this.data);
    }

    /**
     * Used for normal construction outside parceling. total starts at 0 and data at null.
     */
    public CqListModel() {
    }

    protected CqListModel(Parcel in) {
        this.total = in.readInt();
        // Rebuilds each element with DataBean.CREATOR, which must match the element type written
        // by writeTypedList. Any other creator would read the strings as a different layout.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class.
     * Renaming or removing it makes unparceling fail.
     */
    public static final Creator<CqListModel> CREATOR = new Creator<CqListModel>() {
        @Override
        public CqListModel createFromParcel(Parcel source) {
            return new CqListModel(source);
        }

        @Override
        public CqListModel[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for when a Parcel holds an
            // array of this type.
            return new CqListModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parceled content includes no special objects such as file descriptors.
        return 0;
    }

    /**
     * One list entry. All twenty-two fields are Strings, so writeString and readString cover each
     * one, and a null field comes back as null.
     */
    public static class DataBean implements Parcelable {

        private String free_bid_len;
        private String bid_start_time;
        private String lid;
        private String title;
        private String release_date;
        private String current_price;
        private String object_code;
        private String newest;
        private String bmnum;
        private String apply_end_time;
        private String cjnum;
        private String bid_status_name;
        private String object_name;
        private String bid_status;
        private String publishdate;
        private String start_price;
        private String remain_time;
        private String statistic;
        private String status;
        private String apply_start_time;
        private String trad_way;
        private String id;

        public String getRelease_date() {
            return release_date;
        }

        public void setRelease_date(String release_date) {
            this.release_date = release_date;
        }

        public String getTrad_way() {
            return trad_way;
        }

        public void setTrad_way(String trad_way) {
            this.trad_way = trad_way;
        }

        public String getStatistic() {
            return statistic;
        }

        public void setStatistic(String statistic) {
            this.statistic = statistic;
        }

        public String getBmnum() {
            return bmnum;
        }

        public void setBmnum(String bmnum) {
            this.bmnum = bmnum;
        }

        public String getFree_bid_len() {
            return free_bid_len;
        }

        public void setFree_bid_len(String free_bid_len) {
            this.free_bid_len = free_bid_len;
        }

        public String getApply_end_time() {
            return apply_end_time;
        }

        public void setApply_end_time(String apply_end_time) {
            this.apply_end_time = apply_end_time;
        }


        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getBid_start_time() {
            return bid_start_time;
        }

        public void setBid_start_time(String bid_start_time) {
            this.bid_start_time = bid_start_time;
        }

        public String getBid_status() {
            return bid_status;
        }

        public void setBid_status(String bid_status) {
            this.bid_status = bid_status;
        }

        public String getObject_name() {
            return object_name;
        }

        public void setObject_name(String object_name) {
            this.object_name = object_name;
        }

        public String getApply_start_time() {
            return apply_start_time;
        }

        public void setApply_start_time(String apply_start_time) {
            this.apply_start_time = apply_start_time;
        }

        public String getBid_status_name() {
            return bid_status_name;
        }

        public void setBid_status_name(String bid_status_name) {
            this.bid_status_name = bid_status_name;
        }

        public String getObject_code() {
            return object_code;
        }

        public void setObject_code(String object_code) {
            this.object_code = object_code;
        }

        public String getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(String remain_time) {
            this.remain_time = remain_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
        }

        public String getCjnum() {
            return cjnum;
        }

        public void setCjnum(String cjnum) {
            this.cjnum = cjnum;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public String getNewest() {
            return newest;
        }

        public void setNewest(String newest) {
            this.newest = newest;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the field declaration order; only the match with the
            // constructor's reads matters. A new field needs a write here and a read at the same
            // position in the constructor. For example, a write inserted after statistic with no
            // matching read would put that value into bmnum and shift every later field by one.
            dest.writeString(this.statistic);
            dest.writeString(this.bmnum);
            dest.writeString(this.free_bid_len);
            dest.writeString(this.apply_end_time);
            dest.writeString(this.start_price);
            dest.writeString(this.bid_start_time);
            dest.writeString(this.bid_status);
            dest.writeString(this.object_name);
            dest.writeString(this.apply_start_time);
            dest.writeString(this.bid_status_name);
            dest.writeString(this.object_code);
            dest.writeString(this.remain_time);
            dest.writeString(this.id);
            dest.writeString(this.current_price);
            dest.writeString(this.cjnum);
            dest.writeString(this.trad_way);
            dest.writeString(this.release_date);
            dest.writeString(this.lid);
            dest.writeString(this.newest);
            dest.writeString(this.publishdate);
            dest.writeString(this.status);
            dest.writeString(this.title);
        }

        public DataBean() {
        }

        /**
         * Reads mirror the writes in writeToParcel line for line, from statistic first to title
         * last, twenty-two in all.
         */
        protected DataBean(Parcel in) {
            this.statistic = in.readString();
            this.bmnum = in.readString();
            this.free_bid_len = in.readString();
            this.apply_end_time = in.readString();
            this.start_price = in.readString();
            this.bid_start_time = in.readString();
            this.bid_status = in.readString();
            this.object_name = in.readString();
            this.apply_start_time = in.readString();
            this.bid_status_name = in.readString();
            this.object_code = in.readString();
            this.remain_time = in.readString();
            this.id = in.readString();
            this.current_price = in.readString();
            this.cjnum = in.readString();
            this.trad_way = in.readString();
            this.release_date = in.readString();
            this.lid = in.readString();
            this.newest = in.readString();
            this.publishdate = in.readString();
            this.status = in.readString();
            this.title = in.readString();
        }

        /**
         * Rebuilds entries from a Parcel. CqListModel's constructor reaches it through
         * createTypedArrayList.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 here as well, because an entry holds only strings.
            return 0;
        }
    }


}
