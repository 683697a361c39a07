// Stand-in for the Baidu map SDK's MapView: a plain View holding its BaiduMap; it draws nothing and turns taps into map clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MapView extends View {
    private final BaiduMap baiduMap = new BaiduMap(this);
    private boolean zoomControlsShown = true;
    private boolean resumed;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        baiduMap.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        MapStatus status = baiduMap.getMapStatus();
        outState.putDouble("lat", status.target.latitude);
        outState.putDouble("lng", status.target.longitude);
        outState.putFloat("zoom", status.zoom);
    }

    /**
     * Drags and pinches never move the camera here, whereas the SDK's map pans and zooms on them;
     * only a touch that ends within the touch slop of where it began becomes a map click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    performClick();
                    baiduMap.performClick(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
