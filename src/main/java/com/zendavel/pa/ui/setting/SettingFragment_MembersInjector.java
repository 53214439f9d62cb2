/*
 * Fills in a SettingFragment's two injected fields from providers. The constructor, or create(),
 * stores one provider for DataManager and one for Navigator. injectMembers then calls get() on
 * each provider and assigns the results to the fragment's package-visible fields. The two static
 * helpers set a single field each from a provider passed in by the caller.
 */
package com.zendavel.pa.ui.setting;

import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector
    implements MembersInjector<SettingFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public SettingFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<Navigator> mNavigatorProvider) {
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<DataManager> mDataManagerProvider, Provider<Navigator> mNavigatorProvider) {
    return new SettingFragment_MembersInjector(mDataManagerProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null target is rejected up front, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
  }

  /**
   * Unlike injectMembers, neither static helper checks the instance for null.
   */
  public static void injectMDataManager(
      SettingFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNavigator(
      SettingFragment instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }
}
