/*
 * Stand-in for the Baidu map SDK (not served here): the state of a TextureMapView (map status,
 * markers, own location) that the view draws; every change redraws it. Animated changes are
 * applied at once.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final TextureMapView view;
    MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    final List<Marker> markers = new ArrayList<>();
    boolean myLocationEnabled;
    MyLocationConfiguration configuration;
    MyLocationData locationData;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.configuration = configuration;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData locationData) {
        this.locationData = locationData;
        view.invalidate();
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        int index = 0;
        while (index < markers.size() && markers.get(index).options.zIndex <= options.zIndex) index++;
        markers.add(index, marker);
        view.invalidate();
        return marker;
    }
}
