// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A light as the SDK reports it in status and scan broadcasts. */
public class DeviceInfo implements Parcelable, Serializable {

    public String macAddress;
    public int meshAddress;
    public int status;
    public String firmwareRevision;
    public int productUUID;

    public DeviceInfo() {
    }

    protected DeviceInfo(Parcel in) {
        macAddress = in.readString();
        meshAddress = in.readInt();
        status = in.readInt();
        firmwareRevision = in.readString();
        productUUID = in.readInt();
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(macAddress);
        dest.writeInt(meshAddress);
        dest.writeInt(status);
        dest.writeString(firmwareRevision);
        dest.writeInt(productUUID);
    }
}
