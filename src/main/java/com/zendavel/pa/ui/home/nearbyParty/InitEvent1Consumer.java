/*
 * Consumer that forwards each emitted value uncast to NearbyPartyFragment._lambda$initEvent$1
 * along with the fragment passed to create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class InitEvent1Consumer implements Consumer {
  private final NearbyPartyFragment fragment;

  private InitEvent1Consumer(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  /**
   * Each call returns a new instance tied to the given fragment.
   */
  public static Consumer create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent1Consumer(nearbyPartyFragment);
  }

  @Override public void accept(Object value) throws Exception {
    NearbyPartyFragment._lambda$initEvent$1(fragment, value);
  }
}
