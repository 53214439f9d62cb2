/*
 * Connects InviteViewBinder's create-house callback to HousePartyFragment; the argument-free
 * onClick calls the static _lambda$initEvent$19 with the fragment stored at construction.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder;

final class HousePartyFragment$$Lambda$20 implements InviteViewBinder.OnCreateHouesClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$20(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static InviteViewBinder.OnCreateHouesClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        // Each call yields its own wrapper around the given fragment; the constructor is private,
        // so this is the sole entry point.
        return new HousePartyFragment$$Lambda$20(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder.OnCreateHouesClickListener
    public void onClick() {
        HousePartyFragment._lambda$initEvent$19(this.arg$1);
    }
}
