/*
 * Dagger factory for the OkHttp Cache. It passes the Application from applicationProvider into
 * ClientModule.provideCache and null-checks the result; it adds no caching of its own.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies the OkHttp response cache, built from the application on each get().
 */
public final class ClientModule_ProvideCacheFactory implements Factory<Cache> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  public ClientModule_ProvideCacheFactory(
      ClientModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    // These asserts run only with assertions enabled, so a null argument may otherwise pass
    // silently until get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is requested from its provider inside get(), not in the constructor, so
    // creating the factory resolves nothing. A null from provideCache throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      ClientModule module,
      Provider<Application> applicationProvider) {
    return new ClientModule_ProvideCacheFactory(module, applicationProvider);
  }
}
