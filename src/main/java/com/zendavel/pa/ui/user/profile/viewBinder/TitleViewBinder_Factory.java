/*
 * Builds TitleViewBinder instances for the injector. Each get() runs the constructor, applies the
 * stored members injector to the result and returns it.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new TitleViewBinder and runs member injection on it. Instances are never shared.
 */
public final class TitleViewBinder_Factory implements Factory<TitleViewBinder> {
  private final MembersInjector<TitleViewBinder> titleViewBinderMembersInjector;

  public TitleViewBinder_Factory(MembersInjector<TitleViewBinder> titleViewBinderMembersInjector) {
    // Runs only when Java asserts are on. Without them a null injector fails at the first get().
    assert titleViewBinderMembersInjector != null;
    this.titleViewBinderMembersInjector = titleViewBinderMembersInjector;
  }

  @Override
  public TitleViewBinder get() {
    // Returns the new binder after MembersInjectors.injectMembers has run the injector on it.
    return MembersInjectors.injectMembers(titleViewBinderMembersInjector, new TitleViewBinder());
  }

  public static Factory<TitleViewBinder> create(MembersInjector<TitleViewBinder> titleViewBinderMembersInjector) {
    return new TitleViewBinder_Factory(titleViewBinderMembersInjector);
  }
}
