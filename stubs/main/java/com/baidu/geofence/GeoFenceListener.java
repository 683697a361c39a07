// Stand-in for the Baidu geofence SDK's GeoFenceListener: told when addGeoFence has finished.
package com.baidu.geofence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
