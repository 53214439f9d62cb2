/*
 * Fills the injected image loader field of a PartyViewBinder. injectMembers guards against a null
 * instance and then asks the stored provider for a loader. The static injectMImageLoader does the
 * same field write for a caller that supplies its own provider.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyViewBinder_MembersInjector implements MembersInjector<PartyViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public PartyViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<PartyViewBinder> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new PartyViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(PartyViewBinder instance) {
    // A null target is rejected with an explicit message instead of failing on the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so every binder gets whatever the provider
    // yields at that moment.
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(
      PartyViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    // No null guard here: a null instance fails with a NullPointerException on the field write
    // itself.
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
