/*
 * Writes the image loader into a FriendViewBinder. injectMembers rejects a null instance before
 * asking the stored provider for a loader. The static injectMImageLoader does the bare write with
 * a provider supplied by the caller.
 */
package com.zendavel.pa.ui.home.nearbyParty.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendViewBinder_MembersInjector implements MembersInjector<FriendViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public FriendViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<FriendViewBinder> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new FriendViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(FriendViewBinder instance) {
    // A null target is refused with an explicit message, and the provider is never asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each binder gets the loader it returns at that
    // moment.
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(
      FriendViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    // No guard here: a null instance fails with a NullPointerException on this write.
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
