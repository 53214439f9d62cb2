/*
 * Posts runnables to a Handler. doOnMainThread targets the main looper. doOnDelay targets the
 * calling thread's looper, so it needs that thread to have a looper, because myLooper() returns
 * null otherwise.
 */
package com.zendavel.pa.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    public static void doOnMainThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static void doOnDelay(Runnable runnable, long delayMillis) {
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(runnable, delayMillis);
    }
}
