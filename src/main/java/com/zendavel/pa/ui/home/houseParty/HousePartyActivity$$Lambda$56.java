/*
 * Stateless RxJava Consumer handed out as one shared static instance. Each item is cast to
 * Throwable and passed to the static _lambda$updateRemoteUser$56 handler, with no activity held.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$56 implements Consumer {
    private static final HousePartyActivity$$Lambda$56 instance = new HousePartyActivity$$Lambda$56();

    private HousePartyActivity$$Lambda$56() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$updateRemoteUser$56((Throwable) obj);
    }
}
