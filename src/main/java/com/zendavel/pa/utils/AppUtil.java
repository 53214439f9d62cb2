package com.zendavel.pa.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zendavel.pa.core.PaApp;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * App facts read from the package manager and the process table. The values that go into HTTP
 * headers and form fields (channel, version name) are never null.
 */
public class AppUtil {
    private static final String META_CHANNEL = "CHANNEL";
    private static final String DEFAULT_CHANNEL = "default";
    /**
     * The platform code sent as the int form field "platform" at registration; 1 stands for
     * Android (the app has no other platform to tell apart).
     */
    private static final int PLATFORM_ANDROID = 1;

    /**
     * The manifest meta-data "CHANNEL", or "default" when it is absent.
     */
    public static String getChannel() {
        try {
            Context context = PaApp.getContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object channel = metaData.get(META_CHANNEL);
                // An empty value counts as absent; toString also covers a numeric value, which
                // Android stores as an Integer.
                if (channel != null && channel.toString().length() > 0) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package falls back to "default" rather than throwing.
            LogUtil.e("channel: " + e.getMessage());
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * The manifest versionName, or "" when it cannot be read.
     */
    public static String getVersionName() {
        try {
            Context context = PaApp.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest sets none; "" keeps headers non-null.
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("version name: " + e.getMessage());
        }
        return "";
    }

    public static int getPlatform() {
        return PLATFORM_ANDROID;
    }

    public static String getPackageName() {
        return PaApp.getContext().getPackageName();
    }

    /**
     * The process name from /proc/&lt;pid&gt;/cmdline, or null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        // Closed in finally; a failed close is ignored because the name has already been read.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + pid + "/cmdline"), "UTF-8"));
            // cmdline has no newline, so readLine returns its whole content.
            String line = reader.readLine();
            if (line != null) {
                // cmdline is NUL-separated; the first entry is the process name.
                int end = line.indexOf('\0');
                // E.g. "name\0arg\0" gives "name".
                return (end >= 0 ? line.substring(0, end) : line).trim();
            }
        } catch (IOException e) {
            LogUtil.e("process name: " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * The name of the process this code runs in, as the system's ActivityManager reports it, or
     * null when it is not listed.
     */
    public static String getCurProcessName(Context context) {
        // Matches this pid against the running processes; null when the manager or the list is
        // unavailable.
        int pid = android.os.Process.myPid();
        android.app.ActivityManager manager =
                (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<android.app.ActivityManager.RunningAppProcessInfo> processes =
                    manager.getRunningAppProcesses();
            if (processes != null) {
                for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Height of the system status bar in pixels, 0 if the platform does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the name is not found, hence the > 0 check.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
