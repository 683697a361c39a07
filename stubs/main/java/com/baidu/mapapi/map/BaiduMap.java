// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, camera status, my-location layer and listeners the code sets (draws nothing).
package com.baidu.mapapi.map;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private final MapView mapView;
    // Overlays may be added from worker threads (EleMapActivity draws fences on one).
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private final List<TraceOverlay> traceOverlays = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // 默认中心：北京
    private volatile MapStatus mapStatus = new MapStatus(0f, new LatLng(39.914935, 116.403119), 0f, 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private OnMapClickListener onMapClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    /**
     * In FOLLOWING and COMPASS mode an enabled my-location layer moves the camera to the
     * position.
     */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (data != null && myLocationEnabled && locationConfiguration != null
                && locationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(data.latitude, data.longitude)));
        }
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.apply(mapStatus, mapView.getWidth(), mapView.getHeight());
        }
    }

    /**
     * No animation is drawn, so the camera is set at once.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options != null) {
            for (OverlayOptions option : options) {
                added.add(addOverlay(option));
            }
        }
        return added;
    }

    public TraceOverlay addTraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        TraceOverlay overlay = new TraceOverlay(options, listener);
        traceOverlays.add(overlay);
        return overlay;
    }

    /**
     * Stand-in only: the overlays the code has added and not removed, in order.
     */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /**
     * Stand-in only: the track lines the code has added and not removed, in order.
     */
    public List<TraceOverlay> getTraceOverlays() {
        List<TraceOverlay> shown = new ArrayList<>();
        for (TraceOverlay overlay : traceOverlays) {
            if (!overlay.isRemoved()) {
                shown.add(overlay);
            }
        }
        return shown;
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        for (TraceOverlay overlay : traceOverlays) {
            overlay.remove();
        }
        traceOverlays.clear();
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /**
     * A tap on the view at (x, y) pixels, turned into a point through the camera.
     */
    void performClick(float x, float y) {
        if (onMapClickListener == null) {
            return;
        }
        MapStatus status = mapStatus;
        double mpp = MapStatusUpdate.metresPerPixel(status.zoom);
        double cx = MapStatusUpdate.mercatorX(status.target.longitude) + (x - mapView.getWidth() / 2f) * mpp;
        double cy = MapStatusUpdate.mercatorY(status.target.latitude) - (y - mapView.getHeight() / 2f) * mpp;
        onMapClickListener.onMapClick(MapStatusUpdate.fromMercator(cx, cy));
    }
}
