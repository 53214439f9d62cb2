/*
 * A Runnable that, when run, calls the static _lambda$refreshFriendItem$27 with a captured
 * HousePartyFragment and a captured int position.
 */
package com.zendavel.pa.ui.home.houseParty;

final class HousePartyFragment$$Lambda$28 implements Runnable {
    private final HousePartyFragment arg$1;
    /**
     * The position is fixed at creation and later changes elsewhere do not affect it; a wrapper
     * made with 3 always passes 3.
     */
    private final int arg$2;

    private HousePartyFragment$$Lambda$28(HousePartyFragment housePartyFragment, int position) {
        this.arg$1 = housePartyFragment;
        this.arg$2 = position;
    }

    public static Runnable lambdaFactory$(HousePartyFragment housePartyFragment, int position) {
        return new HousePartyFragment$$Lambda$28(housePartyFragment, position);
    }

    @Override // java.lang.Runnable
    public void run() {
        HousePartyFragment._lambda$refreshFriendItem$27(this.arg$1, this.arg$2);
    }
}
