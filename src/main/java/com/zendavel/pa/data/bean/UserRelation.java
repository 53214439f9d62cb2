/*
 * Carries the reply of getHouseUserRelate: whether the two users are friends and a String about
 * their common friends, both filled by Gson.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

public class UserRelation {
    /**
     * 判断是否是好友
     */
    @SerializedName("is_friend")
    private boolean isFriend;

    /**
     * 共同好友信息
     */
    @SerializedName("common_friend")
    private String commonFriend;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public String getCommonFriend() {
        return commonFriend;
    }

    public void setCommonFriend(String commonFriend) {
        this.commonFriend = commonFriend;
    }

    /**
     * Prints both fields for logging; a null commonFriend appears as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "UserRelation{" +
                "isFriend=" + isFriend +
                ", commonFriend='" + commonFriend + '\'' +
                '}';
    }
}
