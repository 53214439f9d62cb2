/*
 * Adapts UserViewBinder's ignore callback into a call to HousePartyActivity._lambda$initEvent$22
 * on the activity held since lambdaFactory$ created the listener.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyActivity$$Lambda$22 implements UserViewBinder.OnIgnoreClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$22(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static UserViewBinder.OnIgnoreClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$22(housePartyActivity);
    }

    @Override
    public void onClick(int subPosition, int position) {
        // Both indices pass through unchanged; subPosition stays first, as in the callback.
        HousePartyActivity._lambda$initEvent$22(activity,subPosition,position);
    }
}
