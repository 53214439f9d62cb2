/*
 * Holds the unagree_count number that Gson reads from a JSON reply; a missing key leaves it at 0.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 未处理的加友申请数量
 */
public class FriendAddRequest {
    @SerializedName("unagree_count")
    private int unagreeCount;


    public int getUnagreeCount() {
        return unagreeCount;
    }

    public void setUnagreeCount(int unagreeCount) {
        this.unagreeCount = unagreeCount;
    }

}
