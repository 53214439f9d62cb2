/*
 * A dialog click listener that captures nothing. One shared instance sends each click, with its
 * dialog and button, to NearbyPartyFragment._lambda$deleteHouseSuccess$40.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class NearbyPartyFragment$$Lambda$41 implements DialogInterface.OnClickListener {
    /**
     * The instance is built once, when the class loads.
     */
    private static final NearbyPartyFragment$$Lambda$41 instance = new NearbyPartyFragment$$Lambda$41();

    private NearbyPartyFragment$$Lambda$41() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        NearbyPartyFragment._lambda$deleteHouseSuccess$40(dialogInterface, which);
    }
}
