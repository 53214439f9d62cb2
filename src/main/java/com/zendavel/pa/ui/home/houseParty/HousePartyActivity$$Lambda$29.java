/*
 * Bridges FriendViewBinder item clicks to HousePartyActivity._lambda$initEvent$29, supplying the
 * activity captured by lambdaFactory$ along with the resId and position the binder reports.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder;

final class HousePartyActivity$$Lambda$29 implements FriendViewBinder.OnItemClickListener  {

    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$29(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static FriendViewBinder.OnItemClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$29(housePartyActivity);
    }

    @Override
    public void onClick(int resId, int position) {
        // resId precedes position, matching the listener's signature; as both are int, reversing
        // them would still compile.
        HousePartyActivity._lambda$initEvent$29(activity,resId,position);
    }
}
