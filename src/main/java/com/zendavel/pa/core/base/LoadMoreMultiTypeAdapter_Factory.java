/*
 * Supplies LoadMoreMultiTypeAdapter instances to the injector. Each get call constructs a fresh
 * adapter with its no-argument constructor and then runs the held members injector over it, so no
 * instance is cached here. The static create method is the entry point that wraps an injector in a
 * new factory.
 */
package com.zendavel.pa.core.base;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoadMoreMultiTypeAdapter_Factory
    implements Factory<LoadMoreMultiTypeAdapter> {
	private final MembersInjector<LoadMoreMultiTypeAdapter>
	loadMoreMultiTypeAdapterMembersInjector;

  public LoadMoreMultiTypeAdapter_Factory(
	  	MembersInjector<LoadMoreMultiTypeAdapter>
      loadMoreMultiTypeAdapterMembersInjector) {
    assert loadMoreMultiTypeAdapterMembersInjector != null;
    this.loadMoreMultiTypeAdapterMembersInjector =
        loadMoreMultiTypeAdapterMembersInjector;
  }

  @Override
  public LoadMoreMultiTypeAdapter get() {
    return MembersInjectors.injectMembers(
        loadMoreMultiTypeAdapterMembersInjector, new LoadMoreMultiTypeAdapter());
  }

  public static Factory<LoadMoreMultiTypeAdapter> create(
  	  MembersInjector<LoadMoreMultiTypeAdapter>
      loadMoreMultiTypeAdapterMembersInjector) {
    return new LoadMoreMultiTypeAdapter_Factory(
        loadMoreMultiTypeAdapterMembersInjector);
  }
}
