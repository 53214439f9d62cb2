/*
 * Copies an ImageLoader from a provider into UserToViewBinder's mImageLoader. injectMembers
 * rejects a null binder before asking the provider, while the static injectMImageLoader writes
 * into the given binder with a provider the caller supplies.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserToViewBinder_MembersInjector implements MembersInjector<UserToViewBinder> {
  /**
   * Asked once per injected binder, so sharing of the loader depends on this provider.
   */
  private final Provider<ImageLoader> mImageLoaderProvider;

  public UserToViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<UserToViewBinder> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new UserToViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(UserToViewBinder instance) {
    // Fails before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Skips the null check done in injectMembers.
   */
  public static void injectMImageLoader(
      UserToViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
