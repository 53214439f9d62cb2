/*
 * Adapts an RxJava Consumer so that each emitted item reaches NearbyPartyActivity's static
 * _lambda$initEvent$16 handler, paired with the activity captured on creation.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$16 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$16(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$16(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The item stays typed as Object here, so any cast is left to the handler. Exceptions
        // thrown there propagate out of accept.
        NearbyPartyActivity._lambda$initEvent$16(this.arg$1, obj);
    }
}
