/*
 * Fills WelcomeActivity's two injected fields. create stores a presenter provider and a navigator
 * provider, and injectMembers takes one value from each and assigns it.
 */
package com.zendavel.pa.ui.welcome;

import com.zendavel.pa.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomePresenter> mPresenterProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public WelcomeActivity_MembersInjector(
      Provider<WelcomePresenter> mPresenterProvider, Provider<Navigator> mNavigatorProvider) {
    // Only checked when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<WelcomePresenter> mPresenterProvider, Provider<Navigator> mNavigatorProvider) {
    return new WelcomeActivity_MembersInjector(mPresenterProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null activity fails before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a fresh object depends on the provider passed in; DaggerWelcomeComponent
    // passes a cached one for the presenter.
    instance.mPresenter = mPresenterProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
  }
}
