/*
 * Adapts an Android DialogInterface.OnClickListener so a dialog click goes to the static
 * _lambda$showNotGrantedDialog$45 along with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.content.DialogInterface;

final class NearbyPartyActivity$$Lambda$45 implements DialogInterface.OnClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$45(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * A fresh listener is made each call, holding the activity it receives.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$45(nearbyPartyActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the click value i from Android are handed on unchanged, preceded by the
        // activity.
        NearbyPartyActivity._lambda$showNotGrantedDialog$45(this.arg$1, dialogInterface, i);
    }
}
