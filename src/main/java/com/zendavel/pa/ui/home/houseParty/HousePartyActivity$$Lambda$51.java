/*
 * RxJava Predicate that captures an int. Each test casts the item to VideoViewModel and returns
 * whatever _lambda$removeLeaveUser$51 decides for that int and model.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Predicate;

final class HousePartyActivity$$Lambda$51 implements Predicate {
    private final int arg$1;

    private HousePartyActivity$$Lambda$51(int i) {
        this.arg$1 = i;
    }

    public static Predicate lambdaFactory$(int i) {
        return new HousePartyActivity$$Lambda$51(i);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        // Items that are not VideoViewModel throw ClassCastException here.
        return HousePartyActivity._lambda$removeLeaveUser$51(this.arg$1, (VideoViewModel) obj);
    }
}
