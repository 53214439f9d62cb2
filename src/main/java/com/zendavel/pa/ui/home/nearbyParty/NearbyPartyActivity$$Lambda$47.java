/*
 * Adapts an Android DialogInterface.OnClickListener so a dialog click reaches the static
 * _lambda$showRationaleDialog$47 together with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class NearbyPartyActivity$$Lambda$47 implements DialogInterface.OnClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$47(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Builds a new listener per call, each holding its own activity reference.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$47(nearbyPartyActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Android's dialog and click value i are forwarded unchanged, with the activity placed
        // first.
        NearbyPartyActivity._lambda$showRationaleDialog$47(this.arg$1, dialogInterface, i);
    }
}
