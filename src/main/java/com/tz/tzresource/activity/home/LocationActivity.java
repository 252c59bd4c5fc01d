/*
 * Shows a map with a fixed draggable marker, tracks the device location and opens a popup seeded
 * with the last fix. initWidget builds the map and the location client before the popup. The
 * client's listener, MyLocationListenner, writes mCurrentLat and mCurrentLon and feeds the map's
 * location layer, and showLocationPop later reads those same fields. The lifecycle methods forward
 * to the map view, register the sensor listener in onResume and remove it in onStop, and onDestroy
 * stops the client before destroying the map. Permissions are checked on every resume through
 * EasyPermissions, which also receives the system's permission result.
 */
package com.tz.tzresource.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.view.pop.LocationPop;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LocationActivity extends BaseBackActivity implements View.OnClickListener, SensorEventListener,
        EasyPermissions.PermissionCallbacks{

    @Bind(R.id.map_view)
    TextureMapView mapView;
    @Bind(R.id.fm_content)
    FrameLayout contentFl;

    /**
     * Obtained in initMap; every later map call depends on initMap having run first.
     */
    private BaiduMap baiduMap;
    private LocationPop locationPop;

    private Marker marker;

    private LocationClient locationClient;
    private MyLocationData locData;
    private SensorManager mSensorManager;
    private int mCurrentDirection = 0;
    /**
     * Created along with the activity and registered with locationClient in initMap. Because it is
     * an inner class, it writes this activity's fields directly.
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    private final static int PERMISSION_ID = 1;

    /**
     * Shared by initEndAddr, which places the marker here, and initLocation, which the recenter
     * button uses as the camera target.
     */
    public static final LatLng llA = new LatLng(28.660757, 121.415265);
    /**
     * Stays 0.0 until the first fix arrives, so a popup opened before then gets 0.0, 0.0 as its
     * start location.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.map_icon_position1);
    /**
     * Cleared by the first fix, so only that fix moves the camera. Later fixes only update the
     * location dot.
     */
    boolean isFirstLoc = true;

    @Override
    protected void initWidget() {
        super.initWidget();
        // initMap runs before initPop and uses the bound mapView.
        initMap();
        initPop();
    }

    private void initMap() {
        // onResume registers with this manager and onStop unregisters with it, so it has to be set
        // before the first onResume.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        baiduMap = mapView.getMap();
        // The camera moves three times. Zoom 14 is applied at once, then initLocation animates to
        // zoom 15 over llA, then the first fix animates to zoom 9 over the device.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        baiduMap.setMapStatus(msu);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true,null));

        locationClient = new LocationClient(this);
        // The listener is registered before initLocationOption starts the client, so the first fix
        // is delivered to it.
        locationClient.registerLocationListener(myListener);

        // The order is: marker first, then camera, then starting location updates.
        initEndAddr();

        initLocation();
        initLocationOption();
    }
    private void initLocation(){
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(llA).zoom(15);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    /**
     * The recenter button returns to llA, not to the device's position.
     */
    private void location() {
         initLocation();
    }

    private void initLocationOption(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setCoorType("bd09ll");
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死

        // The options must be set before start().
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void initPop() {
        locationPop = LocationPop.create(this).setDimView(contentFl).apply();
    }


    /**
     * With this annotation, EasyPermissions calls this method again once every permission in the
     * request is granted. When all of them are already held, the method does nothing.
     */
    @AfterPermissionGranted(PERMISSION_ID)
    private void getPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请授予定位相关权限", PERMISSION_ID, perms);
        }
    }


    public static void show(Context context) {
        context.startActivity(new Intent(context, LocationActivity.class));
    }

    @Override
    @OnClick({R.id.rl_location, R.id.img_location})
    public void onClick(View v) {
        // Both ids also arrive here through the view binder's debounced listeners. Any other id
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_location:
                showLocationPop(v);
                break;
            case R.id.img_location:
                location();
                break;
        }
    }

    private void initEndAddr() {
        MarkerOptions options = new MarkerOptions()
                .position(llA)//必传参数
                .icon(bdA)//必传参数
                .zIndex(9)
                .draggable(true);
        options.animateType(MarkerOptions.MarkerAnimateType.drop);
        // addOverlay returns the overlay it created, and the cast holds because the options are
        // MarkerOptions.
        marker = (Marker) baiduMap.addOverlay(options);


    }

    private void showLocationPop(View v) {
        locationPop.setStartLocation(mCurrentLat,mCurrentLon);
        locationPop.show(v);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_location;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast is shown only for this activity's request code.
        if (requestCode == PERMISSION_ID) {
            Toast.makeText(this, "您拒绝了「地图定位」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the annotated getPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is null after onDestroy, so a fix that arrives late is dropped instead of
            // touching a destroyed map.
            if (location != null && mapView != null) {
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
                // The accuracy is the fix radius. Latitude and longitude are copied from the same
                // fix that was stored above.
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(mCurrentDirection).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(9.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        }

    }

    /**
     * 生命周期
     */
    @Override
    protected void onDestroy() {
        // The client is stopped first so no new fix arrives during teardown. mapView is nulled
        // after the map is destroyed, and the listener's null check relies on that.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理

        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Registered at UI rate on every resume and removed in onStop, not in onPause.
        mSensorManager.registerListener(this, mSensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        // Runs on every resume, but the system prompt appears only when a permission is missing.
        getPermission();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

}
