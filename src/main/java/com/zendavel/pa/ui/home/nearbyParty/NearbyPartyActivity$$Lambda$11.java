/*
 * Bridges ContentAdapter's item click callback to a static handler on NearbyPartyActivity, passing
 * its position, flag and index arguments along with the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

final class NearbyPartyActivity$$Lambda$11 implements ContentAdapter.OnItemClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$11(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static ContentAdapter.OnItemClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$11(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, boolean flag, int index) {
        // All three arguments are passed in the order received, and none of them is checked or
        // converted here.
        NearbyPartyActivity._lambda$initEvent$11(this.arg$1, position, flag, index);
    }
}
