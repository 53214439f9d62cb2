/*
 * A stateless RxJava Consumer that casts each value to Throwable and hands it to the static
 * _lambda$doShareWechat$25.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$26 implements Consumer {
    /**
     * A single shared instance is used, since no fragment or other state is captured.
     */
    private static final HousePartyFragment$$Lambda$26 instance = new HousePartyFragment$$Lambda$26();

    private HousePartyFragment$$Lambda$26() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        HousePartyFragment._lambda$doShareWechat$25((Throwable) value);
    }
}
