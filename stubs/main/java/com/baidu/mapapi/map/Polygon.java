// Stand-in for the Baidu map SDK's Polygon: a filled outline overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    private final List<LatLng> points;
    private final int fillColor;
    private final Stroke stroke;

    Polygon(List<LatLng> points, int fillColor, Stroke stroke) {
        this.points = points;
        this.fillColor = fillColor;
        this.stroke = stroke;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Stroke getStroke() {
        return stroke;
    }
}
