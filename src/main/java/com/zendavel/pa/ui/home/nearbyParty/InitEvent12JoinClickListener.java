/*
 * Bridges the PartyViewBinder join click to NearbyPartyFragment._lambda$initEvent$12, passing the
 * clicked party's id string and the fragment captured by create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.PartyViewBinder;

final class InitEvent12JoinClickListener implements PartyViewBinder.OnJoinClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent12JoinClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static PartyViewBinder.OnJoinClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent12JoinClickListener(nearbyPartyFragment);
  }

  /**
   * The id is forwarded as received, and no null or empty check is made here.
   */
  @Override public void onClick(String partyId) {
    NearbyPartyFragment._lambda$initEvent$12(fragment, partyId);
  }
}
