/*
 * Holds two text values, qrcodeurl and transamount, with plain accessors; transamount is text, so
 * any arithmetic needs the caller to parse it.
 */
package com.tz.tzresource.model;

public class ServiceFeeQRCodeModel {
    private String qrcodeurl;
    private String transamount;

    public String getQrcodeurl() {
        return qrcodeurl;
    }

    public void setQrcodeurl(String qrcodeurl) {
        this.qrcodeurl = qrcodeurl;
    }

    public String getTransamount() {
        return transamount;
    }

    public void setTransamount(String transamount) {
        this.transamount = transamount;
    }
}
