/*
 * Adapts an RxJava Consumer so each emitted value goes, together with one bound
 * NearbyPartyActivity, to the static _lambda$initEvent$7.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$8 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$8(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Returns a new adapter on each call.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$8(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value is forwarded as a plain Object with no cast, so any emitted type is accepted.
        NearbyPartyActivity._lambda$initEvent$7(this.arg$1, obj);
    }
}
