/*
 * Forwards InviteViewBinder's invite click, which takes no arguments, to a static handler on
 * NearbyPartyActivity whose only argument is the activity captured at construction.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder;

final class NearbyPartyActivity$$Lambda$25 implements InviteViewBinder.OnInviteClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$25(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static InviteViewBinder.OnInviteClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$25(nearbyPartyActivity);
    }

    @Override
    public void onClick() {
        // Because there are no arguments, the handler can rely only on the activity's own state to
        // decide what to do.
        NearbyPartyActivity._lambda$initEvent$25(this.arg$1);
    }
}
