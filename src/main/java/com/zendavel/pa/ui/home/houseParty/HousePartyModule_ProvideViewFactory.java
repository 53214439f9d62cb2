/*
 * Supplies HousePartyContract.View to Dagger by calling HousePartyModule.provideView on each
 * get(), and turns a null view into a NullPointerException carrying the message below.
 */
package com.zendavel.pa.ui.home.houseParty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HousePartyModule_ProvideViewFactory implements Factory<HousePartyContract.View> {
  private final HousePartyModule module;

  public HousePartyModule_ProvideViewFactory(HousePartyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HousePartyContract.View get() {
    // A module constructed with a null view fails here, at first use, not when the module is
    // built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HousePartyContract.View> create(HousePartyModule module) {
    return new HousePartyModule_ProvideViewFactory(module);
  }

  /** Proxies {@link HousePartyModule#provideView()}. */
  public static HousePartyContract.View proxyProvideView(HousePartyModule instance) {
    // Unlike get(), this calls provideView without a null check.
    return instance.provideView();
  }
}
