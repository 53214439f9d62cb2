/*
 * Sends UserViewBinder add-friend clicks to NearbyPartyFragment._lambda$initEvent$15 with the row
 * position, an int value, the clicked UserModel and the fragment captured by create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.model.UserModel;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class InitEvent15AddFriendClickListener implements UserViewBinder.OnAddFriendClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent15AddFriendClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static UserViewBinder.OnAddFriendClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent15AddFriendClickListener(nearbyPartyFragment);
  }

  /**
   * The UserModel reference is handed over as is, so changes the fragment method makes to it
   * affect the binder's object.
   */
  @Override public void onClick(int position, int value, UserModel userModel) {
    NearbyPartyFragment._lambda$initEvent$15(fragment, position, value, userModel);
  }
}
