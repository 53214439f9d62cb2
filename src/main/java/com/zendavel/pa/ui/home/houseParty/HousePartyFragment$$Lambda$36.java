/*
 * An RxJava Predicate holding one int; test casts each item to VideoViewModel and returns whatever
 * the static _lambda$removeLeaveUser$35 reports for that int and item.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Predicate;

final class HousePartyFragment$$Lambda$36 implements Predicate {
    private final int arg$1;

    private HousePartyFragment$$Lambda$36(int value) {
        this.arg$1 = value;
    }

    public static Predicate lambdaFactory$(int value) {
        return new HousePartyFragment$$Lambda$36(value);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object item) throws Exception {
        // An item that is not a VideoViewModel throws ClassCastException before the target is
        // asked.
        return HousePartyFragment._lambda$removeLeaveUser$35(this.arg$1, (VideoViewModel) item);
    }
}
