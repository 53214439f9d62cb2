/*
 * An RxJava Predicate that keeps one int. For each item it tests, it returns
 * NearbyPartyFragment._lambda$removeLeaveUser$36 for that int and item.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Predicate;

final class NearbyPartyFragment$$Lambda$37 implements Predicate {
    private final int arg$1;

    private NearbyPartyFragment$$Lambda$37(int uid) {
        this.arg$1 = uid;
    }

    public static Predicate lambdaFactory$(int uid) {
        return new NearbyPartyFragment$$Lambda$37(uid);
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // The cast throws ClassCastException if an item is not a VideoViewModel.
        return NearbyPartyFragment._lambda$removeLeaveUser$36(this.arg$1, (VideoViewModel) obj);
    }
}
