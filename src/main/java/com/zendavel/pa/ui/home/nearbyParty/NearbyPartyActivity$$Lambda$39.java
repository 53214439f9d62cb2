/*
 * Adapts an RxJava Consumer of NearbyPartyEvent values, forwarding each event and one bound
 * NearbyPartyActivity to the static _lambda$rxBusSub$39.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.event.NearbyPartyEvent;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$39 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$39(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Each call creates a new adapter tied to the given activity.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$39(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast to NearbyPartyEvent throws ClassCastException for any other emitted type, which
        // surfaces as a stream error.
        NearbyPartyActivity._lambda$rxBusSub$39(this.arg$1, (NearbyPartyEvent) obj);
    }
}
