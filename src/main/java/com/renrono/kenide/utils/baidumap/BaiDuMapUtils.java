/*
 * Sets up a Baidu map view to show the user's position, and runs location updates through a
 * LocationService. startLocation stores the caller's listener in a static field, creates a new
 * LocationService, registers the shared mListener and starts it with its default options.
 * mListener then forwards each received BDLocation to whichever listener is current. stopLocation
 * unregisters mListener and stops the service created by the latest startLocation, so only one
 * session is tracked at a time.
 */
package com.renrono.kenide.utils.baidumap;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;

/**
 * 获取百度地图
 */
public class BaiDuMapUtils {
    private static LocationListener sLocationListener;
    private static LocationService locationService;

    public interface LocationListener {
        void location(BDLocation location);
    }

    private static LocationService initMap(Context context) {
        return new LocationService(context);
    }

    /**
     * Turns on the my-location layer in FOLLOWING mode, with direction enabled and drawableResId
     * as the marker icon, and returns the map for further setup.
     */
    public static BaiduMap initMap(MapView mapView, int drawableResId) {
        //        初始化地图
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        //        把UI界面改回标准图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
//        设置定位图层
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(drawableResId);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, bdA));
        baiduMap.setMyLocationEnabled(true);
        return baiduMap;
    }

    static LocationListener getLocationListener() {
        return sLocationListener;
    }

    /**
     * Static and shared by all sessions; a location that arrives while no listener is set is
     * dropped.
     */
    public static BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (getLocationListener() != null) {
                getLocationListener().location(location);
            }
        }
    };

    /**
     * Calling this again replaces the static listener, so the latest caller receives every update
     * that mListener forwards.
     */
    public static void startLocation(Context context, LocationListener listener) {
        sLocationListener = listener;
        locationService = initMap(context);
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * Requires a prior startLocation, because locationService is only assigned there.
     */
    public static void stopLocation() {
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
    }
}
