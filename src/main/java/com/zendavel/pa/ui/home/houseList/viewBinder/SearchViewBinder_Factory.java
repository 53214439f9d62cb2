/*
 * Supplies SearchViewBinder instances. Every get() builds a new binder and lets the stored members
 * injector set its injected fields before returning it, so no instance is shared.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchViewBinder_Factory implements Factory<SearchViewBinder> {
  private final MembersInjector<SearchViewBinder> searchViewBinderMembersInjector;

  public SearchViewBinder_Factory(
      MembersInjector<SearchViewBinder> searchViewBinderMembersInjector) {
    // Evaluated only when Java assertions are enabled.
    assert searchViewBinderMembersInjector != null;
    this.searchViewBinderMembersInjector = searchViewBinderMembersInjector;
  }

  @Override
  public SearchViewBinder get() {
    return MembersInjectors.injectMembers(searchViewBinderMembersInjector, new SearchViewBinder());
  }

  public static Factory<SearchViewBinder> create(
      MembersInjector<SearchViewBinder> searchViewBinderMembersInjector) {
    return new SearchViewBinder_Factory(searchViewBinderMembersInjector);
  }
}
