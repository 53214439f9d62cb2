/*
 * Routes PartyViewBinder's join click, which carries one String, to a static handler on
 * NearbyPartyActivity together with the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.PartyViewBinder;

final class NearbyPartyActivity$$Lambda$18 implements PartyViewBinder.OnJoinClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$18(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static PartyViewBinder.OnJoinClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$18(nearbyPartyActivity);
    }

    @Override
    public void onClick(String value) {
        // The string is passed unchanged, even if it is null or empty. Any checks on it belong to
        // the handler.
        NearbyPartyActivity._lambda$initEvent$18(this.arg$1, value);
    }
}
