/*
 * Carries an int count and three top-price strings. num defaults to 0 and each price stays null
 * until set, and nothing ties num to how many of the three prices are filled.
 */
package com.tz.tzresource.model;

public class CqLastedPriceModel {

    private int num;
    private String topPrice1;
    private String topPrice2;
    private String topPrice3;

    public String getTopPrice2() {
        return topPrice2;
    }

    public void setTopPrice2(String topPrice2) {
        this.topPrice2 = topPrice2;
    }

    public String getTopPrice3() {
        return topPrice3;
    }

    public void setTopPrice3(String topPrice3) {
        this.topPrice3 = topPrice3;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTopPrice1() {
        return topPrice1;
    }

    public void setTopPrice1(String topPrice1) {
        this.topPrice1 = topPrice1;
    }
}
