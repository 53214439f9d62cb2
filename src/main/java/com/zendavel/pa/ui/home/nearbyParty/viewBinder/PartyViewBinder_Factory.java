/*
 * Supplies PartyViewBinder instances to Dagger: each get() call builds a new binder and passes it
 * through the stored members injector, so its @Inject fields are filled before it is returned.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PartyViewBinder_Factory implements Factory<PartyViewBinder> {
  private final MembersInjector<PartyViewBinder> partyViewBinderMembersInjector;

  public PartyViewBinder_Factory(
      MembersInjector<PartyViewBinder> partyViewBinderMembersInjector) {
    assert partyViewBinderMembersInjector != null;
    this.partyViewBinderMembersInjector = partyViewBinderMembersInjector;
  }

  @Override
  public PartyViewBinder get() {
    // Creates a new instance on every call; nothing here caches or scopes it.
    return MembersInjectors.injectMembers(partyViewBinderMembersInjector, new PartyViewBinder());
  }

  public static Factory<PartyViewBinder> create(
      MembersInjector<PartyViewBinder> partyViewBinderMembersInjector) {
    return new PartyViewBinder_Factory(partyViewBinderMembersInjector);
  }
}
