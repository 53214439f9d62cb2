/*
 * Adapts an Android DialogInterface.OnClickListener so a dialog click is handled by the static
 * _lambda$showRationaleDialog$46, with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class NearbyPartyActivity$$Lambda$46 implements DialogInterface.OnClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$46(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Each call returns a new listener tied to the given activity.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$46(nearbyPartyActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the click value i supplied by Android pass through unchanged, after the
        // activity argument.
        NearbyPartyActivity._lambda$showRationaleDialog$46(this.arg$1, dialogInterface, i);
    }
}
