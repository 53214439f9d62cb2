/*
 * Dagger factory for the CookieJar. It hands the Application from applicationProvider to
 * ClientModule.provideCookieJar and refuses a null result.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

/**
 * Supplies the persistent cookie jar, built from the application on each get().
 */
public final class ClientModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final ClientModule module;

  private final Provider<Application> applicationProvider;

  public ClientModule_ProvideCookieJarFactory(
      ClientModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    // Holding the provider rather than an Application defers the lookup until a cookie jar is
    // actually requested.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CookieJar get() {
    // No result is stored, so every get() calls provideCookieJar again. A null return throws
    // NullPointerException instead of reaching OkHttp.
    return Preconditions.checkNotNull(
        module.provideCookieJar(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieJar> create(
      ClientModule module,
      Provider<Application> applicationProvider) {
    return new ClientModule_ProvideCookieJarFactory(module, applicationProvider);
  }
}
