// Stand-in for the Baidu map SDK's TraceOverlay: a track line; with animate on it plays the points back to its listener over animationTime.
package com.baidu.mapapi.map.track;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    private final List<LatLng> points;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean removed;

    public TraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        points = new ArrayList<>(options.points);
        if (options.animate && listener != null && !points.isEmpty()) {
            int n = points.size();
            long step = n > 1 ? Math.max(0, options.animationTime) / (n - 1) : 0;
            for (int i = 0; i < n; i++) {
                final LatLng point = points.get(i);
                final int percent = n > 1 ? i * 100 / (n - 1) : 100;
                final boolean last = i == n - 1;
                handler.postDelayed(() -> {
                    listener.onTraceUpdatePosition(point);
                    listener.onTraceAnimationUpdate(percent);
                    if (last) {
                        listener.onTraceAnimationFinish();
                    }
                }, step * i);
            }
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Stops a playback still running.
     */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }

    public void remove() {
        clear();
        removed = true;
    }
}
