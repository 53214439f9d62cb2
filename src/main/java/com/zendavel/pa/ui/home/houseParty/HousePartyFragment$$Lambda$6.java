/*
 * Provides a stateless ContentAdapter.OnItemClickListener as one shared instance. It forwards each
 * click's int, boolean and int, in that order, to the static
 * HousePartyFragment._lambda$initEvent$5.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyFragment$$Lambda$6 implements ContentAdapter.OnItemClickListener {
    /**
     * No fragment is stored, so the target receives no fragment reference from this listener.
     */
    private static final HousePartyFragment$$Lambda$6 instance = new HousePartyFragment$$Lambda$6();

    private HousePartyFragment$$Lambda$6() {
    }

    public static ContentAdapter.OnItemClickListener lambdaFactory$() {
        return instance;
    }

    public void onClick(int i, boolean z, int i2) {
        HousePartyFragment._lambda$initEvent$5(i, z, i2);
    }
}
