/*
 * Adapts an RxJava Predicate that carries one int and asks the static _lambda$refreshUserItem$41
 * whether each element passes.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Predicate;

final class NearbyPartyActivity$$Lambda$41 implements Predicate {
    private final int arg$1;

    private NearbyPartyActivity$$Lambda$41(int i) {
        this.arg$1 = i;
    }

    /**
     * A new predicate is built per call, so each int gets its own filter.
     */
    public static Predicate lambdaFactory$(int i) {
        return new NearbyPartyActivity$$Lambda$41(i);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The boolean returned by the static method decides whether the element is kept.
        return NearbyPartyActivity._lambda$refreshUserItem$41(this.arg$1, obj);
    }
}
