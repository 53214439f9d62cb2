/*
 * Stateless RxJava Consumer kept as one shared static instance. Each item is cast to Throwable and
 * passed to the static _lambda$removeLeaveUser$53 handler, without any activity reference.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$53 implements Consumer {
    private static final HousePartyActivity$$Lambda$53 instance = new HousePartyActivity$$Lambda$53();

    private HousePartyActivity$$Lambda$53() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$removeLeaveUser$53((Throwable) obj);
    }
}
