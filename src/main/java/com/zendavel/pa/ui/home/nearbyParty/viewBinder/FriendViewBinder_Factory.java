/*
 * Supplies FriendViewBinder instances. Each get constructs a new binder and runs the stored
 * members injector on it, so the image loader is set before it is returned; create is the static
 * way to build the factory.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FriendViewBinder_Factory implements Factory<FriendViewBinder> {
  private final MembersInjector<FriendViewBinder> friendViewBinderMembersInjector;

  public FriendViewBinder_Factory(
      MembersInjector<FriendViewBinder> friendViewBinderMembersInjector) {
    // Runs only when Java assertions are enabled; without them the field takes the argument
    // unchecked.
    assert friendViewBinderMembersInjector != null;
    this.friendViewBinderMembersInjector = friendViewBinderMembersInjector;
  }

  @Override
  public FriendViewBinder get() {
    // A fresh, injected binder on every call; nothing is reused between calls.
    return MembersInjectors.injectMembers(friendViewBinderMembersInjector, new FriendViewBinder());
  }

  public static Factory<FriendViewBinder> create(
      MembersInjector<FriendViewBinder> friendViewBinderMembersInjector) {
    return new FriendViewBinder_Factory(friendViewBinderMembersInjector);
  }
}
