/*
 * injectMembers throws NullPointerException for a null fragment, then assigns mDataManager and
 * mNavigator in that order, each from a fresh get() call. The two static helpers each assign a
 * single field and skip the null check.
 */
package com.zendavel.pa.ui.login;

import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of MobileCodeFragment from the providers given at construction.
 */
public final class MobileCodeFragment_MembersInjector implements MembersInjector<MobileCodeFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public MobileCodeFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<Navigator> mNavigatorProvider) {
    // These asserts take effect only when assertions are enabled on the JVM; otherwise null
    // providers are stored and fail at the first get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<MobileCodeFragment> create(
      Provider<DataManager> mDataManagerProvider, Provider<Navigator> mNavigatorProvider) {
    return new MobileCodeFragment_MembersInjector(mDataManagerProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(MobileCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so injecting more than once can give the fragment
    // different instances unless the providers are scoped.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMDataManager(
      MobileCodeFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNavigator(
      MobileCodeFragment instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }
}
