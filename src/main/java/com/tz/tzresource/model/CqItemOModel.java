/*
 * Holds an item detail record that shares most of CqItemModel's text fields but has a different
 * shape. Its sliders are bare strings rather than objects with a pic_path. It adds
 * priority_apply_id and an attach list of ProjectFileModel entries. It lacks current_price,
 * myprice, haspriority, cjnum, delay_bid_len_name and islogin. The two classes are unrelated
 * types, so moving data between them means copying field by field. Every field is null until set,
 * and both lists are stored and returned by reference.
 */
package com.tz.tzresource.model;

import java.util.List;

public class CqItemOModel {

    /**
     * Prices and amounts are text, so String ordering differs from numeric ordering: "9" sorts
     * after "10". Parse start_price, reserve_price, cmcost_amount or increment before doing
     * arithmetic or comparing them.
     */
    private String start_price;
    private String bid_state;
    private String apply_end_time;
    /**
     * start_price_name and increment_name are stored apart from start_price and increment. Setting
     * a value never refreshes its name.
     */
    private String start_price_name;
    private String id;
    private String object_file_path;
    private String object_code;
    private String transferor_phone;
    private String transferor_man;
    private String cmcost_amount;
    private String bid_type;
    private String transferor;
    /**
     * The three time fields are unparsed strings. Their format and their start-before-end order
     * are not checked here.
     */
    private String deposit_pay_end_time;
    private String free_bid_len;
    private String apply_start_time;
    private String increment;
    private String is_priority;
    private String coll_status;//是否收藏
    private String delay_bid_len;
    /**
     * priority_apply_id is independent of is_priority. Nothing here sets one from the other.
     */
    private String priority_apply_id;
    private String increment_name;
    private String object_name;
    private String reserve_price;//保留价
    private String bmnum;//报名
    private String unit;//单位
    private String trad;//联系电话
    private String kinds;
    private String trad_way_value;
    private String jmxz_file_path;
    private String price_code;
    /**
     * Elements are bare strings, whereas CqItemModel wraps each in a SlidersBean. Copying between
     * the two classes must convert each element.
     */
    private List<String> sliders;
    /**
     * attach is null until set. Each entry is a ProjectFileModel, the same element type
     * DProjectItemModel uses for its attachments.
     */
    private List<ProjectFileModel> attach;

    public String getColl_status() {
        return coll_status;
    }

    public void setColl_status(String coll_status) {
        this.coll_status = coll_status;
    }

    public String getTransferor_man() {
        return transferor_man;
    }

    public void setTransferor_man(String transferor_man) {
        this.transferor_man = transferor_man;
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

    public String getStart_price_name() {
        return start_price_name;
    }

    public void setStart_price_name(String start_price_name) {
        this.start_price_name = start_price_name;
    }

    public String getIncrement() {
        return increment;
    }

    public void setIncrement(String increment) {
        this.increment = increment;
    }

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }


    public String getIncrement_name() {
        return increment_name;
    }

    public void setIncrement_name(String increment_name) {
        this.increment_name = increment_name;
    }

    public String getBid_type() {
        return bid_type;
    }

    public void setBid_type(String bid_type) {
        this.bid_type = bid_type;
    }

    public String getDeposit_pay_end_time() {
        return deposit_pay_end_time;
    }

    public void setDeposit_pay_end_time(String deposit_pay_end_time) {
        this.deposit_pay_end_time = deposit_pay_end_time;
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


    public String getApply_start_time() {
        return apply_start_time;
    }

    public void setApply_start_time(String apply_start_time) {
        this.apply_start_time = apply_start_time;
    }

    public String getTransferor_phone() {
        return transferor_phone;
    }

    public void setTransferor_phone(String transferor_phone) {
        this.transferor_phone = transferor_phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_priority() {
        return is_priority;
    }

    public void setIs_priority(String is_priority) {
        this.is_priority = is_priority;
    }

    public String getPrice_code() {
        return price_code;
    }

    public void setPrice_code(String price_code) {
        this.price_code = price_code;
    }

    public String getJmxz_file_path() {
        return jmxz_file_path;
    }

    public void setJmxz_file_path(String jmxz_file_path) {
        this.jmxz_file_path = jmxz_file_path;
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

    public String getCmcost_amount() {
        return cmcost_amount;
    }

    public void setCmcost_amount(String cmcost_amount) {
        this.cmcost_amount = cmcost_amount;
    }


    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getBid_state() {
        return bid_state;
    }

    public void setBid_state(String bid_state) {
        this.bid_state = bid_state;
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

    public String getPriority_apply_id() {
        return priority_apply_id;
    }

    public void setPriority_apply_id(String priority_apply_id) {
        this.priority_apply_id = priority_apply_id;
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

    public String getObject_code() {
        return object_code;
    }

    public void setObject_code(String object_code) {
        this.object_code = object_code;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    /**
     * Returns the held list itself, not a copy, or null if it was never set. Callers must check
     * for null before iterating.
     */
    public List<ProjectFileModel> getAttach() {
        return attach;
    }

    public void setAttach(List<ProjectFileModel> attach) {
        this.attach = attach;
    }

    /**
     * Returns the held list by reference. Adding or removing elements through it changes this
     * object's sliders.
     */
    public List<String> getSliders() {
        return sliders;
    }

    /**
     * Stores the given reference as is. A null argument makes getSliders return null.
     */
    public void setSliders(List<String> sliders) {
        this.sliders = sliders;
    }
}
