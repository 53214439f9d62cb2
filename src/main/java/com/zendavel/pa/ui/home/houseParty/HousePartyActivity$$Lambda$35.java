/*
 * Consumer that casts each value to WXShareModel and hands it, together with the activity captured
 * by lambdaFactory$, to HousePartyActivity._lambda$doShareWechat$35.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.common.WXShareModel;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$35 implements Consumer {
    private final HousePartyActivity activity;

    private HousePartyActivity$$Lambda$35(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$35(housePartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any other type fails the cast with ClassCastException, which accept then throws; null
        // casts through.
        HousePartyActivity._lambda$doShareWechat$35(activity, (WXShareModel) obj);
    }
}
