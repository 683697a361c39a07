/*
 * Immutable snapshot of one payload's progress that can be sent across processes as a Parcel.
 * writeToParcel writes status, dataId, totalBytes and bytesTransferred in that order, and CREATOR
 * reads them back in the same order into the constructor, so the write order, the read order and
 * the constructor's parameter order must change together.
 */
package com.huawei.hms.nearby.transfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of one payload. Status: 1 success, 2 failure, 3 in progress, 4 cancelled.
 */
public class TransferStateUpdate implements Parcelable {
    public static final Creator<TransferStateUpdate> CREATOR = new Creator<TransferStateUpdate>() {
        @Override
        public TransferStateUpdate createFromParcel(Parcel in) {
            // Arguments are read in constructor order, which matches the write order; reading a
            // long where an int was written would shift every later field.
            return new TransferStateUpdate(in.readInt(), in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public TransferStateUpdate[] newArray(int size) {
            return new TransferStateUpdate[size];
        }
    };

    private final int status;
    private final long dataId;
    private final long totalBytes;
    private final long bytesTransferred;

    public TransferStateUpdate(int status, long dataId, long totalBytes, long bytesTransferred) {
        this.status = status;
        this.dataId = dataId;
        this.totalBytes = totalBytes;
        this.bytesTransferred = bytesTransferred;
    }

    public int getStatus() {
        return status;
    }

    public long getDataId() {
        return dataId;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeLong(dataId);
        dest.writeLong(totalBytes);
        dest.writeLong(bytesTransferred);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
