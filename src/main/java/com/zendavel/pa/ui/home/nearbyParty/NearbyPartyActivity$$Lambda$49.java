/*
 * Routes Throwable values from an RxJava stream to the static _lambda$showTopicAnim$49, keeping no
 * state.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$49 implements Consumer {
    /**
     * A single shared instance is handed to all callers because nothing is captured.
     */
    private static final NearbyPartyActivity$$Lambda$49 instance = new NearbyPartyActivity$$Lambda$49();

    private NearbyPartyActivity$$Lambda$49() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        NearbyPartyActivity._lambda$showTopicAnim$49((Throwable) obj);
    }
}
