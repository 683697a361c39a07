// Stand-in for the Baidu map SDK's TraceOptions: the points and style of a track line.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TraceOptions {
    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveLinear
    }

    List<LatLng> points = new ArrayList<>();
    int color = 0xFF0000FF;
    int width = 10;
    boolean animate = true;
    int animationTime = 300;
    TraceAnimateType animationType = TraceAnimateType.TraceOverlayAnimationEasingCurveLinear;
    boolean trackMove = true;

    public TraceOptions points(List<LatLng> points) {
        this.points = points == null ? new ArrayList<>() : new ArrayList<>(points);
        return this;
    }

    public TraceOptions color(int color) {
        this.color = color;
        return this;
    }

    public TraceOptions width(int width) {
        this.width = width;
        return this;
    }

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public TraceOptions animationTime(int animationTime) {
        this.animationTime = animationTime;
        return this;
    }

    public TraceOptions animationType(TraceAnimateType type) {
        this.animationType = type;
        return this;
    }

    public TraceOptions setTrackMove(boolean trackMove) {
        this.trackMove = trackMove;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
