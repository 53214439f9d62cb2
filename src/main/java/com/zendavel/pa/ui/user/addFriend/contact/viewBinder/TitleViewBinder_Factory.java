/*
 * Dagger factory that builds a TitleViewBinder with its no-argument constructor and then runs the
 * given members injector on it. Every get call returns a new instance. The non-null assert in the
 * constructor fires only when assertions are enabled.
 */
package com.zendavel.pa.ui.user.addFriend.contact.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TitleViewBinder_Factory implements Factory<TitleViewBinder> {
  private final MembersInjector<TitleViewBinder> titleViewBinderMembersInjector;

  public TitleViewBinder_Factory(MembersInjector<TitleViewBinder> titleViewBinderMembersInjector) {    assert titleViewBinderMembersInjector != null;
    this.titleViewBinderMembersInjector = titleViewBinderMembersInjector;
  }

  @Override
  public TitleViewBinder get() {
    // Injection happens after construction, so injected fields are not yet set inside the
    // TitleViewBinder constructor.
    return MembersInjectors.injectMembers(titleViewBinderMembersInjector, new TitleViewBinder());
  }

  public static Factory<TitleViewBinder> create(MembersInjector<TitleViewBinder> titleViewBinderMembersInjector) {    return new TitleViewBinder_Factory(titleViewBinderMembersInjector);
  }
}
