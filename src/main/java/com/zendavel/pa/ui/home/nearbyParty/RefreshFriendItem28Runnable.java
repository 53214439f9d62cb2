/*
 * Runnable that calls NearbyPartyFragment._lambda$refreshFriendItem$28 with the fragment and a
 * position, both fixed when create runs.
 */
package com.zendavel.pa.ui.home.nearbyParty;

final class RefreshFriendItem28Runnable implements Runnable {
  private final NearbyPartyFragment fragment;
  /**
   * The position is final, so run uses the value from creation time even if the list has shifted
   * since.
   */
  private final int position;

  private RefreshFriendItem28Runnable(NearbyPartyFragment nearbyPartyFragment, int position) {
    this.fragment = nearbyPartyFragment;
    this.position = position;
  }

  public static Runnable create(NearbyPartyFragment nearbyPartyFragment, int position) {
    return new RefreshFriendItem28Runnable(nearbyPartyFragment, position);
  }

  @Override public void run() {
    NearbyPartyFragment._lambda$refreshFriendItem$28(fragment, position);
  }
}
