// Stand-in for the Baidu geofence SDK's GeoFence: one polygon fence (BD09LL vertices) and its last status.
package com.baidu.geofence;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.geofence.model.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFence implements Parcelable {
    /** Result code of addGeoFence. */
    public static final int ADDGEOFENCE_SUCCESS = 7;
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;
    public static final int TYPE_POLYGON = 21;

    /** Fence statuses sent in the broadcast. */
    public static final int STATUS_IN = 15;
    public static final int STATUS_OUT = 16;
    public static final int STATUS_STAYED = 17;
    public static final int STATUS_LOCFAIL = 18;
    public static final int INIT_STATUS_IN = 24;
    public static final int INIT_STATUS_OUT = 25;

    /** Keys of the broadcast's extras. */
    public static final String BUNDLE_KEY_FENCEID = "1";
    public static final String BUNDLE_KEY_CUSTOMID = "2";
    public static final String BUNDLE_KEY_FENCESTATUS = "3";
    public static final String BUNDLE_KEY_LOCERRORCODE = "4";
    public static final String BUNDLE_KEY_FENCE = "5";

    private final String fenceId;
    private final String customId;
    private final int type;
    private final List<DPoint> points;
    private int status;
    // When the current stay inside began; not parcelled.
    long enterTime;
    boolean stayedSent;

    GeoFence(String fenceId, String customId, int type, List<DPoint> points) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.type = type;
        this.points = points;
    }

    protected GeoFence(Parcel in) {
        fenceId = in.readString();
        customId = in.readString();
        type = in.readInt();
        points = new ArrayList<>();
        in.readTypedList(points, DPoint.CREATOR);
        status = in.readInt();
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public int getType() {
        return type;
    }

    public List<DPoint> getPoints() {
        return points;
    }

    /**
     * The last status sent for this fence, 0 before the first fix.
     */
    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
        dest.writeString(customId);
        dest.writeInt(type);
        dest.writeTypedList(points);
        dest.writeInt(status);
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence(in);
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
