/*
 * Sets an AgoraService's data-manager field from a provider, either through injectMembers, which
 * first rejects a null target, or through the static injectMDataManager, which skips that check.
 * The provider is queried on every injection, so the value a service receives depends on that
 * provider's scoping.
 */
package com.zendavel.pa.ui.home.agora;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgoraService_MembersInjector implements MembersInjector<AgoraService> {
  private final Provider<DataManager> mDataManagerProvider;

  public AgoraService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AgoraService> create(Provider<DataManager> mDataManagerProvider) {
    return new AgoraService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(AgoraService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      AgoraService instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
