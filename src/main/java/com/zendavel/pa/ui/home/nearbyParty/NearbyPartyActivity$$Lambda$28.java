/*
 * Forwards UserViewBinder's item click, which carries a position and an index, to a static
 * NearbyPartyActivity handler along with the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class NearbyPartyActivity$$Lambda$28 implements UserViewBinder.OnItemClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$28(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static UserViewBinder.OnItemClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$28(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, int index) {
        // Both values are passed as received and are not validated here, so an out-of-range index
        // reaches the handler unchanged.
        NearbyPartyActivity._lambda$initEvent$28(this.arg$1, position, index);
    }
}
