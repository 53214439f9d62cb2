/*
 * Builds UserToViewBinder instances for the injector. Each get() creates one with the constructor,
 * runs the stored members injector on it so mImageLoader is set, and returns it.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new UserToViewBinder and runs member injection on it. Instances are never shared.
 */
public final class UserToViewBinder_Factory implements Factory<UserToViewBinder> {
  private final MembersInjector<UserToViewBinder> userToViewBinderMembersInjector;

  public UserToViewBinder_Factory(MembersInjector<UserToViewBinder> userToViewBinderMembersInjector) {
    // Checked only under -ea. Otherwise a null injector is first noticed at get().
    assert userToViewBinderMembersInjector != null;
    this.userToViewBinderMembersInjector = userToViewBinderMembersInjector;
  }

  @Override
  public UserToViewBinder get() {
    // The returned binder has already been injected and is ready for onBindViewHolder.
    return MembersInjectors.injectMembers(userToViewBinderMembersInjector, new UserToViewBinder());
  }

  public static Factory<UserToViewBinder> create(MembersInjector<UserToViewBinder> userToViewBinderMembersInjector) {
    return new UserToViewBinder_Factory(userToViewBinderMembersInjector);
  }
}
