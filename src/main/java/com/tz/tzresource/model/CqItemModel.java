/*
 * Holds the detail record for one item: its price, bidding, application-window, transferor and
 * contact values, plus a list of slide pictures. Each field has a getter and a setter, and no
 * logic links them. Everything except islogin is a String that stays null until it is set, so
 * prices, counts and times arrive unparsed and any arithmetic or ordering is left to callers. The
 * sliders list is stored and returned by reference, so a caller that changes the list it passed in
 * or got back also changes this object.
 */
package com.tz.tzresource.model;

import java.util.List;

public class CqItemModel {

    /**
     * Prices are kept as text, so comparing them with String ordering is not numeric. For example,
     * "9".compareTo("10") is positive, so "9" sorts after "10". Parse start_price, current_price,
     * reserve_price or myprice before comparing them.
     */
    private String start_price;
    private String bid_state;
    /**
     * The time fields apply_start_time, apply_end_time and deposit_pay_end_time are plain strings.
     * No format is checked and no start-before-end order is enforced here.
     */
    private String apply_end_time;
    /**
     * start_price_name is stored apart from start_price, as increment_name and delay_bid_len_name
     * are from their values. Setting one never updates the other, so both must be set for them to
     * agree.
     */
    private String start_price_name;
    private String id;
    private String object_file_path;
    private String transferor_phone;
    private String transferor_man;
    private String object_code;
    private String cmcost_amount;
    private String bid_type;
    private String transferor;
    private String deposit_pay_end_time;
    private String free_bid_len;
    private String apply_start_time;
    private String increment;
    /**
     * is_priority and haspriority are independent strings. Nothing here derives one from the other
     * or keeps them consistent.
     */
    private String is_priority;
    private String coll_status;//是否收藏
    private String delay_bid_len;
    private String cjnum;
    private String increment_name;
    private String object_name;
    private String reserve_price;//保留价
    private String bmnum;//报名
    private String unit;//单位
    private String trad;//联系电话
    private String kinds;
    private String trad_way_value;
    private String current_price;
    private String myprice;
    private String jmxz_file_path;
    private String price_code;
    private String haspriority;
    private String delay_bid_len_name;
    /**
     * islogin is the only primitive field. When it is never set it reads 0 rather than null, so a
     * reader cannot tell "absent" from an explicit 0.
     */
    private int islogin;
    /**
     * sliders is null until set. Each element carries only a pic_path string, unlike CqItemOModel,
     * whose sliders are bare strings.
     */
    private List<SlidersBean> sliders;

    public String getDelay_bid_len_name() {
        return delay_bid_len_name;
    }

    public void setDelay_bid_len_name(String delay_bid_len_name) {
        this.delay_bid_len_name = delay_bid_len_name;
    }

    public String getCjnum() {
        return cjnum;
    }

    public void setCjnum(String cjnum) {
        this.cjnum = cjnum;
    }


    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getMyprice() {
        return myprice;
    }

    public void setMyprice(String myprice) {
        this.myprice = myprice;
    }

    public String getJmxz_file_path() {
        return jmxz_file_path;
    }

    public void setJmxz_file_path(String jmxz_file_path) {
        this.jmxz_file_path = jmxz_file_path;
    }

    public String getPrice_code() {
        return price_code;
    }

    public void setPrice_code(String price_code) {
        this.price_code = price_code;
    }

    public String getHaspriority() {
        return haspriority;
    }

    public void setHaspriority(String haspriority) {
        this.haspriority = haspriority;
    }

    public String getTransferor_man() {
        return transferor_man;
    }

    public void setTransferor_man(String transferor_man) {
        this.transferor_man = transferor_man;
    }

    public String getIs_priority() {
        return is_priority;
    }

    public void setIs_priority(String is_priority) {
        this.is_priority = is_priority;
    }

    public String getBmnum() {
        return bmnum;
    }

    public void setBmnum(String bmnum) {
        this.bmnum = bmnum;
    }

    public String getTransferor() {
        return transferor;
    }

    public void setTransferor(String transferor) {
        this.transferor = transferor;
    }

    public String getFree_bid_len() {
        return free_bid_len;
    }

    public void setFree_bid_len(String free_bid_len) {
        this.free_bid_len = free_bid_len;
    }

    public String getCmcost_amount() {
        return cmcost_amount;
    }

    public void setCmcost_amount(String cmcost_amount) {
        this.cmcost_amount = cmcost_amount;
    }

    public String getIncrement() {
        return increment;
    }

    public void setIncrement(String increment) {
        this.increment = increment;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    public String getBid_state() {
        return bid_state;
    }

    public void setBid_state(String bid_state) {
        this.bid_state = bid_state;
    }

    public String getBid_type() {
        return bid_type;
    }

    public void setBid_type(String bid_type) {
        this.bid_type = bid_type;
    }

    public String getObject_file_path() {
        return object_file_path;
    }

    public void setObject_file_path(String object_file_path) {
        this.object_file_path = object_file_path;
    }

    public String getDelay_bid_len() {
        return delay_bid_len;
    }

    public void setDelay_bid_len(String delay_bid_len) {
        this.delay_bid_len = delay_bid_len;
    }


    public String getObject_name() {
        return object_name;
    }

    public void setObject_name(String object_name) {
        this.object_name = object_name;
    }

    public String getTrad() {
        return trad;
    }

    public void setTrad(String trad) {
        this.trad = trad;
    }

    public String getTransferor_phone() {
        return transferor_phone;
    }

    public void setTransferor_phone(String transferor_phone) {
        this.transferor_phone = transferor_phone;
    }

    public String getObject_code() {
        return object_code;
    }

    public void setObject_code(String object_code) {
        this.object_code = object_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    /**
     * Returns the held list itself, not a copy, and returns null if setSliders was never called.
     * Check for null before iterating.
     */
    public List<SlidersBean> getSliders() {
        return sliders;
    }

    /**
     * Keeps the reference it is given, including null. Later changes the caller makes to that list
     * show through getSliders.
     */
    public void setSliders(List<SlidersBean> sliders) {
        this.sliders = sliders;
    }

    public String getColl_status() {
        return coll_status;
    }

    public void setColl_status(String coll_status) {
        this.coll_status = coll_status;
    }

    public String getStart_price_name() {
        return start_price_name;
    }

    public void setStart_price_name(String start_price_name) {
        this.start_price_name = start_price_name;
    }

    public String getIncrement_name() {
        return increment_name;
    }

    public void setIncrement_name(String increment_name) {
        this.increment_name = increment_name;
    }

    public String getDeposit_pay_end_time() {
        return deposit_pay_end_time;
    }

    public void setDeposit_pay_end_time(String deposit_pay_end_time) {
        this.deposit_pay_end_time = deposit_pay_end_time;
    }

    public String getApply_start_time() {
        return apply_start_time;
    }

    public void setApply_start_time(String apply_start_time) {
        this.apply_start_time = apply_start_time;
    }

    public String getApply_end_time() {
        return apply_end_time;
    }

    public void setApply_end_time(String apply_end_time) {
        this.apply_end_time = apply_end_time;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive int.
     */
    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTrad_way_value() {
        return trad_way_value;
    }

    public void setTrad_way_value(String trad_way_value) {
        this.trad_way_value = trad_way_value;
    }

    /**
     * A static nested class, so it can be created without an outer CqItemModel instance. Its
     * single pic_path is an unchecked string that may be null.
     */
    public static class SlidersBean {

        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }
    }
}
