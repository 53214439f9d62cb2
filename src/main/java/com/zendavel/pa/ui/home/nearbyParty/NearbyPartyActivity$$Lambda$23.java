/*
 * Sends ContactViewBinder's invite click, which carries a single String, to a static
 * NearbyPartyActivity handler along with the activity captured at construction.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;

final class NearbyPartyActivity$$Lambda$23 implements ContactViewBinder.OnInviteClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$23(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static ContactViewBinder.OnInviteClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$23(nearbyPartyActivity);
    }

    @Override
    public void onClick(String value) {
        // The string goes through untouched, so null or empty values from the binder are left for
        // the handler to deal with.
        NearbyPartyActivity._lambda$initEvent$23(this.arg$1, value);
    }
}
