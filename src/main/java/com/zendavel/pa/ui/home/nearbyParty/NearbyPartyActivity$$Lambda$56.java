/*
 * Routes Throwable values from an RxJava stream to the static _lambda$updateRemoteUser$56, keeping
 * no state.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$56 implements Consumer {
    /**
     * All callers share this one instance, since nothing is captured.
     */
    private static final NearbyPartyActivity$$Lambda$56 instance = new NearbyPartyActivity$$Lambda$56();

    private NearbyPartyActivity$$Lambda$56() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        NearbyPartyActivity._lambda$updateRemoteUser$56((Throwable) obj);
    }
}
