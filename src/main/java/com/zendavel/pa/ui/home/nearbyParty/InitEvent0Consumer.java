/*
 * Adapts NearbyPartyFragment._lambda$initEvent$0 to an RxJava Consumer, passing the emitted value
 * uncast along with the fragment captured at create time.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class InitEvent0Consumer implements Consumer {
  private final NearbyPartyFragment fragment;

  private InitEvent0Consumer(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  /**
   * Each call builds a new instance that keeps a strong reference to the fragment.
   */
  public static Consumer create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent0Consumer(nearbyPartyFragment);
  }

  @Override public void accept(Object value) throws Exception {
    NearbyPartyFragment._lambda$initEvent$0(fragment, value);
  }
}
