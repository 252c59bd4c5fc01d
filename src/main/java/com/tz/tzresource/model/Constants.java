/*
 * Holds shared constants: PIC_MAX_SIZE of 9 and four intent action strings with a common prefix,
 * each matched only as an exact string.
 */
package com.tz.tzresource.model;

public class Constants {
    public static final int PIC_MAX_SIZE = 9;
    public static final String INTENT_ACTION_USER_CHANGE = "com.daybreak.action.USER_CHANGE";
    public static final String INTENT_ACTION_LOGIN = "com.daybreak.action.LOGIN";//登录成功
    public static final String INTENT_ACTION_LOGOUT = "com.daybreak.action.LOGOUT";//退出登录
    public static final String INTENT_ACTION_SEAT_FEE_CHANGED = "com.daybreak.action.SEAT_FEE_CHANGED";
}
