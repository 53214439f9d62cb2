// Stand-in for the JPush SDK: no push service, so nothing is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    /** Broadcast to the app's receiver when the user taps a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The notification's custom fields, a JSON object as text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Log.i(TAG, "init: no push service in the stand-in");
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    /**
     * Always succeeds; the alias (empty = none) is what the device would be pushed to.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        Log.i(TAG, "setAlias: " + alias);
        // JPush answers later; this stub calls back at once with 0.
        callback.gotResult(0, alias, null);
    }
}
