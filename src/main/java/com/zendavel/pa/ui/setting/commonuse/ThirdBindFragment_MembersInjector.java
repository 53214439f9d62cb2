/*
 * Implements Dagger's MembersInjector for ThirdBindFragment. It keeps a Provider of DataManager,
 * and each injection assigns the result of get() to the fragment's package-visible mDataManager
 * field.
 */
package com.zendavel.pa.ui.setting.commonuse;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdBindFragment_MembersInjector implements MembersInjector<ThirdBindFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public ThirdBindFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ThirdBindFragment> create(Provider<DataManager> mDataManagerProvider) {
      return new ThirdBindFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ThirdBindFragment instance) {
    // A null instance fails with a NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, but does not check for a null instance.
   */
  public static void injectMDataManager(ThirdBindFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
