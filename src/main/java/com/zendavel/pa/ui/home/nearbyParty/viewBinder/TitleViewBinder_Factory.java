/*
 * Supplies TitleViewBinder instances to Dagger: each get() builds a new binder and runs it through
 * the stored members injector before returning it.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TitleViewBinder_Factory implements Factory<TitleViewBinder> {
  private final MembersInjector<TitleViewBinder> titleViewBinderMembersInjector;

  public TitleViewBinder_Factory(
      MembersInjector<TitleViewBinder> titleViewBinderMembersInjector) {
    assert titleViewBinderMembersInjector != null;
    this.titleViewBinderMembersInjector = titleViewBinderMembersInjector;
  }

  @Override
  public TitleViewBinder get() {
    // Creates a new instance on every call; nothing here caches or scopes it.
    return MembersInjectors.injectMembers(titleViewBinderMembersInjector, new TitleViewBinder());
  }

  public static Factory<TitleViewBinder> create(
      MembersInjector<TitleViewBinder> titleViewBinderMembersInjector) {
    return new TitleViewBinder_Factory(titleViewBinderMembersInjector);
  }
}
