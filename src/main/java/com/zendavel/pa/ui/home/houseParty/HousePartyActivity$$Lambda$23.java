/*
 * Sends ContactViewBinder invite clicks, with the binder's string item, to
 * HousePartyActivity._lambda$initEvent$23 for the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;

final class HousePartyActivity$$Lambda$23 implements ContactViewBinder.OnInviteClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$23(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static ContactViewBinder.OnInviteClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$23(housePartyActivity);
    }

    @Override
    public void onClick(String item) {
        // The string is forwarded without checks, so a null or empty value reaches the target
        // unchanged.
        HousePartyActivity._lambda$initEvent$23(activity,item);
    }
}
