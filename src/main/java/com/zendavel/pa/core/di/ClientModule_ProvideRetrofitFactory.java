/*
 * Dagger factory for Retrofit. It feeds the OkHttpClient from okHttpClientProvider into
 * ClientModule.provideRetrofit and null-checks the outcome.
 */
package com.zendavel.pa.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit, pulling the OkHttpClient from its provider on each get().
 */
public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ClientModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ClientModule_ProvideRetrofitFactory(
      ClientModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    // The client is kept as a Provider, so building this factory does not construct the
    // OkHttpClient.
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved first, inside get(), then passed to the module. Each call runs
    // provideRetrofit again, and a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ClientModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ClientModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }
}
