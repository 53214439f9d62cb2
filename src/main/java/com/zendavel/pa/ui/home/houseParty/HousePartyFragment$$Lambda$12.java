/*
 * Bridges PartyViewBinder's join-click callback to HousePartyFragment: the string the binder
 * reports in onClick is passed, with the captured fragment, to the static _lambda$initEvent$11.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder;

final class HousePartyFragment$$Lambda$12 implements PartyViewBinder.OnJoinClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$12(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    /**
     * The factory is the only way to create one, since the constructor is private; every call
     * yields a new instance.
     */
    public static PartyViewBinder.OnJoinClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$12(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder.OnJoinClickListener
    public void onClick(String text) {
        HousePartyFragment._lambda$initEvent$11(this.arg$1, text);
    }
}
