/*
 * Supplies EditProfileNickNameFragment with its DataManager by writing the mDataManager field from
 * a provider. The constructor or create keeps the provider, and each injectMembers call asks it
 * for a value.
 */
package com.zendavel.pa.ui.user.editProfile;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileNickNameFragment_MembersInjector
    implements MembersInjector<EditProfileNickNameFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public EditProfileNickNameFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // This check runs only with JVM assertions enabled; otherwise a null provider is kept and
    // fails later in get.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<EditProfileNickNameFragment> create(
      Provider<DataManager> mDataManagerProvider) {
    return new EditProfileNickNameFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(EditProfileNickNameFragment instance) {
    // A null fragment fails here with a message instead of on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static single-field variant; it does not null-check instance.
   */
  public static void injectMDataManager(
      EditProfileNickNameFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
