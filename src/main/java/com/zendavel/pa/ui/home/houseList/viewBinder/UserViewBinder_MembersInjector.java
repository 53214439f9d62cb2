/*
 * Sets a UserViewBinder's mImageLoader from a provider. The provider's get() is called on every
 * injection, so whether binders share one loader depends on that provider's scope.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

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
    // Fails before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Static variant for this field alone, without the null check on the binder.
   */
  public static void injectMImageLoader(
      UserViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
