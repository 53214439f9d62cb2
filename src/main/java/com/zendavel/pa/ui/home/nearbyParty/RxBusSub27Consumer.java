/*
 * Subscriber for NearbyPartyEvent objects, which passes each event and the fragment captured by
 * create to NearbyPartyFragment._lambda$rxBusSub$27.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.event.NearbyPartyEvent;

import io.reactivex.functions.Consumer;

final class RxBusSub27Consumer implements Consumer {
  private final NearbyPartyFragment fragment;

  private RxBusSub27Consumer(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static Consumer create(NearbyPartyFragment nearbyPartyFragment) {
    return new RxBusSub27Consumer(nearbyPartyFragment);
  }

  @Override public void accept(Object value) throws Exception {
    // Class.cast throws ClassCastException if a value of another type is emitted, while null
    // passes through.
    NearbyPartyFragment._lambda$rxBusSub$27(fragment, NearbyPartyEvent.class.cast(value));
  }
}
