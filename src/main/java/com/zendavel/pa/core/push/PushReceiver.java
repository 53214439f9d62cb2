/*
 * Handles only opened JPush notifications; any other action returns at once. It opens the home
 * activity and copies channel_id and channel_type from the notification's JSON extras onto that
 * intent.
 */
package com.zendavel.pa.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送：点开"邀请你加入派对"的通知时打开首页，附加字段 channel_id / channel_type 让首页加入那个派对
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP reuses
        // an existing MainActivity and drops the screens above it.
        Intent main = MainActivity.getCallingIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        try {
            // Missing extras parse as {}, so optString gives "" and optInt gives 0. Only this
            // constructor can throw, so malformed JSON adds neither extra, and the activity still
            // starts.
            JSONObject extra = new JSONObject(extras == null ? "{}" : extras);
            main.putExtra("channel_id", extra.optString("channel_id"));
            main.putExtra("channel_type", extra.optInt("channel_type"));
        } catch (JSONException e) {
            LogUtil.e("push extra: " + e.getMessage());
        }
        context.startActivity(main);
    }
}
