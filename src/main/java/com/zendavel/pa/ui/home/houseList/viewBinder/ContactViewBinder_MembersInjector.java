/*
 * Fills a ContactViewBinder's mImageLoader field from a provider. The provider is asked again on
 * every injection, so whether binders share one loader depends on how that provider is scoped.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactViewBinder_MembersInjector implements MembersInjector<ContactViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public ContactViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ContactViewBinder> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ContactViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(ContactViewBinder instance) {
    // Rejects null before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Static single-field variant with no null check on the binder; a null binder fails on the field
   * write.
   */
  public static void injectMImageLoader(
      ContactViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
