/*
 * Stand-in for the Baidu location SDK (not served here): told each location a LocationClient
 * finds.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
