/*
 * Fills EditProfilePaIdFragment's DataManager field from a stored Provider. Each injectMembers or
 * injectMDataManager call takes a new get() from that Provider.
 */
package com.zendavel.pa.ui.user.editProfile;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfilePaIdFragment_MembersInjector implements MembersInjector<EditProfilePaIdFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public EditProfilePaIdFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<EditProfilePaIdFragment> create(
      Provider<DataManager> mDataManagerProvider) {
    return new EditProfilePaIdFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(EditProfilePaIdFragment instance) {
    // A null instance fails here with a clear message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static form sets the field on one instance without building an injector.
   */
  public static void injectMDataManager(
      EditProfilePaIdFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
