/*
 * Wraps a captured HousePartyActivity as an RxJava Consumer. Each item is cast to VideoViewModel
 * and passed, with the activity, to the static _lambda$removeLeaveUser$52 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$52 implements Consumer {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$52(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$52(activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The cast throws ClassCastException for any other item type, before the handler runs.
        HousePartyActivity._lambda$removeLeaveUser$52(this.arg$1, (VideoViewModel) obj);
    }
}
