/*
 * Supplies DataManager to Dagger: each get() asks the Retrofit provider for an instance and passes
 * it to the constructor.
 */
package com.zendavel.pa.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<Retrofit> retrofitProvider;

  public DataManager_Factory(Provider<Retrofit> retrofitProvider) {
    // Checks only when assertions are enabled; otherwise a null provider fails later in get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataManager get() {
    // Builds a new DataManager on every call, so sharing one instance depends on whatever caches
    // this factory.
    return new DataManager(retrofitProvider.get());
  }

  public static Factory<DataManager> create(Provider<Retrofit> retrofitProvider) {
    return new DataManager_Factory(retrofitProvider);
  }
}
