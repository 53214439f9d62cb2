// Stand-in for the TalkingData AppCPA SDK: no tracking, the calls are only logged.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {
    private static final String TAG = "TalkingDataAppCpa";

    public static void setVerboseLogDisable() {
    }

    public static void init(Context context, String appId, String channel) {
        Log.i(TAG, "init: appId " + appId + ", channel " + channel);
    }
}
