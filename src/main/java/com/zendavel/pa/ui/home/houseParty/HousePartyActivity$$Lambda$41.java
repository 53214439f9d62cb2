/*
 * RxJava Predicate that captures an int at creation. Each test calls
 * HousePartyActivity._lambda$refreshUserItem$41 with that int and the raw item, and returns that
 * method's boolean result unchanged.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Predicate;

final class HousePartyActivity$$Lambda$41 implements Predicate {
    private final int arg$1;

    private HousePartyActivity$$Lambda$41(int i) {
        this.arg$1 = i;
    }

    public static Predicate lambdaFactory$(int i) {
        return new HousePartyActivity$$Lambda$41(i);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        return HousePartyActivity._lambda$refreshUserItem$41(this.arg$1, obj);
    }
}
