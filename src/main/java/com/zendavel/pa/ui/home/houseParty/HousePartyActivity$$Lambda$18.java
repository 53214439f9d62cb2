/*
 * Connects PartyViewBinder's join-click callback to HousePartyActivity._lambda$initEvent$18,
 * handing over the friend name from the binder and the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder;

final class HousePartyActivity$$Lambda$18 implements PartyViewBinder.OnJoinClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$18(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }

    public static PartyViewBinder.OnJoinClickListener lambdaFactory$(HousePartyActivity housePartyActivity){
        return new HousePartyActivity$$Lambda$18(housePartyActivity);
    }

    @Override
    public void onClick(String friendName) {
        // The name is passed through as is, including null if the binder supplies null.
        HousePartyActivity._lambda$initEvent$18(activity,friendName);
    }

}
