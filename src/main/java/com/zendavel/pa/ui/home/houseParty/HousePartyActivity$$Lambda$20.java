/*
 * Routes UserViewBinder accept clicks to HousePartyActivity._lambda$initEvent$20, together with
 * the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyActivity$$Lambda$20 implements UserViewBinder.OnAcceptClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$20(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static UserViewBinder.OnAcceptClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$20(housePartyActivity);
    }

    @Override
    public void onClick(int subPosition, int position) {
        // subPosition comes before position, exactly as the listener receives them; both are int,
        // so swapping them would still compile.
        HousePartyActivity._lambda$initEvent$20(activity,subPosition,position);
    }
}
