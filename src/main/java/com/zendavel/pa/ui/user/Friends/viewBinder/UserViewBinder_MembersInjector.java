/*
 * Fills the mImageLoader field of a UserViewBinder from a Provider. Both injectMembers and the
 * static injectMImageLoader call the provider's get() each time they run, but only injectMembers
 * checks the instance for null first.
 */
package com.zendavel.pa.ui.user.Friends.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserViewBinder_MembersInjector implements MembersInjector<UserViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public UserViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<UserViewBinder> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new UserViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(UserViewBinder instance) {
    // A null instance fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(
      UserViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
