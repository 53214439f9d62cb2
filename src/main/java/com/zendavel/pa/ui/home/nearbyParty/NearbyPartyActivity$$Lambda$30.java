/*
 * Routes ContactViewBinder's item click, which carries a position and two Strings, to a static
 * NearbyPartyActivity handler together with the activity captured at construction.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;

final class NearbyPartyActivity$$Lambda$30 implements ContactViewBinder.OnItemClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$30(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static ContactViewBinder.OnItemClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$30(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, String value, String otherValue) {
        // The two strings keep their order, value before otherValue, and either one may be null or
        // empty when it reaches the handler.
        NearbyPartyActivity._lambda$initEvent$30(this.arg$1, position, value, otherValue);
    }
}
