/*
 * Adapts an RxJava Consumer that binds one NearbyPartyActivity$6 object and forwards each Long it
 * receives, with that object, to the static NearbyPartyActivity$6._lambda$onAnimationEnd$0.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$6$$Lambda$1 implements Consumer {
    private final NearbyPartyActivity$6 arg$1;

    private NearbyPartyActivity$6$$Lambda$1(NearbyPartyActivity$6 nearbyPartyActivity$6) {
        this.arg$1 = nearbyPartyActivity$6;
    }

    /**
     * A new adapter is created on each call, tied to the given NearbyPartyActivity$6 object.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity$6 nearbyPartyActivity$6) {
        return new NearbyPartyActivity$6$$Lambda$1(nearbyPartyActivity$6);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Long fails here with ClassCastException.
        NearbyPartyActivity$6._lambda$onAnimationEnd$0(this.arg$1, (Long) obj);
    }
}
