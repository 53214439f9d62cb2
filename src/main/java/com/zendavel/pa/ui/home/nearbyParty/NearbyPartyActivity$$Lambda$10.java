/*
 * Adapts ContentAdapter's send-gift click callback to NearbyPartyActivity, passing the clicked
 * position straight to a static handler along with the captured activity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

final class NearbyPartyActivity$$Lambda$10 implements ContentAdapter.OnSendGiftCliclkListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$10(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static ContentAdapter.OnSendGiftCliclkListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$10(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position) {
        // This calls _lambda$initEvent$9, not $10. The arg$1 reference keeps the activity
        // reachable for as long as the adapter holds this listener.
        NearbyPartyActivity._lambda$initEvent$9(this.arg$1, position);
    }
}
