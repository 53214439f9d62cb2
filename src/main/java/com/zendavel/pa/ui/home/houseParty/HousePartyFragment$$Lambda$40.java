/*
 * Supplies a DialogInterface.OnClickListener that holds no state, so lambdaFactory$ returns one
 * shared instance. Each click forwards the dialog and its int to
 * HousePartyFragment._lambda$deleteHouseSuccess$39.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.content.DialogInterface;

final class HousePartyFragment$$Lambda$40 implements DialogInterface.OnClickListener {
    /**
     * Created once when the class loads; it can be shared because it has no fields.
     */
    private static final HousePartyFragment$$Lambda$40 instance = new HousePartyFragment$$Lambda$40();

    private HousePartyFragment$$Lambda$40() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        HousePartyFragment._lambda$deleteHouseSuccess$39(dialogInterface, i);
    }
}
