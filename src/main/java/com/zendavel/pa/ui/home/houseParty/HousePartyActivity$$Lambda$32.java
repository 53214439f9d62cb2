/*
 * View.OnClickListener that routes each click, with the clicked view, to
 * HousePartyActivity._lambda$setGamePopuWindowEvent$32 for the activity captured by
 * lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

final class HousePartyActivity$$Lambda$32 implements View.OnClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$32(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }
    public static View.OnClickListener lambdaFactory$(HousePartyActivity housePartyActivity){
        return new HousePartyActivity$$Lambda$32(housePartyActivity);
    }

    @Override
    public void onClick(View view) {
        // The view passed on is the one that was clicked, as View.OnClickListener supplies it.
        HousePartyActivity._lambda$setGamePopuWindowEvent$32(activity,view);
    }
}
