/*
 * RxJava Predicate that captures an int. Each test casts the item to VideoViewModel and returns
 * the boolean from _lambda$updateRemoteUser$54 for that int and model.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Predicate;

final class HousePartyActivity$$Lambda$54 implements Predicate {
    private final int arg$1;

    private HousePartyActivity$$Lambda$54(int i) {
        this.arg$1 = i;
    }

    public static Predicate lambdaFactory$(int i) {
        return new HousePartyActivity$$Lambda$54(i);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        // A non-VideoViewModel item throws ClassCastException here.
        return HousePartyActivity._lambda$updateRemoteUser$54(this.arg$1, (VideoViewModel) obj);
    }
}
