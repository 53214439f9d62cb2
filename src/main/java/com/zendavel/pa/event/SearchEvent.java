/*
 * Holds an operation code and a result position, both set once in the constructor; isSendAddFriend
 * is true only for code 1, and getPosition returns the position unchecked.
 */
package com.zendavel.pa.event;

/**
 * 搜索页发过来的消息。
 */
public class SearchEvent {
    public static final int OPERATE_SEND_ADD_FRIEND = 1;

    private int operate;
    private int position;

    public SearchEvent(int operate, int position) {
        this.operate = operate;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 是否是搜索item的user卡发送好友请求了。
     */
    public boolean isSendAddFriend() {
        return operate == OPERATE_SEND_ADD_FRIEND;
    }

}
