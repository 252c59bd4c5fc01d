package com.tz.tzresource.model;

/**
 * One entry of a category list (a bare JSON array); value is the code sent back as a parameter.
 */
public class NameCodeModel {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
