/*
 * Serves as ContactViewBinder's item-click listener; onClick passes the position and both strings,
 * in arrival order, to the static _lambda$initEvent$23, with no fragment captured.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;

final class HousePartyFragment$$Lambda$24 implements ContactViewBinder.OnItemClickListener {
    /**
     * One shared instance suffices because the class has no fields besides this one.
     */
    private static final HousePartyFragment$$Lambda$24 instance = new HousePartyFragment$$Lambda$24();

    private HousePartyFragment$$Lambda$24() {
    }

    public static ContactViewBinder.OnItemClickListener lambdaFactory$() {
        return instance;
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder.OnItemClickListener
    public void onClick(int position, String text, String otherText) {
        HousePartyFragment._lambda$initEvent$23(position, text, otherText);
    }
}
