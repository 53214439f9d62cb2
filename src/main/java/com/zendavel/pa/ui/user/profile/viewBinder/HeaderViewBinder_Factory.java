/*
 * Dagger factory for HeaderViewBinder: each get() builds a fresh instance and runs it through the
 * stored members injector, so the binder gets its injected fields before callers see it.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HeaderViewBinder_Factory implements Factory<HeaderViewBinder> {
  private final MembersInjector<HeaderViewBinder> headerViewBinderMembersInjector;

  public HeaderViewBinder_Factory(MembersInjector<HeaderViewBinder> headerViewBinderMembersInjector) {  
    assert headerViewBinderMembersInjector != null;
    this.headerViewBinderMembersInjector = headerViewBinderMembersInjector;
  }

  @Override
  public HeaderViewBinder get() {  
    // A new binder every call; nothing here caches or shares an instance.
    return MembersInjectors.injectMembers(headerViewBinderMembersInjector, new HeaderViewBinder());
  }

  public static Factory<HeaderViewBinder> create(MembersInjector<HeaderViewBinder> headerViewBinderMembersInjector) {  
    return new HeaderViewBinder_Factory(headerViewBinderMembersInjector);
  }
}
