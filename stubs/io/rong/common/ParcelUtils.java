// Stand-in for the RongCloud IM 2.x SDK: in-process, no server.
package io.rong.common;

import android.os.Parcel;

/**
 * Writes and reads message fields in order; a String may be null.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }
}
