/*
 * Forwards UserViewBinder item clicks to HousePartyActivity._lambda$initEvent$28, placing the
 * activity captured by lambdaFactory$ before the binder's resId and position.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyActivity$$Lambda$28 implements UserViewBinder.OnItemClickListener  {

    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$28(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static UserViewBinder.OnItemClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$28(housePartyActivity);
    }

    @Override
    public void onClick(int resId, int position) {
        // Both ints pass through unchanged in callback order, resId first.
        HousePartyActivity._lambda$initEvent$28(activity,resId,position);
    }
}
