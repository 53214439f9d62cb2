/*
 * Passes ContactViewBinder ignore clicks, with the row position and an int value, to
 * NearbyPartyFragment._lambda$initEvent$18 along with the fragment given to create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;

final class InitEvent18ContactIgnoreClickListener implements ContactViewBinder.OnIgnoreClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent18ContactIgnoreClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static ContactViewBinder.OnIgnoreClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent18ContactIgnoreClickListener(nearbyPartyFragment);
  }

  /**
   * These are the contact binder's ignore clicks, separate from the user binder's ignore clicks
   * that go to _lambda$initEvent$16.
   */
  @Override public void onClick(int position, int value) {
    NearbyPartyFragment._lambda$initEvent$18(fragment, position, value);
  }
}
