/*
 * Adapts an RxJava Predicate carrying one int, asking the static _lambda$updateRemoteUser$54
 * whether each VideoViewModel element passes.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Predicate;

final class NearbyPartyActivity$$Lambda$54 implements Predicate {
    private final int arg$1;

    private NearbyPartyActivity$$Lambda$54(int i) {
        this.arg$1 = i;
    }

    /**
     * A new predicate is built per call, one per int value.
     */
    public static Predicate lambdaFactory$(int i) {
        return new NearbyPartyActivity$$Lambda$54(i);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // Non-VideoViewModel elements fail the cast with ClassCastException.
        return NearbyPartyActivity._lambda$updateRemoteUser$54(this.arg$1, (VideoViewModel) obj);
    }
}
