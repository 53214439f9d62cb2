/*
 * Forwards InviteViewBinder's OnCreateHouesClickListener callback, which takes no arguments, to a
 * static NearbyPartyActivity handler, passing only the activity that lambdaFactory$ captured.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder;

final class NearbyPartyActivity$$Lambda$26 implements InviteViewBinder.OnCreateHouesClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$26(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Each call creates a separate listener that holds a strong reference to the activity for as
     * long as the binder keeps it.
     */
    public static InviteViewBinder.OnCreateHouesClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$26(nearbyPartyActivity);
    }

    @Override
    public void onClick() {
        NearbyPartyActivity._lambda$initEvent$26(this.arg$1);
    }
}
