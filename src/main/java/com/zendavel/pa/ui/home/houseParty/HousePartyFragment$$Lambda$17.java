/*
 * Lets ContactViewBinder report an invite click to HousePartyFragment: onClick passes the captured
 * fragment and the string it receives to the static _lambda$initEvent$16.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;

final class HousePartyFragment$$Lambda$17 implements ContactViewBinder.OnInviteClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$17(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static ContactViewBinder.OnInviteClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$17(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder.OnInviteClickListener
    public void onClick(String text) {
        // The string goes through without null or empty checks; any handling of such values is
        // left to the target.
        HousePartyFragment._lambda$initEvent$16(this.arg$1, text);
    }
}
