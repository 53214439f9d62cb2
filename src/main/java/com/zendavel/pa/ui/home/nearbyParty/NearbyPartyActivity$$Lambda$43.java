/*
 * Routes Throwable values from an RxJava stream to the static _lambda$refreshUserItem$43, holding
 * no state.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$43 implements Consumer {
    /**
     * Every caller shares this one instance, since there is nothing captured to vary.
     */
    private static final NearbyPartyActivity$$Lambda$43 instance = new NearbyPartyActivity$$Lambda$43();

    private NearbyPartyActivity$$Lambda$43() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        NearbyPartyActivity._lambda$refreshUserItem$43((Throwable) obj);
    }
}
