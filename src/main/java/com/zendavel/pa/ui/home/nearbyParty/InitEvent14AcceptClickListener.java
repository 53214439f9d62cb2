/*
 * Forwards UserViewBinder accept clicks, carrying the row position and an int value, to
 * NearbyPartyFragment._lambda$initEvent$14 along with the fragment held since create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class InitEvent14AcceptClickListener implements UserViewBinder.OnAcceptClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent14AcceptClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static UserViewBinder.OnAcceptClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent14AcceptClickListener(nearbyPartyFragment);
  }

  /**
   * Both ints pass through untouched, and no range check on position is done here.
   */
  @Override public void onClick(int position, int value) {
    NearbyPartyFragment._lambda$initEvent$14(fragment, position, value);
  }
}
