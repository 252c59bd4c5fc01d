/*
 * Plain data holder with a boxed Long time and three String fields, each with a direct getter and
 * setter.
 */
package com.tz.tzresource.model;

public class CqBidPriceDateModel {
    /**
     * Boxed, so it can be null; unboxing a null getTime() into a long throws NullPointerException.
     */
    private Long time;
    private String objectStatus;
    private String timeType;
    private String timeTypeName;

    public String getObjectStatus() {
        return objectStatus;
    }

    public void setObjectStatus(String objectStatus) {
        this.objectStatus = objectStatus;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTimeTypeName() {
        return timeTypeName;
    }

    public void setTimeTypeName(String timeTypeName) {
        this.timeTypeName = timeTypeName;
    }
}
