/*
 * Forwards ContentAdapter's game-over callback, which takes no arguments, to a static handler on
 * NearbyPartyActivity and hands it the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

final class NearbyPartyActivity$$Lambda$12 implements ContentAdapter.OnGameOverListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$12(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Each call returns a new listener, so every registration holds its own reference to the
     * activity.
     */
    public static ContentAdapter.OnGameOverListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$12(nearbyPartyActivity);
    }

    @Override
    public void onClick() {
        NearbyPartyActivity._lambda$initEvent$12(this.arg$1);
    }
}
