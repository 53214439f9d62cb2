/*
 * Supplies PartyGroupListViewBinder instances. Each get() creates a new binder through its
 * no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PartyGroupListViewBinder_Factory implements Factory<PartyGroupListViewBinder> {
  private final MembersInjector<PartyGroupListViewBinder> partyGroupListViewBinderMembersInjector;

  public PartyGroupListViewBinder_Factory(
      MembersInjector<PartyGroupListViewBinder> partyGroupListViewBinderMembersInjector) {
    // The null check runs only with Java assertions enabled.
    assert partyGroupListViewBinderMembersInjector != null;
    this.partyGroupListViewBinderMembersInjector = partyGroupListViewBinderMembersInjector;
  }

  @Override
  public PartyGroupListViewBinder get() {
    // No instance is cached, so two calls give two separate binders, each with its own click
    // listener slot.
    return MembersInjectors.injectMembers(
        partyGroupListViewBinderMembersInjector, new PartyGroupListViewBinder());
  }

  public static Factory<PartyGroupListViewBinder> create(
      MembersInjector<PartyGroupListViewBinder> partyGroupListViewBinderMembersInjector) {
    return new PartyGroupListViewBinder_Factory(partyGroupListViewBinderMembersInjector);
  }
}
