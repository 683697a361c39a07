// Stand-in for the Baidu search SDK's GeoCoder: reverse geocodes on the device (Android's Geocoder, else the coordinates as text), answering on the main thread.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private static final String TAG = "GeoCoder";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when there is nothing to ask or no one to tell; the answer comes later.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || listener == null || option == null || option.getLocation() == null) {
            return false;
        }
        final LatLng point = option.getLocation();
        final Context context = SDKInitializer.getContext();
        new Thread(() -> {
            final ReverseGeoCodeResult result = describe(context, point);
            handler.post(() -> {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            });
        }, TAG).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static ReverseGeoCodeResult describe(Context context, LatLng bdPoint) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.setLocation(bdPoint);
        result.error = SearchResult.ERRORNO.NO_ERROR;
        List<Address> addresses = null;
        // The SDK's GeoCoder asks Baidu's online service. This stub instead asks Android's
        // Geocoder, in the China locale, for up to five addresses, after turning the point back
        // from BD09LL to WGS84.
        if (context != null && Geocoder.isPresent()) {
            LatLng wgs = toWgs84(bdPoint);
            try {
                addresses = new Geocoder(context, Locale.CHINA).getFromLocation(wgs.latitude, wgs.longitude, 5);
            } catch (Exception e) {
                Log.w(TAG, "Geocoder: " + e.getMessage());
            }
        }
        // This branch runs with no Geocoder, no context, a caught exception or no match. The stub
        // still reports NO_ERROR, sets no POI list and gives the coordinates as the address, e.g.
        // 39.9, 116.4 becomes 北纬39.90000° 东经116.40000°.
        if (addresses == null || addresses.isEmpty()) {
            // 无地理编码服务时以坐标作地址
            result.setAddress(String.format(Locale.US, "%s%.5f° %s%.5f°",
                    bdPoint.latitude >= 0 ? "北纬" : "南纬", Math.abs(bdPoint.latitude),
                    bdPoint.longitude >= 0 ? "东经" : "西经", Math.abs(bdPoint.longitude)));
            return result;
        }
        List<PoiInfo> pois = new ArrayList<>();
        for (Address address : addresses) {
            String line = addressLine(address);
            if (result.getAddress() == null) {
                result.setAddress(line);
            }
            if (address.getFeatureName() != null && !address.getFeatureName().isEmpty()) {
                PoiInfo poi = new PoiInfo();
                poi.setName(address.getFeatureName());
                poi.setAddress(line);
                if (address.hasLatitude() && address.hasLongitude()) {
                    poi.setLocation(new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                            .coord(new LatLng(address.getLatitude(), address.getLongitude())).convert());
                }
                pois.add(poi);
            }
        }
        result.setPoiList(pois);
        return result;
    }

    private static String addressLine(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality(), address.getThoroughfare()}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Undoes the GPS to BD09LL conversion by a few fixed-point steps.
     */
    private static LatLng toWgs84(LatLng bd) {
        double lat = bd.latitude;
        double lon = bd.longitude;
        for (int i = 0; i < 4; i++) {
            LatLng back = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(new LatLng(lat, lon)).convert();
            lat -= back.latitude - bd.latitude;
            lon -= back.longitude - bd.longitude;
        }
        return new LatLng(lat, lon);
    }
}
