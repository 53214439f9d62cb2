/*
 * View.OnClickListener forwarding each click and its view to
 * HousePartyActivity._lambda$setGamePopuWindowEvent$33, bound to the activity captured by
 * lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

final class HousePartyActivity$$Lambda$33 implements View.OnClickListener{
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$33(HousePartyActivity housePartyActivity){
        this.activity =housePartyActivity;
    }
    public static View.OnClickListener lambdaFactory$(HousePartyActivity housePartyActivity){

        // Builds a new listener for each call rather than reusing one.
        return new HousePartyActivity$$Lambda$33(housePartyActivity);
    }
    @Override
    public void onClick(View view) {
        HousePartyActivity._lambda$setGamePopuWindowEvent$33(activity,view);
    }
}
