/*
 * Creates a ContentAdapter on each get() call: the Application from appProvider goes to the
 * constructor, and the members injector then fills the adapter's injected fields. Both
 * dependencies are passed in once and kept, and create() just wraps the constructor.
 */
package com.zendavel.pa.ui.home.houseParty.adapter;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContentAdapter_Factory implements Factory<ContentAdapter> {
  private final MembersInjector<ContentAdapter> contentAdapterMembersInjector;

  private final Provider<Application> appProvider;

  public ContentAdapter_Factory(
      MembersInjector<ContentAdapter> contentAdapterMembersInjector,
      Provider<Application> appProvider) {
    assert contentAdapterMembersInjector != null;
    this.contentAdapterMembersInjector = contentAdapterMembersInjector;
    // With assertions disabled, a null provider is stored and only fails when get() calls it.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public ContentAdapter get() {
    // The adapter is fully constructed before member injection, so injected fields cannot be used
    // from its constructor.
    return MembersInjectors.injectMembers(
        contentAdapterMembersInjector, new ContentAdapter(appProvider.get()));
  }

  public static Factory<ContentAdapter> create(
      MembersInjector<ContentAdapter> contentAdapterMembersInjector,
      Provider<Application> appProvider) {
    return new ContentAdapter_Factory(contentAdapterMembersInjector, appProvider);
  }
}
