/*
 * Dagger factory that makes a new ContactViewBinder on every get() call and passes it through the
 * members injector before returning it. create and the constructor both take the injector, which
 * is stored once and reused.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactViewBinder_Factory implements Factory<ContactViewBinder> {
  private final MembersInjector<ContactViewBinder> contactViewBinderMembersInjector;

  public ContactViewBinder_Factory(MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {  
    // The assert only runs when Java assertions are enabled; otherwise a null injector fails on
    // the first get().
    assert contactViewBinderMembersInjector != null;
    this.contactViewBinderMembersInjector = contactViewBinderMembersInjector;
  }

  @Override
  public ContactViewBinder get() {  
    return MembersInjectors.injectMembers(contactViewBinderMembersInjector, new ContactViewBinder());
  }

  public static Factory<ContactViewBinder> create(MembersInjector<ContactViewBinder> contactViewBinderMembersInjector) {  
    return new ContactViewBinder_Factory(contactViewBinderMembersInjector);
  }
}
