/*
 * Sets a WalletRecordViewBinder's image loader field from a Provider. injectMembers rejects a null
 * binder and then reads the Provider. The static injectMImageLoader makes the same assignment with
 * a caller-supplied Provider and no null check.
 */
package com.zendavel.pa.ui.wallet.record;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordViewBinder_MembersInjector implements MembersInjector<WalletRecordViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public WalletRecordViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<WalletRecordViewBinder> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new WalletRecordViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(WalletRecordViewBinder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The loader is fetched on each injection rather than once in the constructor, so the
    // Provider's binding decides whether binders share one loader.
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(WalletRecordViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
