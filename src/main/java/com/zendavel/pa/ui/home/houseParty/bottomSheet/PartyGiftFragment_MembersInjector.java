/*
 * Fills a PartyGiftFragment's DataManager and Navigator fields from two providers held for the
 * injector's lifetime. injectMembers sets both fields in one call. The two static helpers each set
 * a single field from a provider passed in by the caller.
 */
package com.zendavel.pa.ui.home.houseParty.bottomSheet;

import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyGiftFragment_MembersInjector implements MembersInjector<PartyGiftFragment> {
  /**
   * Asked once per injectMembers call; whether that yields a fresh or shared DataManager depends
   * on how the provider is bound.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public PartyGiftFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<Navigator> mNavigatorProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<PartyGiftFragment> create(
      Provider<DataManager> mDataManagerProvider, Provider<Navigator> mNavigatorProvider) {
    return new PartyGiftFragment_MembersInjector(mDataManagerProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(PartyGiftFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here, so a null instance fails on the field
   * write.
   */
  public static void injectMDataManager(
      PartyGiftFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNavigator(
      PartyGiftFragment instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }
}
