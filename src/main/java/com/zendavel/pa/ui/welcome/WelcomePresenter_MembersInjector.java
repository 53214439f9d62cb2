/*
 * Sets the injected DataManager field of WelcomePresenter from a provider; the provider's get() is
 * called on every injection.
 */
package com.zendavel.pa.ui.welcome;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomePresenter_MembersInjector
    implements MembersInjector<WelcomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WelcomePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<WelcomePresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new WelcomePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    // A null target fails at once with a clear message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider as an argument on each call instead of
   * using the stored one.
   */
  public static void injectMDataManager(
      WelcomePresenter instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
