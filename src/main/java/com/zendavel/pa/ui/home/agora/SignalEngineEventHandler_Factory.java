/*
 * Supplies SignalEngineEventHandler instances: each get() constructs a new handler with the
 * no-argument constructor and passes it through the members injector before returning it. create
 * is a static alternative to the constructor, and the stored injector is asserted non-null only
 * when assertions are enabled.
 */
package com.zendavel.pa.ui.home.agora;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignalEngineEventHandler_Factory implements Factory<SignalEngineEventHandler> {
  private final MembersInjector<SignalEngineEventHandler> signalEngineEventHandlerMembersInjector;

  public SignalEngineEventHandler_Factory(
      MembersInjector<SignalEngineEventHandler> signalEngineEventHandlerMembersInjector) {
    assert signalEngineEventHandlerMembersInjector != null;
    this.signalEngineEventHandlerMembersInjector = signalEngineEventHandlerMembersInjector;
  }

  @Override
  public SignalEngineEventHandler get() {
    return MembersInjectors.injectMembers(
        signalEngineEventHandlerMembersInjector, new SignalEngineEventHandler());
  }

  public static Factory<SignalEngineEventHandler> create(
      MembersInjector<SignalEngineEventHandler> signalEngineEventHandlerMembersInjector) {
    return new SignalEngineEventHandler_Factory(signalEngineEventHandlerMembersInjector);
  }
}
