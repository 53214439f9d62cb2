/*
 * Fills the two dependency fields of a PartyUserInfoFragment, mDataManager and mImageLoader, by
 * calling get() on providers supplied at construction. injectMembers sets both fields in one call,
 * while the two static methods each set one field from a provider passed with that call.
 */
package com.zendavel.pa.ui.home.houseParty.bottomSheet;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartyUserInfoFragment_MembersInjector implements MembersInjector<PartyUserInfoFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public PartyUserInfoFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored and fails later, at injection.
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
    // A null fragment fails here with a message. The static inject methods below have no such
    // check and would throw NullPointerException without one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMDataManager(
      PartyUserInfoFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMImageLoader(
      PartyUserInfoFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
