/*
 * Second dialog click listener for the not-granted dialog, passing the dialog, which and the
 * captured fragment to NearbyPartyFragment._lambda$showNotGrantedDialog$31.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class ShowNotGrantedDialog31Listener implements DialogInterface.OnClickListener {
  private final NearbyPartyFragment fragment;

  private ShowNotGrantedDialog31Listener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static DialogInterface.OnClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new ShowNotGrantedDialog31Listener(nearbyPartyFragment);
  }

  /**
   * The dialog and which are forwarded as given, and dismissing the dialog is not done here.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    NearbyPartyFragment._lambda$showNotGrantedDialog$31(fragment, dialog, which);
  }
}
