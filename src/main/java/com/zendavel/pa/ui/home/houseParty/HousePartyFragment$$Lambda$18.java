/*
 * Adapts ContactViewBinder.OnIgnoreClickListener to HousePartyFragment by forwarding the stored
 * fragment and the two int arguments of onClick to the static _lambda$initEvent$17.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;

final class HousePartyFragment$$Lambda$18 implements ContactViewBinder.OnIgnoreClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$18(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    /**
     * Every call returns a distinct wrapper, though wrappers made from the same fragment all
     * forward to that one fragment.
     */
    public static ContactViewBinder.OnIgnoreClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$18(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder.OnIgnoreClickListener
    public void onClick(int first, int second) {
        HousePartyFragment._lambda$initEvent$17(this.arg$1, first, second);
    }
}
