// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.bluetooth.light;

import android.os.Parcel;
import android.os.Parcelable;

/** One notification from the mesh: its opcode and parameter bytes. */
public class NotificationInfo implements Parcelable {

    public int opcode;
    public byte[] params;

    public NotificationInfo(int opcode, byte[] params) {
        this.opcode = opcode;
        this.params = params;
    }

    protected NotificationInfo(Parcel in) {
        opcode = in.readInt();
        params = in.createByteArray();
    }

    public static final Creator<NotificationInfo> CREATOR = new Creator<NotificationInfo>() {
        @Override
        public NotificationInfo createFromParcel(Parcel in) {
            return new NotificationInfo(in);
        }

        @Override
        public NotificationInfo[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(opcode);
        dest.writeByteArray(params);
    }
}
