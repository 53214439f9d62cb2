/*
 * Forwards ContactViewBinder's ignore click to NearbyPartyActivity, passing the position and index
 * to a static handler together with the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;

final class NearbyPartyActivity$$Lambda$24 implements ContactViewBinder.OnIgnoreClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$24(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static ContactViewBinder.OnIgnoreClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$24(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, int index) {
        // The arguments keep their order, position then index, and nothing here checks that they
        // are inside any list's range.
        NearbyPartyActivity._lambda$initEvent$24(this.arg$1, position, index);
    }
}
