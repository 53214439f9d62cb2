/*
 * Builds a HousePartyPresenter on demand: get() asks viewProvider for a view, passes it to the
 * presenter's constructor, then hands the new presenter to the members injector so field injection
 * runs after construction. Each get() call makes a fresh presenter, and create() is only a static
 * shortcut to the constructor.
 */
package com.zendavel.pa.ui.home.houseParty;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HousePartyPresenter_Factory implements Factory<HousePartyPresenter> {
  private final MembersInjector<HousePartyPresenter> housePartyPresenterMembersInjector;

  private final Provider<HousePartyContract.View> viewProvider;

  public HousePartyPresenter_Factory(
      MembersInjector<HousePartyPresenter> housePartyPresenterMembersInjector,
      Provider<HousePartyContract.View> viewProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null argument is stored
    // here and fails later, inside get().
    assert housePartyPresenterMembersInjector != null;
    this.housePartyPresenterMembersInjector = housePartyPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HousePartyPresenter get() {
    // Construction comes first and member injection second, so injected fields are still unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        housePartyPresenterMembersInjector, new HousePartyPresenter(viewProvider.get()));
  }

  public static Factory<HousePartyPresenter> create(
      MembersInjector<HousePartyPresenter> housePartyPresenterMembersInjector,
      Provider<HousePartyContract.View> viewProvider) {
    return new HousePartyPresenter_Factory(housePartyPresenterMembersInjector, viewProvider);
  }
}
