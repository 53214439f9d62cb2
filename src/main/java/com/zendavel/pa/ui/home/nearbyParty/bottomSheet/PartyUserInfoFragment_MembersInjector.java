/*
 * Fills the two injected fields of PartyUserInfoFragment from Dagger providers. The constructor,
 * or create, stores one Provider per field, and injectMembers calls get on each one and assigns
 * the results to the fragment. The static inject methods do the same for a single field, using a
 * provider supplied by the caller.
 */
package com.zendavel.pa.ui.home.nearbyParty.bottomSheet;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyUserInfoFragment_MembersInjector implements MembersInjector<PartyUserInfoFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public PartyUserInfoFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // These asserts check something only when the JVM runs with assertions enabled; otherwise a
    // null provider shows up only when get is called during injection.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<PartyUserInfoFragment> create(
      Provider<DataManager> mDataManagerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new PartyUserInfoFragment_MembersInjector(mDataManagerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(PartyUserInfoFragment instance) {
    // A null fragment is rejected with a descriptive NullPointerException before either provider
    // is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check instance for null, so a null fragment fails
   * with a plain NullPointerException on the assignment.
   */
  public static void injectMDataManager(
      PartyUserInfoFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMImageLoader(
      PartyUserInfoFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
