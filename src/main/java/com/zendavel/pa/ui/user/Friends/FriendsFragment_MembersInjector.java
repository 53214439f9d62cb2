/*
 * Fills the three @Inject fields of FriendsFragment from Dagger providers. injectMembers sets all
 * three at once, and the static inject methods set one field each from the provider they are
 * given.
 */
package com.zendavel.pa.ui.user.Friends;

import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.ui.user.Friends.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.user.Friends.viewBinder.UserViewBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<TitleViewBinder> mTitleViewBinderProvider;

  private final Provider<UserViewBinder> mUserViewBinderProvider;

  public FriendsFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<UserViewBinder> mUserViewBinderProvider) {
    // These asserts only check anything when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mTitleViewBinderProvider != null;
    this.mTitleViewBinderProvider = mTitleViewBinderProvider;
    assert mUserViewBinderProvider != null;
    this.mUserViewBinderProvider = mUserViewBinderProvider;
  }

  public static MembersInjector<FriendsFragment> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<UserViewBinder> mUserViewBinderProvider) {
    return new FriendsFragment_MembersInjector(
        mDataManagerProvider, mTitleViewBinderProvider, mUserViewBinderProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether instances are shared depends on how the
    // provider is scoped.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
    instance.mUserViewBinder = mUserViewBinderProvider.get();
  }

  /**
   * Sets only mDataManager, leaving the other fields untouched.
   */
  public static void injectMDataManager(
      FriendsFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMTitleViewBinder(
      FriendsFragment instance, Provider<TitleViewBinder> mTitleViewBinderProvider) {
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
  }

  public static void injectMUserViewBinder(
      FriendsFragment instance, Provider<UserViewBinder> mUserViewBinderProvider) {
    instance.mUserViewBinder = mUserViewBinderProvider.get();
  }
}
