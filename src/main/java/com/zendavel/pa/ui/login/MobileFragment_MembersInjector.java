/*
 * injectMembers throws NullPointerException for a null fragment and otherwise assigns the field
 * from a new provider get() call. The static helper makes the same assignment without that check,
 * so a null fragment fails there on the field write instead.
 */
package com.zendavel.pa.ui.login;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MobileFragment.mDataManager from the provider on each injection.
 */
public final class MobileFragment_MembersInjector implements MembersInjector<MobileFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public MobileFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and throws at
    // the first injection.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MobileFragment> create(Provider<DataManager> mDataManagerProvider) {
    return new MobileFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MobileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(MobileFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
