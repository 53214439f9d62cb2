/*
 * A View.OnClickListener whose clicks go, with the clicked view, to
 * HousePartyActivity._lambda$initEvent$14 for the activity that lambdaFactory$ captured.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

final class HousePartyActivity$$Lambda$14 implements View.OnClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$14(HousePartyActivity housePartyActivity){
        this.activity =housePartyActivity;
    }
    public static View.OnClickListener lambdaFactory$(HousePartyActivity housePartyActivity){
        // Each call returns a new listener bound to the given activity.
        return new HousePartyActivity$$Lambda$14(housePartyActivity);
    }

    @Override
    public void onClick(View view) {
        HousePartyActivity._lambda$initEvent$14(activity,view);
    }
}
