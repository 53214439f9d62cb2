/*
 * Forwards every frame of a ValueAnimator to NearbyPartyFragment._lambda$giftShowAnim$35. It
 * passes the fragment and the View that were captured at creation, plus the animator whose current
 * value changed.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.animation.ValueAnimator;
import android.view.View;

final class NearbyPartyFragment$$Lambda$36 implements ValueAnimator.AnimatorUpdateListener {
    private final NearbyPartyFragment arg$1;
    private final View arg$2;

    private NearbyPartyFragment$$Lambda$36(NearbyPartyFragment nearbyPartyFragment, View view) {
        this.arg$1 = nearbyPartyFragment;
        this.arg$2 = view;
    }

    /**
     * Each call makes a new listener, so every animated View gets its own bound instance.
     */
    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(NearbyPartyFragment nearbyPartyFragment, View view) {
        return new NearbyPartyFragment$$Lambda$36(nearbyPartyFragment, view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        NearbyPartyFragment._lambda$giftShowAnim$35(this.arg$1, this.arg$2, valueAnimator);
    }
}
