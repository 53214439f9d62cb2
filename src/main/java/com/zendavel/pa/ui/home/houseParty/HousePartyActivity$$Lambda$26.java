/*
 * Connects InviteViewBinder's OnCreateHouesClickListener, which passes no arguments, to
 * HousePartyActivity._lambda$initEvent$26 on the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder;

final class HousePartyActivity$$Lambda$26 implements InviteViewBinder.OnCreateHouesClickListener {
    /**
     * Final and set only in the private constructor, so a listener stays bound to one activity for
     * its whole life.
     */
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$26(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static InviteViewBinder.OnCreateHouesClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$26(housePartyActivity);
    }

    @Override
    public void onClick() {
        HousePartyActivity._lambda$initEvent$26(activity);
    }
}
