/*
 * Stand-in for the Baidu location SDK (not served here): how a LocationClient locates.
 * Battery_Saving uses the network and passive providers, and GPS too once setOpenGps(true).
 * Fixes come in Android's own coordinates whatever coordinate type is asked for, and no separate
 * process runs, so setCoorType and setIgnoreKillProcess change nothing here.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Battery_Saving }

    boolean openGps;

    public void setLocationMode(LocationMode mode) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }
}
