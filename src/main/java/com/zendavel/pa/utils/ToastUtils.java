/*
 * Shows toasts with the application context from any thread. Each method checks whether it is
 * running on the main looper. If it is not, it schedules a call to show on the RxAndroid
 * main-thread worker, and that call passes the check and displays the toast. showWhenDebug has an
 * empty body and shows nothing.
 */
package com.zendavel.pa.utils;

import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.zendavel.pa.core.PaApp;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtils {
    public static void show(@StringRes int msgResId, int length) {
        // The string resource is resolved on the calling thread before the thread check in show.
        show(PaApp.getContext().getString(msgResId), length);
    }

    public static void show(String msg, int length) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The rescheduled call runs on the main thread, so the recursion ends after one hop.
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                show(msg, length);
            });
        } else {
            Toast.makeText(PaApp.getContext(), msg, length).show();
        }
    }

    public static void showWhenDebug(String msg, int length) {
    }

    public static void showShort(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                show(msg, Toast.LENGTH_SHORT);
            });
        } else {
            Toast.makeText(PaApp.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(@StringRes int msgResId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                // Off the main thread the resource id goes through show(int, int), which resolves
                // it to text before showing it.
                show(msgResId, Toast.LENGTH_SHORT);
            });
        } else {
            Toast.makeText(PaApp.getContext(), PaApp.getContext().getString(msgResId), Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                show(msg, Toast.LENGTH_LONG);
            });
        } else {
            Toast.makeText(PaApp.getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLong(@StringRes int msgResId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                show(msgResId, Toast.LENGTH_LONG);
            });
        } else {
            // On the main thread this uses the overload of Toast.makeText that takes a resource
            // id, so the text lookup happens inside Toast.
            Toast.makeText(PaApp.getContext(), msgResId, Toast.LENGTH_LONG).show();
        }
    }
}
