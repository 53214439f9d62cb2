/*
 * Dialog click listener that hands the dialog, the clicked id and the fragment from create to
 * NearbyPartyFragment._lambda$showRationaleDialog$32.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class ShowRationaleDialog32Listener implements DialogInterface.OnClickListener {
  private final NearbyPartyFragment fragment;

  private ShowRationaleDialog32Listener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static DialogInterface.OnClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new ShowRationaleDialog32Listener(nearbyPartyFragment);
  }

  /**
   * The which argument reaches the fragment method unchanged, so any branching on the button is
   * done there.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    NearbyPartyFragment._lambda$showRationaleDialog$32(fragment, dialog, which);
  }
}
