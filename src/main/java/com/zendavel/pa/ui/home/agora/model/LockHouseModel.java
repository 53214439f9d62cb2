package com.zendavel.pa.ui.home.agora.model;

import com.google.gson.annotations.SerializedName;

/**
 * Room locked/unlocked notice (signal message type 6), e.g. {"is_lock": true}.
 */
public class LockHouseModel {
    /**
     * A missing is_lock key reads as false, which means unlocked.
     */
    @SerializedName("is_lock")
    private boolean isLock;

    public boolean isLock() {
        return isLock;
    }
}
