/*
 * Routes Throwable values from an RxJava stream to the static _lambda$rxBusSub$40 without any
 * activity reference.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$40 implements Consumer {
    /**
     * One shared instance is returned to every caller since nothing is captured.
     */
    private static final NearbyPartyActivity$$Lambda$40 instance = new NearbyPartyActivity$$Lambda$40();

    private NearbyPartyActivity$$Lambda$40() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        NearbyPartyActivity._lambda$rxBusSub$40((Throwable) obj);
    }
}
