/*
 * Wraps an int given at construction in an RxJava Predicate. test casts each item to
 * VideoViewModel and lets HousePartyFragment._lambda$updateRemoteUser$37 decide, using that int,
 * whether the item passes.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Predicate;

final class HousePartyFragment$$Lambda$38 implements Predicate {
    /**
     * Set once, so every test call passes the same value.
     */
    private final int arg$1;

    private HousePartyFragment$$Lambda$38(int i) {
        this.arg$1 = i;
    }

    public static Predicate lambdaFactory$(int i) {
        return new HousePartyFragment$$Lambda$38(i);
    }

    public boolean test(Object obj) throws Exception {
        return HousePartyFragment._lambda$updateRemoteUser$37(this.arg$1, (VideoViewModel) obj);
    }
}
