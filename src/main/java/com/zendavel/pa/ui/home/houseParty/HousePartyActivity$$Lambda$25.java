/*
 * Turns InviteViewBinder's argument-free invite callback into a call to
 * HousePartyActivity._lambda$initEvent$25 for the activity captured when lambdaFactory$ built the
 * listener.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder;

final class HousePartyActivity$$Lambda$25 implements InviteViewBinder.OnInviteClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$25(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static InviteViewBinder.OnInviteClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$25(housePartyActivity);
    }

    @Override
    public void onClick() {
        // The activity is the only data supplied, since the callback itself carries none.
        HousePartyActivity._lambda$initEvent$25(activity);
    }
}
