/*
 * Creates a DrawerAdapter on each get() call with its no-argument constructor, then runs the
 * members injector on it, so every call returns a fresh, field-injected adapter. create() only
 * wraps the constructor.
 */
package com.zendavel.pa.ui.home.houseParty.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DrawerAdapter_Factory implements Factory<DrawerAdapter> {
  private final MembersInjector<DrawerAdapter> drawerAdapterMembersInjector;

  public DrawerAdapter_Factory(MembersInjector<DrawerAdapter> drawerAdapterMembersInjector) {
    assert drawerAdapterMembersInjector != null;
    this.drawerAdapterMembersInjector = drawerAdapterMembersInjector;
  }

  @Override
  public DrawerAdapter get() {
    // Injection follows construction, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(drawerAdapterMembersInjector, new DrawerAdapter());
  }

  public static Factory<DrawerAdapter> create(
      MembersInjector<DrawerAdapter> drawerAdapterMembersInjector) {
    return new DrawerAdapter_Factory(drawerAdapterMembersInjector);
  }
}
