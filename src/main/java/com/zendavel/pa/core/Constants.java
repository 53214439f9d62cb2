/*
 * App-wide constants: the JSON header, HTTP timeouts, the response cache size, UI timing values,
 * third-party SDK IDs and Weibo OAuth settings; PaApp reads the SDK IDs and the Weibo values.
 */
package com.zendavel.pa.core;

/**
 * App常量
 */

public class Constants {
    public final static String CONTENT_TYPE_LABEL = "Content-Type";
    public final static String CONTENT_TYPE_VALUE_JSON = "application/json; charset=utf-8";
    public static final String AGORA_APP_ID = "";
    /**
     * 20 * 1000 = 20000 ms, so connect, read and write each time out after 20 seconds.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 20 * 1000;
    public static final int HTTP_READ_TIMEOUT = 20 * 1000;
    public static final int HTTP_WRITE_TIMEOUT = 20 * 1000;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, a 10 MiB cache.
     */
    public static final long RESPONSE_CACHE_SIZE = 10 * 1024 * 1024;
    public static final int START_TIME = 2000;
    public static final int ONCLICK_INTERVAL_TIME = 800;
    public static final int INPUT_DEBOUNCE_TIME = 300;
    // 腾讯 Bugly
    public static final String BUGLY_APP_ID = "";
    // TalkingData Key
    public static final String TALKING_DATA_APP_ID = "";
    // 微信 App Id
    public static final String WEIXIN_APP_ID = "";
    // 新浪微博 App Key
    public static final String SINA_WEIBO_APP_KEY = "";
    public static final String SINA_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * The scopes are joined into one comma-separated string, which PaApp.initWeibo passes to
     * AuthInfo together with the key and redirect URL.
     */
    public static final String SINA_REDIRECT_SCOPE =
            "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write";
}
