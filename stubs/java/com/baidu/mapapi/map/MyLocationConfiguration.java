/*
 * Stand-in for the Baidu map SDK (not served here): how the own location shows. NORMAL leaves the
 * map where it is on each fix; with enableDirection the dot gets a heading line; customMarker
 * replaces the dot when given.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode { NORMAL }

    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
