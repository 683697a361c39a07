// Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap, kept until removed.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
