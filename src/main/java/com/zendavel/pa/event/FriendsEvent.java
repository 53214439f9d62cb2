/*
 * Pairs a friend-list operation code with an int position, both fixed at construction since no
 * setters exist; isUserCardSendDeleteFriendRequest is true only for code 1.
 */
package com.zendavel.pa.event;

public class FriendsEvent {
    public static final int OPERATE_DELETE_FRIEND_REQUEST = 1;

    private int operate;
    private int position;

    public FriendsEvent(int operate, int position) {
        this.operate = operate;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 是否是user卡删除好友请求了。
     */
    public boolean isUserCardSendDeleteFriendRequest() {
        return operate == OPERATE_DELETE_FRIEND_REQUEST;
    }
}
