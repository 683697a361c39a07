// Stand-in for the Baidu geofence SDK's GeoFenceClient: keeps polygon fences and broadcasts in/out for the fixes of a LocationClient.
package com.baidu.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class GeoFenceClient {
    private static final String TAG = "GeoFenceClient";
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;
    private static final long STAY_MILLIS = 10 * 60 * 1000L;

    private final Context context;
    private final List<GeoFence> fences = new CopyOnWriteArrayList<>();
    private GeoFenceListener geoFenceListener;
    private String action;
    private int activateAction = GEOFENCE_IN | GEOFENCE_OUT;
    private boolean highAccuracy;
    private LocationClient locationClient;
    private LatLng lastPosition;
    private int nextFenceId = 1;

    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                onPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Fence statuses are sent as broadcasts with this action, inside this app only.
     */
    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void isHighAccuracyLoc(boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        geoFenceListener = listener;
    }

    /**
     * A mask of GEOFENCE_IN, GEOFENCE_OUT and GEOFENCE_STAYED: the changes that are broadcast.
     */
    public void setActivateAction(int action) {
        activateAction = action;
    }

    /**
     * Adds a polygon fence of at least three points given as "bd09ll", "gcj02" or "wgs84"; the
     * fence keeps them as BD09LL.
     */
    public void addGeoFence(List<DPoint> points, String coordType, String customId) {
        String type = coordType == null ? "" : coordType.toLowerCase(Locale.US);
        if (points == null || points.size() < 3
                || !("bd09ll".equals(type) || "gcj02".equals(type) || "wgs84".equals(type))) {
            finished(Collections.emptyList(), GeoFence.ERROR_CODE_INVALID_PARAMETER, customId);
            return;
        }
        List<DPoint> bdPoints = new ArrayList<>();
        for (DPoint point : points) {
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            if (!"bd09ll".equals(type)) {
                latLng = new CoordinateConverter()
                        .from("wgs84".equals(type) ? CoordinateConverter.CoordType.GPS : CoordinateConverter.CoordType.COMMON)
                        .coord(latLng).convert();
            }
            bdPoints.add(new DPoint(latLng.latitude, latLng.longitude));
        }
        GeoFence fence = new GeoFence(String.valueOf(nextFenceId++), customId, GeoFence.TYPE_POLYGON, bdPoints);
        fences.add(fence);
        List<GeoFence> added = new ArrayList<>();
        added.add(fence);
        finished(added, GeoFence.ADDGEOFENCE_SUCCESS, customId);
        startLocation();
        if (lastPosition != null) {
            check(fence, lastPosition);
        }
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    /**
     * Removes every fence and stops locating.
     */
    public void removeGeoFence() {
        fences.clear();
        lastPosition = null;
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient = null;
        }
    }

    private void finished(List<GeoFence> list, int code, String customId) {
        if (geoFenceListener != null) {
            geoFenceListener.onGeoFenceCreateFinished(list, code, customId);
        }
    }

    private void startLocation() {
        if (locationClient != null) {
            return;
        }
        try {
            locationClient = new LocationClient(context);
        } catch (Exception e) {
            Log.w(TAG, "no location: " + e.getMessage());
            for (GeoFence fence : fences) {
                send(fence, GeoFence.STATUS_LOCFAIL, 1);
            }
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(highAccuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    private void onPosition(LatLng position) {
        lastPosition = position;
        for (GeoFence fence : fences) {
            check(fence, position);
        }
    }

    private void check(GeoFence fence, LatLng position) {
        List<LatLng> polygon = new ArrayList<>();
        for (DPoint point : fence.getPoints()) {
            polygon.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        boolean inside = SpatialRelationUtil.isPolygonContainsPoint(polygon, position);
        int last = fence.getStatus();
        boolean wasInside = last == GeoFence.STATUS_IN || last == GeoFence.INIT_STATUS_IN || last == GeoFence.STATUS_STAYED;
        long now = System.currentTimeMillis();
        if (last == 0 || last == GeoFence.STATUS_LOCFAIL) {
            fence.enterTime = now;
            fence.stayedSent = false;
            send(fence, inside ? GeoFence.INIT_STATUS_IN : GeoFence.INIT_STATUS_OUT, 0);
        } else if (inside && !wasInside) {
            fence.enterTime = now;
            fence.stayedSent = false;
            fence.setStatus(GeoFence.STATUS_IN);
            if ((activateAction & GEOFENCE_IN) != 0) {
                send(fence, GeoFence.STATUS_IN, 0);
            }
        } else if (!inside && wasInside) {
            fence.setStatus(GeoFence.STATUS_OUT);
            if ((activateAction & GEOFENCE_OUT) != 0) {
                send(fence, GeoFence.STATUS_OUT, 0);
            }
        } else if (inside && !fence.stayedSent && now - fence.enterTime >= STAY_MILLIS) {
            fence.stayedSent = true;
            fence.setStatus(GeoFence.STATUS_STAYED);
            if ((activateAction & GEOFENCE_STAYED) != 0) {
                send(fence, GeoFence.STATUS_STAYED, 0);
            }
        }
    }

    private void send(GeoFence fence, int status, int locErrorCode) {
        fence.setStatus(status);
        if (action == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
        bundle.putString(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
        bundle.putInt(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
        bundle.putInt(GeoFence.BUNDLE_KEY_LOCERRORCODE, locErrorCode);
        bundle.putParcelable(GeoFence.BUNDLE_KEY_FENCE, fence);
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
