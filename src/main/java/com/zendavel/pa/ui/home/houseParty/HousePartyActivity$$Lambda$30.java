/*
 * Sends ContactViewBinder item clicks to HousePartyActivity._lambda$initEvent$30, adding the
 * activity captured by lambdaFactory$ in front of the binder's position, phone and name.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;

final class HousePartyActivity$$Lambda$30 implements ContactViewBinder.OnItemClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$30(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static ContactViewBinder.OnItemClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$30(housePartyActivity);
    }

    @Override
    public void onClick(int position, String phone, String name) {
        // phone precedes name; both are String, so swapping them would compile yet mix the values.
        HousePartyActivity._lambda$initEvent$30(activity,position,phone,name);
    }
}
