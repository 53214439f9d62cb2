/*
 * Consumer for a stream of Long values that passes each value and the fragment from create to
 * NearbyPartyFragment._lambda$showTopicAnim$34.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class ShowTopicAnim34Consumer implements Consumer {
  private final NearbyPartyFragment fragment;

  private ShowTopicAnim34Consumer(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static Consumer create(NearbyPartyFragment nearbyPartyFragment) {
    return new ShowTopicAnim34Consumer(nearbyPartyFragment);
  }

  @Override public void accept(Object value) throws Exception {
    // The cast works on the boxed Long, and any other type raises ClassCastException.
    NearbyPartyFragment._lambda$showTopicAnim$34(fragment, Long.class.cast(value));
  }
}
