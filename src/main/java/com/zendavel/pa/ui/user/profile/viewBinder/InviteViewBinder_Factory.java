/*
 * Builds InviteViewBinder instances for the injector. Each get() makes a new binder with its
 * constructor and passes it through the members injector held here, then returns it.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new InviteViewBinder and runs member injection on it. Instances are never shared.
 */
public final class InviteViewBinder_Factory implements Factory<InviteViewBinder> {
  private final MembersInjector<InviteViewBinder> inviteViewBinderMembersInjector;

  public InviteViewBinder_Factory(MembersInjector<InviteViewBinder> inviteViewBinderMembersInjector) {
    // Checked only when Java asserts are enabled.
    assert inviteViewBinderMembersInjector != null;
    this.inviteViewBinderMembersInjector = inviteViewBinderMembersInjector;
  }

  @Override
  public InviteViewBinder get() {
    // MembersInjectors.injectMembers runs the injector on the new binder and returns that same
    // binder.
    return MembersInjectors.injectMembers(inviteViewBinderMembersInjector, new InviteViewBinder());
  }

  public static Factory<InviteViewBinder> create(MembersInjector<InviteViewBinder> inviteViewBinderMembersInjector) {
    return new InviteViewBinder_Factory(inviteViewBinderMembersInjector);
  }
}
