/*
 * Dagger factory for the network Interceptor. It needs only the module, and each get() returns
 * whatever provideInterceptor builds after a null check.
 */
package com.zendavel.pa.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

/**
 * Supplies the header-adding network interceptor; the only dependency is the module.
 */
public final class ClientModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final ClientModule module;

  public ClientModule_ProvideInterceptorFactory(ClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // provideInterceptor runs on every get(). A null return becomes a NullPointerException here
    // rather than a null interceptor in the client.
    return Preconditions.checkNotNull(
        module.provideInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(ClientModule module) {
    return new ClientModule_ProvideInterceptorFactory(module);
  }
}
