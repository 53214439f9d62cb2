/*
 * Gives InviteViewBinder an invite-click listener that carries no data of its own: onClick simply
 * calls the static _lambda$initEvent$18 with the captured HousePartyFragment.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder;

final class HousePartyFragment$$Lambda$19 implements InviteViewBinder.OnInviteClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$19(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static InviteViewBinder.OnInviteClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$19(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder.OnInviteClickListener
    public void onClick() {
        // The callback has no arguments, so the fragment is the only input the target receives.
        HousePartyFragment._lambda$initEvent$18(this.arg$1);
    }
}
