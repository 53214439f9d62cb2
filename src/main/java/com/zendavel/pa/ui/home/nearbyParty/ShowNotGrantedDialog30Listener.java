/*
 * Dialog click listener that forwards the dialog and the clicked button or item id to
 * NearbyPartyFragment._lambda$showNotGrantedDialog$30, together with the fragment captured by
 * create.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class ShowNotGrantedDialog30Listener implements DialogInterface.OnClickListener {
  private final NearbyPartyFragment fragment;

  private ShowNotGrantedDialog30Listener(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static DialogInterface.OnClickListener create(NearbyPartyFragment nearbyPartyFragment) {
    return new ShowNotGrantedDialog30Listener(nearbyPartyFragment);
  }

  /**
   * The which value is the platform's button constant or item index, passed on unchanged.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    NearbyPartyFragment._lambda$showNotGrantedDialog$30(fragment, dialog, which);
  }
}
