/*
 * Routes ContentAdapter's rotate-camera callback, which carries no arguments, to
 * HousePartyActivity._lambda$initEvent$12 for the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyActivity$$Lambda$12 implements ContentAdapter.OnRotateCameraListener {
    /**
     * Set once in the private constructor; lambdaFactory$ is the only way to build an instance.
     */
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$12(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }

    public static ContentAdapter.OnRotateCameraListener lambdaFactory$(HousePartyActivity housePartyActivity){
        return new HousePartyActivity$$Lambda$12(housePartyActivity);
    }


    @Override
    public void onClick() {
        HousePartyActivity._lambda$initEvent$12(activity);
    }
}
