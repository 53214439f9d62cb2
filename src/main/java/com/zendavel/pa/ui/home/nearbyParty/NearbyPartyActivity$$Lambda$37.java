/*
 * Routes Throwable values from an RxJava stream to the static _lambda$updateLayoutAndData$37, with
 * no activity attached.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$37 implements Consumer {
    /**
     * A single shared instance serves every caller because the adapter captures nothing that could
     * differ.
     */
    private static final NearbyPartyActivity$$Lambda$37 instance = new NearbyPartyActivity$$Lambda$37();

    private NearbyPartyActivity$$Lambda$37() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        NearbyPartyActivity._lambda$updateLayoutAndData$37((Throwable) obj);
    }
}
