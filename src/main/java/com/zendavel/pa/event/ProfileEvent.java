/*
 * Carries a profile action, sending a friend request (code 1) or accepting one (code 2), with an
 * int position fixed at construction.
 */
package com.zendavel.pa.event;

public class ProfileEvent {
    public static final int OPERATE_SEND_ADD_FRIEND = 1;
    public static final int OPERATE_ACCEPT_FRIEND_ADD_REQUEST = 2;

    private int operate;
    private int position;

    public ProfileEvent(int operate, int position) {
        this.operate = operate;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 是否是“发出好友请求“。
     */
    public boolean isSendAddFriend() {
        return operate == OPERATE_SEND_ADD_FRIEND;
    }

    /**
     * 是否通过了好友请求。
     */
    public boolean isPassFriendAddRequest() {
        // Compares with OPERATE_ACCEPT_FRIEND_ADD_REQUEST, code 2; any other code, including 1,
        // gives false.
        return operate == OPERATE_ACCEPT_FRIEND_ADD_REQUEST;
    }

}
