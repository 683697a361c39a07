/*
 * Sends one reverse-geocode request per call and answers through the caller's success or error
 * listener, either of which may be null. Each call builds its own GeoCoder and destroys it in the
 * result callback, or right away if the request cannot start. The singleton keeps no state, so
 * separate calls share nothing. Nearby POIs become name and address pairs; when there are none,
 * the formatted address becomes a single place.
 */
package com.renrono.kenide.map;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Reverse geocoding of a BD-09 point into places, through the Baidu GeoCoder.
 */
public class MapHelper {
    private static MapHelper mInstance;

    private MapHelper() {
    }

    public static MapHelper getInstance() {
        if (mInstance == null) {
            synchronized (MapHelper.class) {
                if (mInstance == null) {
                    mInstance = new MapHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * The places near the point, the nearest first. With no POI the list holds the address alone.
     */
    public void requestPlaceList(LatLng latLng, OnSuccessListener<List<Place>> onSuccessListener, OnErrorListener onErrorListener) {
        // Each request gets a fresh coder, so the listener set here receives only this call's
        // result.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The coder is released before any branch, so the error path and the success path
                // both free it.
                geoCoder.destroy();
                // A null result and any SDK error code both go to the error listener; the message
                // carries the error code, or says that no result came back.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    if (onErrorListener != null) {
                        onErrorListener.onError(new Exception("逆地址解析失败：" + (result == null ? "无结果" : result.error)));
                    }
                    return;
                }
                List<Place> places = new ArrayList<>();
                List<PoiInfo> poiList = result.getPoiList();
                if (poiList != null) {
                    for (PoiInfo poi : poiList) {
                        places.add(new Place(poi.getName(), poi.getAddress()));
                    }
                }
                // Keeps the success list non-empty. With a null or empty POI list, it holds one
                // entry with an empty name and the overall address.
                if (places.isEmpty()) {
                    places.add(new Place("", result.getAddress()));
                }
                // A null listener means that outcome is silently ignored.
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess(places);
                }
            }
        });
        // When reverseGeoCode returns false the request was not sent; the coder is destroyed here
        // and the error listener is told.
        boolean started = geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new com.baidu.mapapi.model.LatLng(latLng.getLatitude(), latLng.getLongitude())));
        if (!started) {
            geoCoder.destroy();
            if (onErrorListener != null) {
                onErrorListener.onError(new Exception("逆地址解析请求失败"));
            }
        }
    }

    public interface OnSuccessListener<T> {
        void onSuccess(T t);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    /**
     * Immutable coordinate pair that requestPlaceList hands to the SDK unchanged.
     */
    public static class LatLng {
        private final double latitude;
        private final double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * Immutable result entry; the name is empty only for the address-only fallback.
     */
    public static class Place {
        private final String name;
        private final String address;

        public Place(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
