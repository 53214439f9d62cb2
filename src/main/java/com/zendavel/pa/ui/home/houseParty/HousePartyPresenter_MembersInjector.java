/*
 * Fills a presenter's mDataManager field from a provider, the field-injection step the presenter
 * factory runs after the constructor. injectMembers rejects a null instance with a
 * NullPointerException that carries a message. injectMDataManager writes the same field without
 * that check, so a null instance there fails on the field write instead.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HousePartyPresenter_MembersInjector
    implements MembersInjector<HousePartyPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public HousePartyPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<HousePartyPresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new HousePartyPresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(HousePartyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether presenters share one DataManager
    // depends on what the provider returns.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      HousePartyPresenter instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
