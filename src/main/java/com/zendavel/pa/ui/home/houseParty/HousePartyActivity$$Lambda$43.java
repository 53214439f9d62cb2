/*
 * Stateless RxJava Consumer returned as a single shared instance. Each item is cast to Throwable
 * and passed to the static _lambda$refreshUserItem$43 handler, with no activity reference held.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$43 implements Consumer {
    private static final HousePartyActivity$$Lambda$43 instance = new HousePartyActivity$$Lambda$43();

    private HousePartyActivity$$Lambda$43() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$refreshUserItem$43((Throwable) obj);
    }
}
