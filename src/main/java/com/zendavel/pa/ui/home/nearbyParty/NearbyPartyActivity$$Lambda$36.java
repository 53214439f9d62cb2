/*
 * Adapts an RxJava Consumer to a static method of NearbyPartyActivity, binding one activity so
 * every emitted value reaches _lambda$updateLayoutAndData$36 together with that activity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$36 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$36(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Builds a new adapter on each call, so two calls with the same activity give distinct
     * Consumer objects.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$36(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Long emission fails here with ClassCastException.
        NearbyPartyActivity._lambda$updateLayoutAndData$36(this.arg$1, (Long) obj);
    }
}
