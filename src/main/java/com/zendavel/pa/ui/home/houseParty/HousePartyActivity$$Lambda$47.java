/*
 * Android dialog click listener that keeps a HousePartyActivity. Each click is forwarded with that
 * activity, the dialog and the clicked button or item index to the static
 * _lambda$showRationaleDialog$47 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.content.DialogInterface;

final class HousePartyActivity$$Lambda$47 implements DialogInterface.OnClickListener {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$47(HousePartyActivity housePartyActivity) {
        this.arg$1 = housePartyActivity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$47(housePartyActivity);
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        HousePartyActivity._lambda$showRationaleDialog$47(this.arg$1, dialogInterface, i);
    }
}
