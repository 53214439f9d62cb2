package com.zendavel.pa.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    private static final String HTTP_CACHE_DIR = "http_cache";

    /**
     * The OkHttp response cache directory, &lt;cacheDir&gt;/http_cache; created if missing.
     */
    public static File getCacheFile(Context context) {
        File dir = new File(context.getCacheDir(), HTTP_CACHE_DIR);
        if (!dir.exists()) {
            // An existing directory is reused with its contents; it is only created the first
            // time.
            dir.mkdirs();
        }
        return dir;
    }
}
