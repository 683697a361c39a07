// Stand-in for the Baidu map SDK's OverlayOptions: what BaiduMap.addOverlay turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /**
     * Makes a new overlay from the options as they stand now; later changes to the options do
     * not reach it.
     */
    abstract Overlay createOverlay();
}
