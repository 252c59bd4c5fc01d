/*
 * Holds one page of price records: an int total and a list of DataBean entries, each with five
 * String fields. Accessors only read or assign, and nothing relates total to the size of data.
 */
package com.tz.tzresource.model;

import java.util.List;

public class CqBidPriceHisModel {

    /**
     * Reads 0 until set; a total of 35 beside a data list of 20 is stored as is, with no check.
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

    public static class DataBean {

        /**
         * Price and time are text too; quote_time is not parsed here.
         */
        private String quote_price;
        /**
         * Flags are Strings, not booleans, so callers compare their text.
         */
        private String is_priority;
        private String is_top;
        private String pricecode;
        private String quote_time;

        public String getQuote_time() {
            return quote_time;
        }

        public void setQuote_time(String quote_time) {
            this.quote_time = quote_time;
        }

        public String getIs_priority() {
            return is_priority;
        }

        public void setIs_priority(String is_priority) {
            this.is_priority = is_priority;
        }

        public String getPricecode() {
            return pricecode;
        }

        public void setPricecode(String pricecode) {
            this.pricecode = pricecode;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getQuote_price() {
            return quote_price;
        }

        public void setQuote_price(String quote_price) {
            this.quote_price = quote_price;
        }
    }
}
