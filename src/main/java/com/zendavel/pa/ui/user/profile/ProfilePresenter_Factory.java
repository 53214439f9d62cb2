/*
 * Builds ProfilePresenter for the dependency graph. get asks the view provider for a view,
 * constructs the presenter with it, and then runs the members injector to fill the field-injected
 * dependencies, such as the data manager.
 */
package com.zendavel.pa.ui.user.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<ProfileContact.View> viewProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContact.View> viewProvider) {
    // These checks run only when assertions are enabled; otherwise a null passes through and fails
    // later in get.
    assert profilePresenterMembersInjector != null;
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Fields are injected after construction, so the constructor must not use mDataManager.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector, new ProfilePresenter(viewProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContact.View> viewProvider) {
    // Creates a factory on each call; it keeps no instances of its own.
    return new ProfilePresenter_Factory(profilePresenterMembersInjector, viewProvider);
  }
}
