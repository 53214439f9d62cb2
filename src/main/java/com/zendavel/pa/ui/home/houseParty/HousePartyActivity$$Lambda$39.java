/*
 * Wraps a captured HousePartyActivity as an RxJava Consumer that casts each received item to
 * HousePartyEvent. It then forwards the item, with the activity, to the static _lambda$rxBusSub$39
 * handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.event.HousePartyEvent;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$39 implements Consumer {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$39(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$39(activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // An item of any other type throws ClassCastException at this cast, so the handler only
        // ever sees HousePartyEvent values.
        HousePartyActivity._lambda$rxBusSub$39(this.arg$1, (HousePartyEvent) obj);
    }
}
