/*
 * Adapts an Android DialogInterface.OnClickListener so a dialog click is handled by the static
 * _lambda$showNotGrantedDialog$44, together with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class NearbyPartyActivity$$Lambda$44 implements DialogInterface.OnClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$44(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Returns a new listener per call, each bound to the given activity.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$44(nearbyPartyActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Android passes the clicked dialog and the button or item value as i; both are forwarded
        // unchanged after the activity.
        NearbyPartyActivity._lambda$showNotGrantedDialog$44(this.arg$1, dialogInterface, i);
    }
}
