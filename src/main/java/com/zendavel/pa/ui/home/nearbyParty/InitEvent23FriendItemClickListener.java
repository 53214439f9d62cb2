/*
 * Routes FriendViewBinder item clicks, with the row position and an int value, to the
 * fragment-free static NearbyPartyFragment._lambda$initEvent$23.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder;

final class InitEvent23FriendItemClickListener implements FriendViewBinder.OnItemClickListener {
  /**
   * The listener is stateless, so create always returns this one instance.
   */
  private static final InitEvent23FriendItemClickListener instance = new InitEvent23FriendItemClickListener();


  private InitEvent23FriendItemClickListener() {}

  public static FriendViewBinder.OnItemClickListener create() {
    return instance;
  }

  @Override public void onClick(int position, int value) {
    NearbyPartyFragment._lambda$initEvent$23(position, value);
  }
}
