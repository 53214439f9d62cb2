/*
 * Supplies SearchViewBinder instances for Dagger. Each get() call builds a new binder with its
 * no-argument constructor and passes it through the members injector, which fills the injected
 * fields before the instance is returned. No instance is cached here, so every request yields a
 * separate binder.
 */
package com.zendavel.pa.ui.user.addFriend.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchViewBinder_Factory implements Factory<SearchViewBinder> {
  private final MembersInjector<SearchViewBinder> searchViewBinderMembersInjector;

  public SearchViewBinder_Factory(MembersInjector<SearchViewBinder> searchViewBinderMembersInjector) {
    // This check only runs when assertions are enabled; otherwise a null injector is stored and
    // fails later, on the first get().
    assert searchViewBinderMembersInjector != null;
    this.searchViewBinderMembersInjector = searchViewBinderMembersInjector;
  }

  @Override
  public SearchViewBinder get() {
    return MembersInjectors.injectMembers(searchViewBinderMembersInjector, new SearchViewBinder());
  }

  /**
   * Static entry point used when wiring the graph; it is equivalent to calling the constructor
   * directly.
   */
  public static Factory<SearchViewBinder> create(
      MembersInjector<SearchViewBinder> searchViewBinderMembersInjector) {
    return new SearchViewBinder_Factory(searchViewBinderMembersInjector);
  }
}
