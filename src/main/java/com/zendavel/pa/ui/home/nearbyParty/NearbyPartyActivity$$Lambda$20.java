/*
 * Forwards UserViewBinder's accept click, which carries a position and an index, to a static
 * NearbyPartyActivity handler along with the activity held in arg$1.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class NearbyPartyActivity$$Lambda$20 implements UserViewBinder.OnAcceptClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$20(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static UserViewBinder.OnAcceptClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$20(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, int index) {
        // Both ints are passed as received, position first and then index, and neither is
        // range-checked here.
        NearbyPartyActivity._lambda$initEvent$20(this.arg$1, position, index);
    }
}
