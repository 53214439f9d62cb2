/*
 * Stateless RxJava Consumer handed out as one shared static instance. It casts each item to
 * Throwable and passes it to the static _lambda$rxBusSub$40 handler, so no activity reference is
 * kept.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$40 implements Consumer {
    private static final HousePartyActivity$$Lambda$40 instance = new HousePartyActivity$$Lambda$40();

    private HousePartyActivity$$Lambda$40() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$rxBusSub$40((Throwable) obj);
    }
}
