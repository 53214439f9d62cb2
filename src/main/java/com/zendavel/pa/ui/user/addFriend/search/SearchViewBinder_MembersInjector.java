/*
 * Fills the injected ImageLoader field of a SearchViewBinder, writing straight to its
 * package-visible field. The factory calls injectMembers on each binder it creates. The static
 * helper does the same single assignment for callers that hold their own provider.
 */
package com.zendavel.pa.ui.user.addFriend.search;

import com.zendavel.pa.core.fresco.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewBinder_MembersInjector implements MembersInjector<SearchViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  public SearchViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider) {
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<SearchViewBinder> create(
      Provider<ImageLoader> mImageLoaderProvider) {
    return new SearchViewBinder_MembersInjector(mImageLoaderProvider);
  }

  @Override
  public void injectMembers(SearchViewBinder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The provider is queried on every injection, so whether binders share one ImageLoader
      // depends on the provider's scope.
      instance.mImageLoader = mImageLoaderProvider.get();
    }
  }

  /**
   * Unlike injectMembers, this skips the null check; a null instance fails with a
   * NullPointerException on the field write instead.
   */
  public static void injectMImageLoader(
      SearchViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
