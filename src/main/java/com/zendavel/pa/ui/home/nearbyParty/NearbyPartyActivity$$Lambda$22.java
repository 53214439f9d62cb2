/*
 * Forwards UserViewBinder's ignore click, with its position and index, to a static handler on
 * NearbyPartyActivity, supplying the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class NearbyPartyActivity$$Lambda$22 implements UserViewBinder.OnIgnoreClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$22(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static UserViewBinder.OnIgnoreClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$22(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, int index) {
        // Both ints are passed in the order received, and this listener performs no bounds or
        // duplicate checks.
        NearbyPartyActivity._lambda$initEvent$22(this.arg$1, position, index);
    }
}
