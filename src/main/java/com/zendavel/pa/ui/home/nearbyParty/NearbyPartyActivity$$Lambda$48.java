/*
 * Adapts an RxJava Consumer so each Long it receives is passed, with one bound
 * NearbyPartyActivity, to the static _lambda$showTopicAnim$48.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$48 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$48(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Creates a separate adapter for each call.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$48(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Long fails here with ClassCastException.
        NearbyPartyActivity._lambda$showTopicAnim$48(this.arg$1, (Long) obj);
    }
}
