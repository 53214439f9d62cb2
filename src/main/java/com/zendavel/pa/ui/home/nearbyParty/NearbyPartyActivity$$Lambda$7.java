/*
 * Adapts an RxJava Consumer so each emitted value is passed, with one bound NearbyPartyActivity,
 * to the static _lambda$initEvent$6.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$7 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$7(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Each call builds a separate adapter.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$7(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // No cast is applied, so the static method gets whatever Object the stream emits.
        NearbyPartyActivity._lambda$initEvent$6(this.arg$1, obj);
    }
}
