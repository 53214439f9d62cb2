/*
 * Adapts an RxJava Predicate that carries one int and lets the static _lambda$removeLeaveUser$51
 * decide, per VideoViewModel, whether the element passes.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Predicate;

final class NearbyPartyActivity$$Lambda$51 implements Predicate {
    private final int arg$1;

    private NearbyPartyActivity$$Lambda$51(int i) {
        this.arg$1 = i;
    }

    /**
     * A new predicate is made per call, so each int gives its own filter.
     */
    public static Predicate lambdaFactory$(int i) {
        return new NearbyPartyActivity$$Lambda$51(i);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // A non-VideoViewModel element fails the cast with ClassCastException.
        return NearbyPartyActivity._lambda$removeLeaveUser$51(this.arg$1, (VideoViewModel) obj);
    }
}
