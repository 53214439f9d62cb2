package com.zendavel.pa.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over android.util.Log; every line goes out under the tag "PA" unless a tag is given.
 */
public class LogUtil {
    private static final String TAG = "PA";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Callers use two forms: a format with arguments ("... %s", arg) and a tag with a message
     * ("tag", msg). A first argument without '%' is taken as the tag.
     */
    public static void i(String msgOrTag, Object... args) {
        // With no arguments the text is never passed to String.format, so a message holding a lone
        // '%' cannot make it throw.
        if (args == null || args.length == 0) {
            i(msgOrTag);
        } else if (msgOrTag != null && msgOrTag.contains("%")) {
            Log.i(TAG, String.format(msgOrTag, args));
        } else {
            StringBuilder builder = new StringBuilder();
            for (Object arg : args) {
                // Arguments are joined with no separator.
                builder.append(arg);
            }
            // A null first argument with arguments ends here and is logged under the tag "null".
            Log.i(String.valueOf(msgOrTag), builder.toString());
        }
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void json(String json) {
        json(TAG, json);
    }

    /**
     * Logs the JSON indented; text that is not a JSON object or array is logged as it is.
     */
    public static void json(String tag, String json) {
        // A null json becomes the text "null", which starts with neither bracket and is logged as
        // it is.
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                // toString(2) indents each nesting level by two spaces.
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            // keep the raw text
        }
        Log.d(tag, text);
    }
}
