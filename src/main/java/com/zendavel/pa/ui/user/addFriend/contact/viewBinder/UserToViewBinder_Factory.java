/*
 * Dagger factory that builds a UserToViewBinder with its no-argument constructor and then runs the
 * given members injector, which supplies its image loader. Every get call returns a new instance.
 * The non-null assert fires only when assertions are enabled.
 */
package com.zendavel.pa.ui.user.addFriend.contact.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserToViewBinder_Factory implements Factory<UserToViewBinder> {
  private final MembersInjector<UserToViewBinder> userToViewBinderMembersInjector;

  public UserToViewBinder_Factory(MembersInjector<UserToViewBinder> userToViewBinderMembersInjector) {    assert userToViewBinderMembersInjector != null;
    this.userToViewBinderMembersInjector = userToViewBinderMembersInjector;
  }

  @Override
  public UserToViewBinder get() {
    // mImageLoader is still unset while the constructor runs and is assigned only by the injection
    // that follows.
    return MembersInjectors.injectMembers(userToViewBinderMembersInjector, new UserToViewBinder());
  }

  public static Factory<UserToViewBinder> create(MembersInjector<UserToViewBinder> userToViewBinderMembersInjector) {    return new UserToViewBinder_Factory(userToViewBinderMembersInjector);
  }
}
