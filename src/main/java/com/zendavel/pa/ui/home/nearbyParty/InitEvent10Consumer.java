/*
 * RxJava Consumer that hands each emitted value, without any cast, to
 * NearbyPartyFragment._lambda$initEvent$10 together with the fragment supplied to create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class InitEvent10Consumer implements Consumer {
  private final NearbyPartyFragment fragment;

  private InitEvent10Consumer(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static Consumer create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent10Consumer(nearbyPartyFragment);
  }

  /**
   * Any exception thrown by the fragment method leaves accept unchanged.
   */
  @Override public void accept(Object value) throws Exception {
    NearbyPartyFragment._lambda$initEvent$10(fragment, value);
  }
}
