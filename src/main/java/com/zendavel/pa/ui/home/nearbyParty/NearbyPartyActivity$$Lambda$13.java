/*
 * Forwards ContentAdapter's rotate-camera callback, which takes no arguments, to a static
 * NearbyPartyActivity handler whose only argument is the activity captured at construction.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

final class NearbyPartyActivity$$Lambda$13 implements ContentAdapter.OnRotateCameraListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$13(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * The constructor is private, so this is the only way to build an instance. Each call creates
     * a new object.
     */
    public static ContentAdapter.OnRotateCameraListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$13(nearbyPartyActivity);
    }

    @Override
    public void onClick() {
        NearbyPartyActivity._lambda$initEvent$13(this.arg$1);
    }
}
