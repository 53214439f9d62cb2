/*
 * Sets an EditProfileIntroFragment's mDataManager from one provider. This happens either through
 * injectMembers on an instance made by create, or through the static injectMDataManager with a
 * provider given on each call.
 */
package com.zendavel.pa.ui.user.editProfile;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileIntroFragment_MembersInjector implements MembersInjector<EditProfileIntroFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public EditProfileIntroFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // Active only with assertions enabled; otherwise a null provider surfaces later at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<EditProfileIntroFragment> create(
      Provider<DataManager> mDataManagerProvider) {
    return new EditProfileIntroFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(EditProfileIntroFragment instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      EditProfileIntroFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
