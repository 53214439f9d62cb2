/*
 * Fills a WalletMoneyOutFragment's data manager and application fields from two Providers.
 * injectMembers rejects a null target and then sets both fields. The two static helpers each set
 * one field from a Provider the caller passes in. create is a static shortcut for the constructor.
 */
package com.zendavel.pa.ui.wallet;

import android.app.Application;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletMoneyOutFragment_MembersInjector implements MembersInjector<WalletMoneyOutFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Both Providers are stored, not called, so every injectMembers call asks them again. The null
   * asserts only run when the JVM has assertions enabled.
   */
  public WalletMoneyOutFragment_MembersInjector(Provider<DataManager> mDataManagerProvider, Provider<Application> applicationProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WalletMoneyOutFragment> create(Provider<DataManager> mDataManagerProvider, Provider<Application> applicationProvider) {
    return new WalletMoneyOutFragment_MembersInjector(mDataManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WalletMoneyOutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.application = applicationProvider.get();
  }

  /**
   * Sets only mDataManager and skips the null check that injectMembers makes, so a null instance
   * fails with the NullPointerException from the field write.
   */
  public static void injectMDataManager(WalletMoneyOutFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectApplication(WalletMoneyOutFragment instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }
}
