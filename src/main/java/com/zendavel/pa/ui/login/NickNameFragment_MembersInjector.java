/*
 * Fills a NickNameFragment's mNavigator and mDataManager from two providers kept since
 * construction. A caller gets the injector through create and then calls injectMembers on each
 * fragment. Every call asks both providers again for a value. The two static inject methods each
 * set one field from a provider passed in, and skip the null check on the instance.
 */
package com.zendavel.pa.ui.login;

import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of NickNameFragment from the providers given at construction.
 */
public final class NickNameFragment_MembersInjector implements MembersInjector<NickNameFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public NickNameFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider, Provider<DataManager> mDataManagerProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null provider otherwise
    // shows up later as a NullPointerException inside injectMembers.
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NickNameFragment> create(
      Provider<Navigator> mNavigatorProvider, Provider<DataManager> mDataManagerProvider) {
    return new NickNameFragment_MembersInjector(mNavigatorProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(NickNameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigator = mNavigatorProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNavigator(
      NickNameFragment instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMDataManager(
      NickNameFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
