/*
 * Supplies the OkHttpClient by pulling a cache, cookie jar and interceptor from their providers on
 * each get and handing them to ClientModule.provideClient. The returned client is null-checked, so
 * a module that returns null fails at once with an error. Any singleton scoping is applied around
 * this factory by the component, not inside it.
 */
package com.zendavel.pa.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
	  private final ClientModule module;
	  private final Provider<Cache> cacheProvider;
	  private final Provider<CookieJar> cookieJarProvider;
	  private final Provider<Interceptor> interceptorProvider;

	  public ClientModule_ProvideClientFactory(
	  	  ClientModule module,
      Provider<Cache> cacheProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<Interceptor> interceptorProvider) {
	    // These null checks run only when the JVM has assertions enabled.
	    assert module != null;
	    this.module = module;
	    assert cacheProvider != null;
	    this.cacheProvider = cacheProvider;
	    assert cookieJarProvider != null;
	    this.cookieJarProvider = cookieJarProvider;
	    assert interceptorProvider != null;
	    this.interceptorProvider = interceptorProvider;
	  }

	  @Override
	  public OkHttpClient get() {
	    return Preconditions.checkNotNull(
	        module.provideClient(
	            cacheProvider.get(), cookieJarProvider.get(), interceptorProvider.get()),
	        "Cannot return null from a non-@Nullable @Provides method");
	  }

	  public static Factory<OkHttpClient> create(
	  	  ClientModule module,
      Provider<Cache> cacheProvider,
      Provider<CookieJar> cookieJarProvider,
      Provider<Interceptor> interceptorProvider) {
	    return new ClientModule_ProvideClientFactory(
	        module, cacheProvider, cookieJarProvider, interceptorProvider);
	  }

  /**
   * Calls the module directly with ready-made values, skipping the providers and the null check.
   */
  public static OkHttpClient proxyProvideClient(
  	  ClientModule instance, Cache cache, CookieJar cookieJar, Interceptor interceptor) {
    return instance.provideClient(cache, cookieJar, interceptor);
  }
}
