/*
 * Adapts an Android DialogInterface.OnClickListener that forwards a dialog click to the static
 * _lambda$deleteHouseSuccess$57 without any activity reference.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class NearbyPartyActivity$$Lambda$57 implements DialogInterface.OnClickListener {
    /**
     * Because no state is captured, one shared instance is reused for every dialog.
     */
    private static final NearbyPartyActivity$$Lambda$57 instance = new NearbyPartyActivity$$Lambda$57();

    private NearbyPartyActivity$$Lambda$57() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Android's dialog and click value i pass through unchanged.
        NearbyPartyActivity._lambda$deleteHouseSuccess$57(dialogInterface, i);
    }
}
