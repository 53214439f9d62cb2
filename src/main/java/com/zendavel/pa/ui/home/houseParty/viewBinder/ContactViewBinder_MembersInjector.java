/*
 * Fills the @Inject ImageLoader field of a ContactViewBinder from a Provider. injectMembers
 * fetches the loader from the provider on each call and throws NullPointerException for a null
 * target. The static injectMImageLoader sets the same field for a given provider without that
 * check.
 */
package com.zendavel.pa.ui.home.houseParty.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactViewBinder_MembersInjector implements MembersInjector<ContactViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public ContactViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ContactViewBinder> create(Provider<ImageLoader> mImageLoaderProvider) {
    return new ContactViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(ContactViewBinder instance) {
    // Fails at once with a clear message, rather than later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMImageLoader(
      ContactViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
