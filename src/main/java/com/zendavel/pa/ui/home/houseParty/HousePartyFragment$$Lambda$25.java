/*
 * Receives values as an RxJava Consumer for one HousePartyFragment, casts each to WXShareModel and
 * passes it with the fragment to the static _lambda$doShareWechat$24.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.common.WXShareModel;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$25 implements Consumer {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$25(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$25(housePartyFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        // A value of another type throws ClassCastException here, before the target runs; a null
        // passes the cast unchanged.
        HousePartyFragment._lambda$doShareWechat$24(this.arg$1, (WXShareModel) value);
    }
}
