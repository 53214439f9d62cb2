/*
 * Forwards ContactViewBinder item clicks, with the row position, the contact's user name and phone
 * number, to the fragment-free static NearbyPartyFragment._lambda$initEvent$24.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;

final class InitEvent24ContactItemClickListener implements ContactViewBinder.OnItemClickListener {
  /**
   * Because no fragment reference is held, one shared instance is returned by create.
   */
  private static final InitEvent24ContactItemClickListener instance = new InitEvent24ContactItemClickListener();


  private InitEvent24ContactItemClickListener() {}

  public static ContactViewBinder.OnItemClickListener create() {
    return instance;
  }

  @Override public void onClick(int position, String userName, String phoneNumber) {
    NearbyPartyFragment._lambda$initEvent$24(position, userName, phoneNumber);
  }
}
