/*
 * Dagger module that builds the shared HTTP stack. A disk cache, a persistent cookie jar and a
 * network interceptor feed one OkHttpClient, which in turn backs one Retrofit instance. The base
 * URL is the module's only state and is fixed through the Builder before the module exists. Every
 * provider is singleton-scoped, so the whole app shares these objects.
 */
package com.zendavel.pa.core.di;

import android.app.Application;
import android.support.annotation.NonNull;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.zendavel.pa.data.net.NetworkInterceptor;
import com.zendavel.pa.utils.FileUtil;

import dagger.Provides;
import dagger.internal.Preconditions;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ClientModule {
    private final String baseUrl;

    /**
     * Copies the URL out of the builder. Builder.build is the path that checks the URL is non-null
     * before calling this.
     */
    public ClientModule(Builder builder) {
        baseUrl = builder.baseUrl;
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(Cache cache, CookieJar cookieJar, Interceptor interceptor) {
        return configClient(new OkHttpClient.Builder(), cache,
                cookieJar,interceptor
        );
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return configRetrofit(new Retrofit.Builder(), okHttpClient);
    }

    @Provides
    @Singleton
    Cache provideCache(Application application) {
        // 10 MB
        return new Cache(FileUtil.getCacheFile(application), 10485760L);
    }

    @Provides
    @Singleton
    Interceptor provideInterceptor() {
        return new NetworkInterceptor();
    }

    @Provides
    @Singleton
    CookieJar provideCookieJar(Application application) {
        return new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(application));
    }

    /**
     * Retries on connection failure and gives up on connecting or reading after 20 seconds each.
     * The interceptor is added as a network interceptor, so it sees requests that actually go over
     * the network, not responses served from the cache.
     */
    private OkHttpClient configClient(OkHttpClient.Builder builder,
                                      Cache cache, CookieJar cookieJar, Interceptor interceptor) {
        builder.retryOnConnectionFailure(true)
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .cache(cache)
                .cookieJar(cookieJar)
                .addNetworkInterceptor(interceptor);
        return builder.build();
    }

    /**
     * Calls made through the Retrofit services subscribe on the RxJava io scheduler by default,
     * and bodies are converted to and from JSON with Gson.
     */
    private Retrofit configRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        builder.baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                )
                .addConverterFactory(GsonConverterFactory.create());

        return builder.build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;

        private Builder() {}

        public Builder baseUrl(@NonNull String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * A missing base URL fails here, before any Retrofit can be built from this module.
         */
        public ClientModule build() {
            Preconditions.checkNotNull(baseUrl, "retrofit base url is null");
            return new ClientModule(this);
        }
    }
}
