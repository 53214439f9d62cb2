/*
 * Keeps one DataManager provider and copies a value from it into a presenter's mDataManager.
 * injectMembers rejects a null presenter first, while the static injectMDataManager writes
 * straight into the given presenter with a provider the caller supplies.
 */
package com.zendavel.pa.ui.user.profile;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ProfilePresenter's injected field mDataManager.
 */
public final class ProfilePresenter_MembersInjector
    implements MembersInjector<ProfilePresenter> {
  /**
   * Asked once per injected presenter, so whether presenters share one DataManager depends on this
   * provider.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public ProfilePresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // Java asserts only run with -ea, so a null provider usually passes here and fails later, at
    // the first injection.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<DataManager> mDataManagerProvider) {
    return new ProfilePresenter_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // A null presenter is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      ProfilePresenter instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
