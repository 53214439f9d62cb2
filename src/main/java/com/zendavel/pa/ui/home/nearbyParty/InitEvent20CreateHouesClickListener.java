/*
 * Forwards the argument-free InviteViewBinder OnCreateHouesClickListener click to
 * NearbyPartyFragment._lambda$initEvent$20 using the fragment captured by create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder;

final class InitEvent20CreateHouesClickListener implements InviteViewBinder.OnCreateHouesClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent20CreateHouesClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static InviteViewBinder.OnCreateHouesClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent20CreateHouesClickListener(nearbyPartyFragment);
  }

  /**
   * No data comes with the click, so only the fragment is passed on.
   */
  @Override public void onClick() {
    NearbyPartyFragment._lambda$initEvent$20(fragment);
  }
}
