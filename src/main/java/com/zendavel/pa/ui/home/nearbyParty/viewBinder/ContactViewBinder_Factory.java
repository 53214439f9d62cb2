/*
 * Supplies ContactViewBinder instances. get makes a new binder with its empty constructor, passes
 * it through the stored members injector so its image loader is set, and returns it; create wraps
 * a given injector in such a factory.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactViewBinder_Factory implements Factory<ContactViewBinder> {
  private final MembersInjector<ContactViewBinder> contactViewBinderMembersInjector;

  public ContactViewBinder_Factory(
      MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {
    // This null check is evaluated only when Java assertions are enabled.
    assert contactViewBinderMembersInjector != null;
    this.contactViewBinderMembersInjector = contactViewBinderMembersInjector;
  }

  @Override
  public ContactViewBinder get() {
    // Each call returns a separate, already injected binder; none is cached here.
    return MembersInjectors.injectMembers(contactViewBinderMembersInjector, new ContactViewBinder());
  }

  public static Factory<ContactViewBinder> create(
      MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {
    return new ContactViewBinder_Factory(contactViewBinderMembersInjector);
  }
}
