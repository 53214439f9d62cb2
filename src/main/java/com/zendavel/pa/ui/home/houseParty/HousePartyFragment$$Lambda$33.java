/*
 * Forwards dialog clicks to the static _lambda$showRationaleDialog$32, putting first the
 * HousePartyFragment captured when the listener was built.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.content.DialogInterface;

final class HousePartyFragment$$Lambda$33 implements DialogInterface.OnClickListener {
    /**
     * Final and assigned once; the listener keeps the fragment reachable for as long as the dialog
     * keeps the listener.
     */
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$33(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$33(housePartyFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        HousePartyFragment._lambda$showRationaleDialog$32(this.arg$1, dialogInterface, which);
    }
}
