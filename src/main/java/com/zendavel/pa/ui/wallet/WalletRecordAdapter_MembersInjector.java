/*
 * Sets a WalletRecordAdapter's image loader field from a Provider. injectMembers rejects a null
 * adapter with a NullPointerException and then asks the Provider for a loader each time it runs.
 * The static injectMImageLoader makes the same assignment with a caller-supplied Provider and no
 * null check.
 */
package com.zendavel.pa.ui.wallet;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordAdapter_MembersInjector implements MembersInjector<WalletRecordAdapter> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public WalletRecordAdapter_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<WalletRecordAdapter> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new WalletRecordAdapter_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(WalletRecordAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on each injection, so whether adapters share one loader depends on
    // how the Provider is bound.
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(WalletRecordAdapter instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
