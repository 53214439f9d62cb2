/*
 * Builds UserFromViewBinder instances for the injector. Each get() calls the constructor and then
 * the stored members injector, which fills mImageLoader, before returning the binder.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new UserFromViewBinder and runs member injection on it. Instances are never shared.
 */
public final class UserFromViewBinder_Factory implements Factory<UserFromViewBinder> {
  private final MembersInjector<UserFromViewBinder> userFromViewBinderMembersInjector;

  public UserFromViewBinder_Factory(MembersInjector<UserFromViewBinder> userFromViewBinderMembersInjector) {
    // Checked only when Java asserts are enabled, so the null check is usually skipped in release
    // builds.
    assert userFromViewBinderMembersInjector != null;
    this.userFromViewBinderMembersInjector = userFromViewBinderMembersInjector;
  }

  @Override
  public UserFromViewBinder get() {
    // Injection runs before the binder is returned, so a binder taken from here can bind at once.
    return MembersInjectors.injectMembers(userFromViewBinderMembersInjector, new UserFromViewBinder());
  }

  public static Factory<UserFromViewBinder> create(MembersInjector<UserFromViewBinder> userFromViewBinderMembersInjector) {
    return new UserFromViewBinder_Factory(userFromViewBinderMembersInjector);
  }
}
