/*
 * Dagger factory for WelcomePresenter. Each get() builds a new presenter with a view from the
 * provider, then runs the members injector so injected fields are set before the presenter is
 * handed out.
 */
package com.zendavel.pa.ui.welcome;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private final Provider<WelcomeContract.View> viewProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<WelcomeContract.View> viewProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert welcomePresenterMembersInjector != null;
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Constructor injection happens first and field injection second, so the presenter's
    // constructor cannot use mDataManager.
    return MembersInjectors.injectMembers(
        welcomePresenterMembersInjector, new WelcomePresenter(viewProvider.get()));
  }

  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<WelcomeContract.View> viewProvider) {
    return new WelcomePresenter_Factory(welcomePresenterMembersInjector, viewProvider);
  }
}
