/*
 * Tests LocationActivity's map screen. The map view is drawn onto a bitmap-backed canvas, and its
 * texts, circle centres and centre pixel are turned into a list of strings that the tests compare.
 * Fake installed packages decide which map apps the 到这里去 pop offers, and the data of the started
 * intent is read back as the navigation address. openMap installs packages before it opens the
 * screen, so installs must come first; mapApps and navigate act on the current screen and on the
 * pop the app showed last.
 */
package com.tz.tzresource.jobs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.LocationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 办理 -> 中心位置 (LocationActivity): the centre's marker, my location, and navigation by a map app. */
public class LocationTest extends PublicInfoTestBase {
    /**
     * The first text the map draws while centred on the centre: latitude and longitude to six
     * places, then the zoom level.
     */
    private static final String CENTRE = "28.660757, 121.415265  zoom 15.0";
    private LocationActivity screen;
    private View map;

    private void openMap(String... mapApps) {
        for (String app : mapApps) {
            // Each name becomes an installed package on the shadow package manager, which decides
            // which map apps the pop may list.
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        screen = open(LocationActivity.class, R.id.nav_item_transact, R.id.tv_location);
        map = screen.findViewById(R.id.map_view);
    }

    /** What the map draws: its texts, the centres of its circles, and whether the marker stands at its centre. */
    private List<String> drawn() {
        // The canvas is backed by a bitmap the size of the map so that pixels can be read after
        // drawing.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        map.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            out.add(drawn.getDrawnTextEvent(i).text);
        }
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            out.add("circle at " + (int) drawn.getDrawnCircle(i).centerX + "," + (int) drawn.getDrawnCircle(i).centerY);
        }
        // The marker counts as drawn when the pixel two above the centre differs from the pixel at
        // (1, 1), which is taken as the background.
        if (bitmap.getPixel(map.getWidth() / 2, map.getHeight() / 2 - 2) != bitmap.getPixel(1, 1)) {
            out.add("marker at centre");
        }
        return out;
    }

    /** Taps 到这里去 and gives the map apps that the pop lists. */
    private ListView mapApps() {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.rl_location).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(R.id.lv);
    }

    private static List<Object> names(ListView apps) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            out.add(apps.getAdapter().getItem(i));
        }
        return out;
    }

    /** Taps a map app of the pop and gives the address of what it starts. */
    private String navigate(ListView apps, int position) {
        // The row view is built straight from the adapter and its btn is clicked; the pop must
        // have closed before the started intent is read.
        apps.getAdapter().getView(position, null, apps).findViewById(R.id.btn).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(screen).getNextStartedActivity().getData().toString();
    }

    @Test
    public void showsTheCentreAndMyLocationAndNavigates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        openMap("com.tencent.map");
        assertEquals(Arrays.asList(CENTRE, "marker at centre"), drawn());

        // A simulated fix with 30 m accuracy and the current time. The map is then expected to
        // centre on it at zoom 9 and draw two circles at the view's centre.
        Location me = new Location(LocationManager.GPS_PROVIDER);
        me.setLatitude(30.274);
        me.setLongitude(120.155);
        me.setAccuracy(30);
        me.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(me);
        String centre = "circle at " + map.getWidth() / 2 + "," + map.getHeight() / 2;
        waitFor("my location", () -> drawn().equals(Arrays.asList("30.274000, 120.155000  zoom 9.0", centre, centre)));

        // Tapping img_location brings the map back to the centre, with its marker.
        screen.findViewById(R.id.img_location).performClick();
        assertEquals(CENTRE, drawn().get(0));
        assertTrue(drawn().contains("marker at centre"));

        ListView apps = mapApps();
        assertEquals(Arrays.asList("腾讯地图"), names(apps));
        // Only the tencent package is installed, so the pop lists just 腾讯地图, and its intent uses
        // the qqmap scheme with the centre's coordinates.
        assertEquals("qqmap://map/routeplan?type=drive&to=台州市公共资源交易中心&tocoord=28.660757,121.415265", navigate(apps, 0));
    }

    @Test
    public void listsOnlyInstalledMapAppsAndStartsEach() {
        // With no map package installed, the pop still opens but lists nothing.
        openMap();
        assertEquals(Arrays.asList(), names(mapApps()));

        // This opens a new screen after installing two packages; the pop lists them in the reverse
        // of the install order.
        openMap("com.autonavi.minimap", "com.baidu.BaiduMap");
        ListView apps = mapApps();
        assertEquals(Arrays.asList("百度地图", "高德地图"), names(apps));
        assertEquals("baidumap://map/marker?location=28.660757,121.415265&title=台州市公共资源交易中心&content=内容&traffic=on",
                navigate(apps, 0));
        // Only the start and the end of the amap route are compared; its dlat begins with 28.654,
        // not with the centre's latitude.
        String route = navigate(mapApps(), 1);
        assertTrue(route, route.startsWith("androidamap://route?sourceApplication=" + screen.getString(R.string.app_name)
                + "&sname=我的位置&dlat=28.654"));
        assertTrue(route, route.endsWith("&dname=台州市公共资源交易中心&dev=1&m=2&t=3"));
    }

    @Test
    public void deniedPermissionIsTold() {
        openMap();
        // The app must ask for exactly these four permissions, in this order, when the screen
        // opens.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, asked);
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission is answered with PERMISSION_DENIED under the request code the app used,
        // which must produce the 地图定位 refusal toast.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, denied);
        assertEquals("您拒绝了「地图定位」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
    }
}
