// Stand-in for the Baidu map SDK's CoordType: the coordinate system the SDK's LatLng values use.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
