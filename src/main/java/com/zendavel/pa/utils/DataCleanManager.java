package com.zendavel.pa.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and removal of the app's cache: the internal cache dir and, when storage is mounted, the
 * external one.
 */
public class DataCleanManager {

    /**
     * The external cache counts only when storage is mounted.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes the contents of the cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // Null or a plain file returns at once; files are deleted by the caller's loop.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            deleteContents(child);
            // The result is ignored: a file that cannot be deleted stays, with no error.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null dir, such as an unavailable external cache, counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or missing permission; that folder then counts as
        // 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 0–1023 bytes show as "0KB" like the caller's fallback; larger sizes in KB, MB or GB with two
     * decimals, e.g. 1536 → "1.50KB".
     */
    private static String getFormatSize(long size) {
        // E.g. 5242880 bytes → 5120 KB → 5 MB → "5.00MB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024d;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024d;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Going through Double.toString keeps the shown decimal, so HALF_UP rounds 1.005 to 1.01,
        // not 1.00; toPlainString avoids exponent form.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
