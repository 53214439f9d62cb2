/*
 * Supplies ContactViewBinder instances. Every get() constructs a fresh binder with its no-argument
 * constructor and runs the stored members injector on it, so the injected fields are set before
 * the binder is returned.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactViewBinder_Factory implements Factory<ContactViewBinder> {
  private final MembersInjector<ContactViewBinder> contactViewBinderMembersInjector;

  public ContactViewBinder_Factory(
      MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert contactViewBinderMembersInjector != null;
    this.contactViewBinderMembersInjector = contactViewBinderMembersInjector;
  }

  @Override
  public ContactViewBinder get() {
    return MembersInjectors.injectMembers(
        contactViewBinderMembersInjector, new ContactViewBinder());
  }

  public static Factory<ContactViewBinder> create(
      MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {
    return new ContactViewBinder_Factory(contactViewBinderMembersInjector);
  }
}
