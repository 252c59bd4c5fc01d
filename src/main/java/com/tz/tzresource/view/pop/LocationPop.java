/*
 * A bottom sheet that lists the user's map apps and hands a fixed destination to the one tapped.
 * initViews fills the list from MapHelper.getMapApkNames, and each row's button sends its label to
 * onItemClick, which picks the open method that builds that app's URI. Each open method tries to
 * start the map app with the destination coordinates and locationName. If starting it throws a
 * caught exception, the method shows a toast and opens the app-store page for that app, and it
 * dismisses the pop afterwards.
 */
package com.tz.tzresource.view.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.hg.library.pop.BasePopup;
import com.tz.tzresource.R;
import com.tz.tzresource.util.MapHelper;
import com.tz.tzresource.util.TToast;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class LocationPop extends BasePopup<LocationPop> implements View.OnClickListener {
    private Button cancelBtn;
    private ListView listView;
    private Context context;
    /**
     * Labels from MapHelper.getMapApkNames; both the rows and onItemClick key off these strings.
     */
    ArrayList<String> list;

    /**
     * The destination used by every open method; pt_end and llA hold the same point.
     */
    double mLat = 28.660757;//终点纬度
    double mLon = 121.415265;//终点经度
    /**
     * Start point, stored by setStartLocation.
     */
    double sLat;//起点纬度
    double sLon;//起点经度
    LatLng pt_end = new LatLng(mLat, mLon);
    public static final LatLng llA = new LatLng(28.660757, 121.415265);
    /**
     * Destination label put into each map URI.
     */
    private String locationName = "台州市公共资源交易中心";

    public LocationPop(Context context) {

        this.context = context;
        setContext(context);
    }

    public static LocationPop create(Context context) {
        return new LocationPop(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_view_location, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)//设置Popup内容区域外是否可被触摸
                .setBackgroundDimEnable(true)//支持使用setDimValue()来模拟背景变暗，也可以自己设置背景蒙层
                .setDimValue(0.4f);//设置背景图层的透明度
    }


    public void show(View v) {
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void initViews(View view, LocationPop pop) {
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv);

        // The list is read here, in initViews, and getCount, getItem and getView all index into
        // it.
        list = MapHelper.getMapApkNames(context);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public String getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A fresh row is inflated on each call; opening a map goes through the row's
                // button, which passes its label to onItemClick.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_map_btn, parent, false);
                Button btn = (Button) inflate.findViewById(R.id.btn);
                btn.setText(list.get(position));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(list.get(position));
                    }
                });
                return inflate;
            }
        });
        // A click on the row itself only shows its label as a toast.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(context, list.get(position), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The cancel button is the only view registered with this listener, so any click here
        // dismisses.
        dismiss();
        
    }





    public void setStartLocation(double sLat, double sLon) {
        this.sLat =sLat;
        this.sLon = sLon;
    }

    /**
     * Matches the label exactly; a label outside the three cases does nothing and leaves the pop
     * open.
     */
    private void onItemClick(String s) {
        switch (s) {
            case "百度地图":
                openBaiduMap();
                break;
            case "高德地图":
                openGaoMap();
                break;
            case "腾讯地图":
                openTenMap();
                break;
        }
    }

    private void openTenMap() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Builds a driving route plan, with the destination name in "to" and "lat,lon" from
            // mLat and mLon, unconverted, in "tocoord".
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive"+"&to="+locationName+"&tocoord="+mLat+","+mLon));
            context.startActivity(intent);
        } catch (Exception e) {
            TToast.showShort(context, "您尚未安装腾讯地图或地图版本过低");
            Uri uri = Uri.parse("market://details?id=com.tencent.map");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
            e.printStackTrace();
        }finally {
            // Dismisses in every case, whether the map, the store page or nothing opened.
            dismiss();
        }
    }

    private void openGaoMap() {
        try {
            // The destination is first converted by MapHelper.bdToGaoDe; doubles[0] goes into dlat
            // and doubles[1] into dlon.
            double[] doubles = MapHelper.bdToGaoDe(mLat, mLon);
            // Intent.getIntent parses the URI string and is the call declared to throw
            // URISyntaxException. The app name from resources is the sourceApplication, and the
            // start name is a fixed current-position label.
            Intent intent1 = Intent.getIntent("androidamap://route?sourceApplication=" + context.getResources().getString(R.string.app_name)
                    + "&sname=我的位置&dlat=" + doubles[0] + "&dlon=" + doubles[1] + "&dname=" + locationName + "&dev=1&m=2&t=3");
            context.startActivity(intent1); //启动调用
        } catch (URISyntaxException e) {
            TToast.showShort(context, "您尚未安装高德地图或地图版本过低");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
            e.printStackTrace();
        }finally {
            dismiss();
        }
    }

    private void openBaiduMap() {
        try {
            Intent intent = new Intent();
            // Builds a marker at mLat and mLon, unconverted, titled with locationName and with
            // traffic shown.
            intent.setData(Uri.parse("baidumap://map/marker?location="+mLat+","+mLon+"&title="+locationName+"&content=内容"+"&traffic=on"));
            context.startActivity(intent);
        } catch (Exception e) {
            TToast.showShort(context, "您尚未安装百度地图或地图版本过低");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
            e.printStackTrace();
        }finally {
            dismiss();
        }
    }
}
