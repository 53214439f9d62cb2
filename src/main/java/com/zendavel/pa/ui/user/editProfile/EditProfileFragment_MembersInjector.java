/*
 * Fills an EditProfileFragment's DataManager and ImageLoader fields from the two providers held by
 * this injector. create builds an instance that can be reused across targets, and injectMembers
 * sets both fields in one call. The static per-field methods each set one field from a provider
 * passed in, with no injector instance needed.
 */
package com.zendavel.pa.ui.user.editProfile;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public EditProfileFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<DataManager> mDataManagerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new EditProfileFragment_MembersInjector(mDataManagerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Fails fast on a null target before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMDataManager(
      EditProfileFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMImageLoader(
      EditProfileFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
