/*
 * Creates a new RtcEngineEventHandler on each get() and runs the members injector on it before
 * returning, so any injected fields are set by the time the caller sees it. The injector passed in
 * must be non-null, which the assert checks only when assertions are enabled.
 */
package com.zendavel.pa.ui.home.agora;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RtcEngineEventHandler_Factory implements Factory<RtcEngineEventHandler> {
  private final MembersInjector<RtcEngineEventHandler> rtcEngineEventHandlerMembersInjector;

  public RtcEngineEventHandler_Factory(
      MembersInjector<RtcEngineEventHandler> rtcEngineEventHandlerMembersInjector) {
    assert rtcEngineEventHandlerMembersInjector != null;
    this.rtcEngineEventHandlerMembersInjector = rtcEngineEventHandlerMembersInjector;
  }

  @Override
  public RtcEngineEventHandler get() {
    return MembersInjectors.injectMembers(
        rtcEngineEventHandlerMembersInjector, new RtcEngineEventHandler());
  }

  public static Factory<RtcEngineEventHandler> create(
      MembersInjector<RtcEngineEventHandler> rtcEngineEventHandlerMembersInjector) {
    return new RtcEngineEventHandler_Factory(rtcEngineEventHandlerMembersInjector);
  }
}
