/*
 * Stateless RxJava Consumer served as one shared static instance. Each item is cast to Throwable
 * and given to the static _lambda$showTopicAnim$49 handler, with no activity reference stored.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$49 implements Consumer {
    private static final HousePartyActivity$$Lambda$49 instance = new HousePartyActivity$$Lambda$49();

    private HousePartyActivity$$Lambda$49() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$showTopicAnim$49((Throwable) obj);
    }
}
