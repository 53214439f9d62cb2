/*
 * Fills the eight injectable fields of a ProfileFragment from providers handed in at construction.
 * create and the constructor only store the providers. injectMembers rejects a null fragment, then
 * calls get() on each provider in turn and assigns the result straight to its field. The static
 * inject methods do the same for one field, so a caller can set a single dependency without the
 * full injector.
 */
package com.zendavel.pa.ui.user.profile;

import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.user.profile.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.HeaderViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.UserFromViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.UserToViewBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * One provider per injected field; none is read until injectMembers or a static inject method
   * runs.
   */
  private final Provider<ProfilePresenter> mPresenterProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<HeaderViewBinder> mHeaderViewBinderProvider;

  private final Provider<TitleViewBinder> mTitleViewBinderProvider;

  private final Provider<UserFromViewBinder> mUserFromViewBinderProvider;

  private final Provider<UserToViewBinder> mUserToViewBinderProvider;

  private final Provider<ContactViewBinder> mContactViewBinderProvider;

  private final Provider<InviteViewBinder> mInviteViewBinderProvider;

  /**
   * Every provider must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null is stored and fails at the first injectMembers call.
   */
  public ProfileFragment_MembersInjector(
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<HeaderViewBinder> mHeaderViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<UserFromViewBinder> mUserFromViewBinderProvider,
      Provider<UserToViewBinder> mUserToViewBinderProvider,
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<InviteViewBinder> mInviteViewBinderProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert mHeaderViewBinderProvider != null;
    this.mHeaderViewBinderProvider = mHeaderViewBinderProvider;
    assert mTitleViewBinderProvider != null;
    this.mTitleViewBinderProvider = mTitleViewBinderProvider;
    assert mUserFromViewBinderProvider != null;
    this.mUserFromViewBinderProvider = mUserFromViewBinderProvider;
    assert mUserToViewBinderProvider != null;
    this.mUserToViewBinderProvider = mUserToViewBinderProvider;
    assert mContactViewBinderProvider != null;
    this.mContactViewBinderProvider = mContactViewBinderProvider;
    assert mInviteViewBinderProvider != null;
    this.mInviteViewBinderProvider = mInviteViewBinderProvider;
  }

  /**
   * Same as calling the constructor; DaggerProfileComponent uses this method and passes the
   * providers in this parameter order.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> mPresenterProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<HeaderViewBinder> mHeaderViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<UserFromViewBinder> mUserFromViewBinderProvider,
      Provider<UserToViewBinder> mUserToViewBinderProvider,
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<InviteViewBinder> mInviteViewBinderProvider) {
    return new ProfileFragment_MembersInjector(
        mPresenterProvider,
        mNavigatorProvider,
        mHeaderViewBinderProvider,
        mTitleViewBinderProvider,
        mUserFromViewBinderProvider,
        mUserToViewBinderProvider,
        mContactViewBinderProvider,
        mInviteViewBinderProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The explicit check gives a clear message; without it, the first field write would throw a
    // bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must be visible from this package and cannot be
    // private. Whether a value is shared depends on its provider: DaggerProfileComponent caches
    // the presenter provider, while its binder providers build a new object on each get().
    instance.mPresenter = mPresenterProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mHeaderViewBinder = mHeaderViewBinderProvider.get();
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
    instance.mUserFromViewBinder = mUserFromViewBinderProvider.get();
    instance.mUserToViewBinder = mUserToViewBinderProvider.get();
    instance.mContactViewBinder = mContactViewBinderProvider.get();
    instance.mInviteViewBinder = mInviteViewBinderProvider.get();
  }

  /**
   * Sets just this field. Unlike injectMembers there is no null check on instance, so a null
   * fragment throws a plain NullPointerException.
   */
  public static void injectMPresenter(ProfileFragment instance,
      Provider<ProfilePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNavigator(ProfileFragment instance,
      Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }

  /**
   * Each of these single-field setters calls get() once, so calling one twice with an uncached
   * provider leaves the field holding a second, different binder.
   */
  public static void injectMHeaderViewBinder(ProfileFragment instance,
      Provider<HeaderViewBinder> mHeaderViewBinderProvider) {
    instance.mHeaderViewBinder = mHeaderViewBinderProvider.get();
  }

  public static void injectMTitleViewBinder(ProfileFragment instance,
      Provider<TitleViewBinder> mTitleViewBinderProvider) {
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
  }

  public static void injectMUserFromViewBinder(ProfileFragment instance,
      Provider<UserFromViewBinder> mUserFromViewBinderProvider) {
    instance.mUserFromViewBinder = mUserFromViewBinderProvider.get();
  }

  public static void injectMUserToViewBinder(ProfileFragment instance,
      Provider<UserToViewBinder> mUserToViewBinderProvider) {
    instance.mUserToViewBinder = mUserToViewBinderProvider.get();
  }

  public static void injectMContactViewBinder(ProfileFragment instance,
      Provider<ContactViewBinder> mContactViewBinderProvider) {
    instance.mContactViewBinder = mContactViewBinderProvider.get();
  }

  public static void injectMInviteViewBinder(ProfileFragment instance,
      Provider<InviteViewBinder> mInviteViewBinderProvider) {
    instance.mInviteViewBinder = mInviteViewBinderProvider.get();
  }
}
