/*
 * Callback contract with one no-argument method, onTabReselect, and no state.
 */
package com.tz.tzresource.iface;

public interface OnTabReselectListener {
    void onTabReselect();
}
