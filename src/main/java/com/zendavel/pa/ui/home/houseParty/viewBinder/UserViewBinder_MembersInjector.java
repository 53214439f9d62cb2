/*
 * Injects the image loader into a UserViewBinder. injectMembers refuses a null instance and then
 * takes a loader from the provider held since construction. The static injectMImageLoader writes
 * the same field from a provider passed in by the caller.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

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
    // A null target gets an explicit NullPointerException with a message, before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on each injection, not once at construction, so each binder
    // receives what it yields at that time.
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(
      UserViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    // Unlike injectMembers there is no guard: a null instance fails on this field write.
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
