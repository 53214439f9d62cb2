/*
 * Dagger factory that builds a ContactViewBinder with its no-argument constructor and then runs
 * the given members injector on it. Every get call returns a new instance. The constructor's
 * non-null assert fires only when assertions are enabled.
 */
package com.zendavel.pa.ui.user.addFriend.contact.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactViewBinder_Factory implements Factory<ContactViewBinder> {
  private final MembersInjector<ContactViewBinder> contactViewBinderMembersInjector;

  public ContactViewBinder_Factory(MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {    assert contactViewBinderMembersInjector != null;
    this.contactViewBinderMembersInjector = contactViewBinderMembersInjector;
  }

  @Override
  public ContactViewBinder get() {
    // injectMembers applies the injector to the new instance and returns that same instance.
    return MembersInjectors.injectMembers(contactViewBinderMembersInjector, new ContactViewBinder());
  }

  public static Factory<ContactViewBinder> create(MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {    return new ContactViewBinder_Factory(contactViewBinderMembersInjector);
  }
}
