/*
 * Stand-in for the Baidu map SDK (not served here): a plain view, no map tiles. It draws the
 * markers and the own location (a dot with its accuracy ring) where a Web Mercator projection
 * around the map status puts them, and writes the centre and zoom in a corner.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class TextureMapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setBackgroundColor(0xFFEEF0E6);
        paint.setTextSize(12 * density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background of the plain view, so there is nothing to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.markers.clear();
        map.locationData = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Marker marker : map.markers) {
            float[] p = toScreen(marker.options.position.latitude, marker.options.position.longitude);
            Bitmap icon = marker.options.icon.getBitmap(getResources());
            canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), paint);
        }
        MyLocationData data = map.locationData;
        if (map.myLocationEnabled && data != null) {
            float[] p = toScreen(data.latitude, data.longitude);
            MyLocationConfiguration configuration = map.configuration;
            if (configuration != null && configuration.customMarker != null) {
                Bitmap icon = configuration.customMarker.getBitmap(getResources());
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f, paint);
            } else {
                double metresPerPixel = 156543.03 * Math.cos(Math.toRadians(data.latitude))
                        / Math.pow(2, map.status.zoom) / density;
                paint.setColor(0x334DA6FF);
                canvas.drawCircle(p[0], p[1], (float) (data.accuracy / metresPerPixel), paint);
                paint.setColor(0xFF1E6FD9);
                canvas.drawCircle(p[0], p[1], 6 * density, paint);
            }
            if (configuration != null && configuration.enableDirection) {
                double angle = Math.toRadians(data.direction);
                paint.setStrokeWidth(2 * density);
                canvas.drawLine(p[0], p[1], p[0] + (float) (16 * density * Math.sin(angle)),
                        p[1] - (float) (16 * density * Math.cos(angle)), paint);
            }
        }
        LatLng centre = map.status.target;
        paint.setColor(0xFF333333);
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f  zoom %.1f", centre.latitude, centre.longitude,
                map.status.zoom), 8 * density, getHeight() - 8 * density, paint);
    }

    /** Screen position of a point, the map status target lying at the view's centre. */
    private float[] toScreen(double latitude, double longitude) {
        double worldSize = 256 * density * Math.pow(2, map.status.zoom);
        LatLng centre = map.status.target;
        return new float[]{
                (float) ((mercatorX(longitude) - mercatorX(centre.longitude)) * worldSize + getWidth() / 2.0),
                (float) ((mercatorY(latitude) - mercatorY(centre.latitude)) * worldSize + getHeight() / 2.0)};
    }

    private static double mercatorX(double longitude) {
        return longitude / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return -Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
