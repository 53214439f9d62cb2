/*
 * Fills UserFromViewBinder's image loader from the provider given at construction. injectMembers
 * rejects a null binder first. The static injectMImageLoader does the same for a caller-supplied
 * provider, without that check.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mImageLoader field on UserFromViewBinder from its provider.
 */
public final class UserFromViewBinder_MembersInjector implements MembersInjector<UserFromViewBinder> {
  /**
   * get() is called once per injected binder, so whether binders share one loader depends on this
   * provider's scope.
   */
  private final Provider<ImageLoader> mImageLoaderProvider;

  public UserFromViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<UserFromViewBinder> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new UserFromViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(UserFromViewBinder instance) {
    // The error comes before the provider is asked, so no loader is fetched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Has no null check of its own. A null instance fails with the usual field-access exception.
   */
  public static void injectMImageLoader(
      UserFromViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
