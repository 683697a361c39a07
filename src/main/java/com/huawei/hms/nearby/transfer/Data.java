/*
 * Payload that can cross process boundaries as a Parcelable, holding either a byte array or a file
 * descriptor under a type code and a random non-negative id. The factory methods choose the type,
 * and asFile and asStream wrap the descriptor only when the type matches. Parceling writes id,
 * type, bytes and descriptor in that order, and CREATOR reads them back in the same order.
 */
package com.huawei.hms.nearby.transfer;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.util.UUID;

/**
 * A payload to send: bytes (type 2), a file (type 1) or a stream (type 3), with a random id.
 */
public class Data implements Parcelable {
    public static final int TYPE_FILE = 1;
    public static final int TYPE_BYTES = 2;
    public static final int TYPE_STREAM = 3;

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            long id = in.readLong();
            int type = in.readInt();
            byte[] bytes = in.createByteArray();
            // Uses the descriptor class's loader; a null written by writeParcelable comes back as
            // null, which is the case for byte payloads.
            ParcelFileDescriptor pfd = in.readParcelable(ParcelFileDescriptor.class.getClassLoader());
            return new Data(id, type, bytes, pfd);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    private final long id;
    private final int type;
    private final byte[] bytes;
    private final ParcelFileDescriptor fileDescriptor;

    private Data(long id, int type, byte[] bytes, ParcelFileDescriptor fileDescriptor) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
        this.fileDescriptor = fileDescriptor;
    }

    private static long newId() {
        // Masking with Long.MAX_VALUE clears the sign bit, so ids are never negative; a high half
        // of 0x8000000000000005 becomes 5.
        return UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
    }

    public static Data fromBytes(byte[] bytes) {
        return new Data(newId(), TYPE_BYTES, bytes, null);
    }

    public static Data fromFile(ParcelFileDescriptor fileDescriptor) {
        return new Data(newId(), TYPE_FILE, null, fileDescriptor);
    }

    public static Data fromStream(ParcelFileDescriptor fileDescriptor) {
        return new Data(newId(), TYPE_STREAM, null, fileDescriptor);
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored array itself, which is null for file and stream payloads.
     */
    public byte[] asBytes() {
        return bytes;
    }

    /**
     * Gives null for any payload that is not a file, even when a descriptor is present; a stream
     * payload yields null here and a wrapper only from asStream.
     */
    public File asFile() {
        return type == TYPE_FILE ? new File(fileDescriptor) : null;
    }

    public Stream asStream() {
        return type == TYPE_STREAM ? new Stream(fileDescriptor) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeByteArray(bytes);
        dest.writeParcelable(fileDescriptor, flags);
    }

    @Override
    public int describeContents() {
        // Flags the parcel as carrying a file descriptor whenever one is set, as Parcelable
        // requires for objects that hold descriptors; byte payloads report 0.
        return fileDescriptor != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    /**
     * The file of a file payload.
     */
    public static class File {
        private final ParcelFileDescriptor fileDescriptor;

        File(ParcelFileDescriptor fileDescriptor) {
            this.fileDescriptor = fileDescriptor;
        }

        public ParcelFileDescriptor asParcelFileDescriptor() {
            return fileDescriptor;
        }
    }

    /**
     * The stream of a stream payload.
     */
    public static class Stream {
        private final ParcelFileDescriptor fileDescriptor;

        Stream(ParcelFileDescriptor fileDescriptor) {
            this.fileDescriptor = fileDescriptor;
        }

        public ParcelFileDescriptor asParcelFileDescriptor() {
            return fileDescriptor;
        }
    }
}
