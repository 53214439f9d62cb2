/*
 * Turns the argument-free InviteViewBinder invite click into a call to
 * NearbyPartyFragment._lambda$initEvent$19 on the fragment captured by create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder;

final class InitEvent19InviteClickListener implements InviteViewBinder.OnInviteClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent19InviteClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static InviteViewBinder.OnInviteClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent19InviteClickListener(nearbyPartyFragment);
  }

  /**
   * The click carries no data, so the fragment method has only the fragment to act on.
   */
  @Override public void onClick() {
    NearbyPartyFragment._lambda$initEvent$19(fragment);
  }
}
