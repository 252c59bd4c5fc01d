/*
 * Stand-in for the Baidu map SDK (not served here): a marker on the map, drawn from its options
 * (higher zIndex on top; dragging and the drop animation are not shown by the plain map).
 */
package com.baidu.mapapi.map;

public class Marker {

    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }
}
