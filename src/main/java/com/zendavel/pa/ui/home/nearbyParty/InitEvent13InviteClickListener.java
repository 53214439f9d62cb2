/*
 * Routes FriendViewBinder invite clicks to NearbyPartyFragment._lambda$initEvent$13, passing the
 * row position, two views and the row's FriendModel, plus the fragment captured by create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.View;

import com.zendavel.pa.ui.home.nearbyParty.model.FriendModel;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder;

final class InitEvent13InviteClickListener implements FriendViewBinder.OnInviteClickListener {
  private final NearbyPartyFragment fragment;

  private InitEvent13InviteClickListener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static FriendViewBinder.OnInviteClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new InitEvent13InviteClickListener(nearbyPartyFragment);
  }

  /**
   * All four arguments pass through in the binder's order, so animView still comes before view
   * when it reaches the fragment method.
   */
  @Override public void onClick(int position, View animView, View view, FriendModel friendModel) {
    NearbyPartyFragment._lambda$initEvent$13(fragment, position, animView, view, friendModel);
  }
}
