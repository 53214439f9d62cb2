/*
 * Builds an AgoraService by constructing it with the current Application from appProvider and then
 * passing the new object through the members injector, so field injection runs after the
 * constructor and before the caller receives it. Each get() creates a new instance, and create is
 * a static shortcut to the constructor.
 */
package com.zendavel.pa.ui.home.agora;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AgoraService_Factory implements Factory<AgoraService> {
  private final MembersInjector<AgoraService> agoraServiceMembersInjector;
  private final Provider<Application> appProvider;

  public AgoraService_Factory(
      MembersInjector<AgoraService> agoraServiceMembersInjector, Provider<Application> appProvider) {
    assert agoraServiceMembersInjector != null;
    this.agoraServiceMembersInjector = agoraServiceMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public AgoraService get() {
    return MembersInjectors.injectMembers(
        agoraServiceMembersInjector, new AgoraService(appProvider.get()));
  }

  public static Factory<AgoraService> create(
      MembersInjector<AgoraService> agoraServiceMembersInjector, Provider<Application> appProvider) {
    return new AgoraService_Factory(agoraServiceMembersInjector, appProvider);
  }
}
