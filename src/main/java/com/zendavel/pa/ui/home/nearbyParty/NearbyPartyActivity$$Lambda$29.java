/*
 * Forwards FriendViewBinder's item click, with its position and index, to a static handler on
 * NearbyPartyActivity, supplying the activity captured at construction.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder;

final class NearbyPartyActivity$$Lambda$29 implements FriendViewBinder.OnItemClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$29(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static FriendViewBinder.OnItemClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$29(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, int index) {
        // The ints go through in their original order, and this listener adds no state or checks
        // of its own.
        NearbyPartyActivity._lambda$initEvent$29(this.arg$1, position, index);
    }
}
