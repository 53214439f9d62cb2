/*
 * Second click listener for the rationale dialog, forwarding the dialog, which and the captured
 * fragment to NearbyPartyFragment._lambda$showRationaleDialog$33.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class ShowRationaleDialog33Listener implements DialogInterface.OnClickListener {
  private final NearbyPartyFragment fragment;

  private ShowRationaleDialog33Listener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static DialogInterface.OnClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new ShowRationaleDialog33Listener(nearbyPartyFragment);
  }

  /**
   * This class adds no dismissal or other action of its own before forwarding.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    NearbyPartyFragment._lambda$showRationaleDialog$33(fragment, dialog, which);
  }
}
