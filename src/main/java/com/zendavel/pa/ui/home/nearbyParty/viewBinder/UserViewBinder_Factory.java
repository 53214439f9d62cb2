/*
 * Supplies UserViewBinder instances to Dagger: each get() builds a new binder and runs it through
 * the stored members injector before returning it.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserViewBinder_Factory implements Factory<UserViewBinder> {
  private final MembersInjector<UserViewBinder> userViewBinderMembersInjector;

  public UserViewBinder_Factory(
      MembersInjector<UserViewBinder> userViewBinderMembersInjector) {
    assert userViewBinderMembersInjector != null;
    this.userViewBinderMembersInjector = userViewBinderMembersInjector;
  }

  @Override
  public UserViewBinder get() {
    // Creates a new instance on every call; nothing here caches or scopes it.
    return MembersInjectors.injectMembers(userViewBinderMembersInjector, new UserViewBinder());
  }

  public static Factory<UserViewBinder> create(
      MembersInjector<UserViewBinder> userViewBinderMembersInjector) {
    return new UserViewBinder_Factory(userViewBinderMembersInjector);
  }
}
