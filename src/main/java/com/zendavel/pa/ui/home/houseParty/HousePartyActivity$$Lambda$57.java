/*
 * Stateless Android dialog click listener shared as one static instance. Each click passes the
 * dialog and the clicked button or item index to _lambda$deleteHouseSuccess$57, with no activity
 * reference.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.content.DialogInterface;

final class HousePartyActivity$$Lambda$57 implements DialogInterface.OnClickListener {
    private static final HousePartyActivity$$Lambda$57 instance = new HousePartyActivity$$Lambda$57();

    private HousePartyActivity$$Lambda$57() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        HousePartyActivity._lambda$deleteHouseSuccess$57(dialogInterface, i);
    }
}
