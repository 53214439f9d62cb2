/*
 * Bridges ContactViewBinder's ignore callback to HousePartyActivity._lambda$initEvent$24,
 * prefixing the activity captured by lambdaFactory$ to the binder's two indices.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;

final class HousePartyActivity$$Lambda$24 implements ContactViewBinder.OnIgnoreClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$24(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static ContactViewBinder.OnIgnoreClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$24(housePartyActivity);
    }

    @Override
    public void onClick(int subPosition, int position) {
        // subPosition and position keep the callback's order; both are int, so a swapped order
        // would still compile.
        HousePartyActivity._lambda$initEvent$24(activity,subPosition,position);
    }
}
