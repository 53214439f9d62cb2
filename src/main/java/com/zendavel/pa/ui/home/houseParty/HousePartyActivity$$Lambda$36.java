/*
 * Stateless Consumer that casts each value to Throwable and passes it to
 * HousePartyActivity._lambda$doShareWechat$36, which takes no activity.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$36 implements Consumer {
    /**
     * Captures nothing, so one shared instance serves every caller.
     */
    private static final HousePartyActivity$$Lambda$36 instance = new HousePartyActivity$$Lambda$36();

    private HousePartyActivity$$Lambda$36() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$doShareWechat$36((Throwable) obj);
    }
}
