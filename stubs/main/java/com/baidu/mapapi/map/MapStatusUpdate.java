// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of camera that BaiduMap applies to its status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    /**
     * Points are projected with spherical Mercator on this radius, not with the SDK's own Baidu
     * Mercator, so tap positions and fitted zoom levels only come close to the SDK's.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int[] padding;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int[] padding) {
        this.status = status;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * Applies this change to the current status for a view of the given size in pixels.
     */
    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds != null) {
            float zoom = current.zoom;
            int w = width - padding[0] - padding[2];
            int h = height - padding[1] - padding[3];
            if (w > 0 && h > 0) {
                zoom = fitZoom(bounds, w, h);
            }
            return new MapStatus(current.rotate, bounds.getCenter(), current.overlook, zoom);
        }
        if (status == null) {
            return current;
        }
        return new MapStatus(Float.isNaN(status.rotate) ? current.rotate : status.rotate,
                status.target == null ? current.target : status.target,
                Float.isNaN(status.overlook) ? current.overlook : status.overlook,
                Float.isNaN(status.zoom) ? current.zoom : clampZoom(status.zoom));
    }

    static float clampZoom(float zoom) {
        return Math.max(4f, Math.min(21f, zoom));
    }

    /**
     * At zoom level 18 one pixel is one Mercator metre, and each level down doubles that.
     */
    static double metresPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    static double mercatorX(double longitude) {
        return EARTH_RADIUS * Math.toRadians(longitude);
    }

    static double mercatorY(double latitude) {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    static LatLng fromMercator(double x, double y) {
        double lon = Math.toDegrees(x / EARTH_RADIUS);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(lat, lon);
    }

    private static float fitZoom(LatLngBounds b, int w, int h) {
        double spanX = mercatorX(b.northeast.longitude) - mercatorX(b.southwest.longitude);
        double spanY = mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude);
        double mpp = Math.max(spanX / w, spanY / h);
        if (mpp <= 0) {
            return 21f;
        }
        return clampZoom((float) (18 - Math.log(mpp) / Math.log(2)));
    }
}
