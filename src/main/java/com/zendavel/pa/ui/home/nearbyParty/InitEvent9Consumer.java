/*
 * Consumer that forwards every emitted value, uncast, to NearbyPartyFragment._lambda$initEvent$9
 * along with the fragment stored at creation.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class InitEvent9Consumer implements Consumer {
  private final NearbyPartyFragment fragment;

  private InitEvent9Consumer(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  /**
   * Builds a new instance per call, each keeping its fragment reference.
   */
  public static Consumer create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent9Consumer(nearbyPartyFragment);
  }

  @Override public void accept(Object value) throws Exception {
    NearbyPartyFragment._lambda$initEvent$9(fragment, value);
  }
}
