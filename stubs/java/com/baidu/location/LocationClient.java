/*
 * Stand-in for the Baidu location SDK (not served here): once started, reports one location to its
 * listeners on the main thread: Android LocationManager's newest last known fix from the option's
 * providers, or else the next fix of the first enabled one. Without location permission it
 * reports nothing.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * When no fix can be had (no enabled provider, or no permission), this stub calls no listener,
 * whereas the Baidu client still calls onReceiveLocation, with a BDLocation whose error code gives
 * the reason.
 */
public class LocationClient {

    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener update = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        List<String> providers = new ArrayList<>();
        if (option.openGps) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            Location best = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            if (best != null) {
                final Location found = best;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(found);
                    }
                });
                return;
            }
            for (String provider : providers) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestSingleUpdate(provider, update, Looper.getMainLooper());
                    return;
                }
            }
        } catch (SecurityException noPermission) {
            // Reports nothing, as no location may be read.
        }
    }

    public void stop() {
        started = false;
        locationManager.removeUpdates(update);
    }

    private void report(Location location) {
        if (!started) return;
        BDLocation bdLocation = new BDLocation(location);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
