// Stand-in for the JPush SDK: no push service.
package cn.jpush.android.api;

import android.content.Context;

/**
 * How a push notification would look; the stand-in shows none.
 */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
