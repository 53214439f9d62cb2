/*
 * Dagger members injector that fills HeaderViewBinder's image loader and navigator fields from two
 * providers. injectMembers sets both fields, while the two static helpers each set one field from
 * a provider passed in. The fields are written directly, so they must be visible inside the
 * package.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderViewBinder_MembersInjector implements MembersInjector<HeaderViewBinder> {
  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public HeaderViewBinder_MembersInjector(Provider<ImageLoader> mImageLoaderProvider, Provider<Navigator> mNavigatorProvider) {  
    // The asserts run only with Java assertions enabled; otherwise a null provider fails later,
    // when injection calls get() on it.
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<HeaderViewBinder> create(Provider<ImageLoader> mImageLoaderProvider, Provider<Navigator> mNavigatorProvider) {  
      return new HeaderViewBinder_MembersInjector(mImageLoaderProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(HeaderViewBinder instance) {  
    // Fails with a clear message instead of a bare field access on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection, so whether binders share one loader or
    // navigator depends on how those providers were bound.
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
  }

  /**
   * Sets only mImageLoader, leaving mNavigator untouched.
   */
  public static void injectMImageLoader(HeaderViewBinder instance, Provider<ImageLoader> mImageLoaderProvider) {  
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMNavigator(HeaderViewBinder instance, Provider<Navigator> mNavigatorProvider) {  
    instance.mNavigator = mNavigatorProvider.get();
  }
}
