// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

import android.os.Parcel;

/** Status 52 (OTA progress) carries this, with progress in percent. */
public class OtaDeviceInfo extends DeviceInfo {

    public int progress;

    public OtaDeviceInfo() {
    }

    protected OtaDeviceInfo(Parcel in) {
        super(in);
        progress = in.readInt();
    }

    public static final Creator<OtaDeviceInfo> CREATOR = new Creator<OtaDeviceInfo>() {
        @Override
        public OtaDeviceInfo createFromParcel(Parcel in) {
            return new OtaDeviceInfo(in);
        }

        @Override
        public OtaDeviceInfo[] newArray(int size) {
            return new OtaDeviceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(progress);
    }
}
