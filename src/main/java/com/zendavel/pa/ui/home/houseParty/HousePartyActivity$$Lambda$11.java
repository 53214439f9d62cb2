/*
 * Turns ContentAdapter's argument-free game-over callback into a call to
 * HousePartyActivity._lambda$initEvent$11 on the activity captured when lambdaFactory$ created
 * this listener.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyActivity$$Lambda$11 implements ContentAdapter.OnGameOverListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$11(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }

    public static ContentAdapter.OnGameOverListener lambdaFactory$(HousePartyActivity housePartyActivity){
        return new HousePartyActivity$$Lambda$11(housePartyActivity);
    }

    @Override
    public void onClick() {
        // Only the activity is forwarded, since the callback carries no data.
        HousePartyActivity._lambda$initEvent$11(activity);
    }
}
