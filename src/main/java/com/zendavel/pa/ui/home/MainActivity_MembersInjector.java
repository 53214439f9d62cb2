/*
 * Fills a MainActivity's data-manager and image-loader fields from two providers, either together
 * through injectMembers or one field at a time through the static helpers. The providers are kept
 * from construction and asked for a value on every injection, so whatever scoping those providers
 * apply decides whether activities share instances.
 */
package com.zendavel.pa.ui.home;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public MainActivity_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider shows up later as a NullPointerException inside injectMembers.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataManager> mDataManagerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new MainActivity_MembersInjector(mDataManagerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The data manager is set before the image loader, and both providers are queried each time,
    // so injecting the same activity twice replaces both fields with fresh provider results.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMDataManager(
      MainActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMImageLoader(
      MainActivity instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
