/*
 * Routes Throwable values from an RxJava stream to the static _lambda$removeLeaveUser$53, with no
 * activity attached.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$53 implements Consumer {
    /**
     * One shared instance serves every caller, as the adapter captures nothing.
     */
    private static final NearbyPartyActivity$$Lambda$53 instance = new NearbyPartyActivity$$Lambda$53();

    private NearbyPartyActivity$$Lambda$53() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        NearbyPartyActivity._lambda$removeLeaveUser$53((Throwable) obj);
    }
}
