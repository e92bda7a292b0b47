/*
 * Holds one answer from the eid HAL, its status code and byte payload, and carries it across
 * binder as a Parcelable so EidService can hand it to client apps.
 */
package com.ixlano.eidapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * eid服务的调用结果：HAL返回的状态码和数据
 */
public class EidResult implements Parcelable {
    private final int status;
    private final byte[] data;

    /**
     * The array is kept as given, and getData returns that same object, so a caller that changes
     * it changes this result. Null data goes through a Parcel and comes back null.
     */
    public EidResult(int status, byte[] data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The status goes first, then the data; CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeByteArray(data);
    }

    public static final Parcelable.Creator<EidResult> CREATOR = new Parcelable.Creator<EidResult>() {
        @Override
        public EidResult createFromParcel(Parcel source) {
            int status = source.readInt();
            return new EidResult(status, source.createByteArray());
        }

        @Override
        public EidResult[] newArray(int size) {
            return new EidResult[size];
        }
    };
}
