/*
 * Forwards UserViewBinder ignore clicks, with the row position and an int value, to
 * NearbyPartyFragment._lambda$initEvent$16 using the fragment captured by create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class InitEvent16IgnoreClickListener implements UserViewBinder.OnIgnoreClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent16IgnoreClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static UserViewBinder.OnIgnoreClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent16IgnoreClickListener(nearbyPartyFragment);
  }

  /**
   * The position arrives from the binder and is passed on without validation.
   */
  @Override public void onClick(int position, int value) {
    NearbyPartyFragment._lambda$initEvent$16(fragment, position, value);
  }
}
