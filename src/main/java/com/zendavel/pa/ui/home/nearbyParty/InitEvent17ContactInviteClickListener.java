/*
 * Connects ContactViewBinder invite clicks to NearbyPartyFragment._lambda$initEvent$17, passing
 * the contact's phone string and the fragment stored at creation.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;

final class InitEvent17ContactInviteClickListener implements ContactViewBinder.OnInviteClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent17ContactInviteClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static ContactViewBinder.OnInviteClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent17ContactInviteClickListener(nearbyPartyFragment);
  }

  /**
   * The phone string is not checked or reformatted before the fragment method receives it.
   */
  @Override public void onClick(String phone) {
    NearbyPartyFragment._lambda$initEvent$17(fragment, phone);
  }
}
