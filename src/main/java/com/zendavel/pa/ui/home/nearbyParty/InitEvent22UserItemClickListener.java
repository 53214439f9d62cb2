/*
 * Routes UserViewBinder item clicks, with the row position and an int value, to
 * NearbyPartyFragment._lambda$initEvent$22, which takes no fragment.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class InitEvent22UserItemClickListener implements UserViewBinder.OnItemClickListener {
  /**
   * No fragment is captured, so a single shared instance serves every caller.
   */
  private static final InitEvent22UserItemClickListener instance = new InitEvent22UserItemClickListener();


  private InitEvent22UserItemClickListener() {}

  public static UserViewBinder.OnItemClickListener create() {
    return instance;
  }

  @Override public void onClick(int position, int value) {
    NearbyPartyFragment._lambda$initEvent$22(position, value);
  }
}
