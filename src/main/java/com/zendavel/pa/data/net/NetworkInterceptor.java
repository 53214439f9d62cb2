/*
 * Adds fixed device and build headers to each request passing through it and logs the final URL
 * and headers once the call returns; the header values are read once and reused.
 */
package com.zendavel.pa.data.net;

import com.zendavel.pa.utils.AppUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PhoneUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截
 */

public class NetworkInterceptor implements Interceptor {
    private static final String TAG = "NetworkInterceptor";

    /**
     * Static, so computed once at class initialization; each value must be non-null, as OkHttp
     * rejects null header values.
     */
    private static final String USER_AGENT = System.getProperty("http.agent");
    private static final String PHONE_MODEL = PhoneUtil.getModel();
    private static final String PHONE_BRAND = PhoneUtil.getBrand();
    private static final String VERSION_NAME = AppUtil.getVersionName();
    private static final String CHANNEL_NAME = AppUtil.getChannel();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        // header() replaces any existing header of that name rather than adding a second one.
        Request newRequest = oldRequest.newBuilder()
                .header("User-Agent", USER_AGENT)
                .header("Phone-Model", PHONE_MODEL)
                .header("Phone-Brand", PHONE_BRAND)
                .header("Version-Name", VERSION_NAME)
                .header("Channel-Name", CHANNEL_NAME)
                .build();

        Response response = chain.proceed(newRequest);

        // Runs only after proceed returns, so a request that fails with IOException is not logged.
        LogUtil.i("url: " + newRequest.url().toString() + ", " + newRequest.headers().toString());

        return response;
    }
}
