/*
 * Carries an in-room command, such as camera, audio, lock or drawer refresh, as an operation code
 * with an optional user id. The codes are plain int constants compared with ==, so a receiver
 * checks the is* predicates in turn to decide which action to run. The values are unique within
 * this class but reuse numbers that other event classes give to other meanings.
 */
package com.zendavel.pa.event;

public class HousePartyEvent {
    public static final int OPERATE_SHOW_GIFT_MENU = 1;
    public static final int OPERATE_WECHAT_SHARE = 2;
    public static final int OPERATE_SWITCH_CAMERA = 3;
    public static final int OPERATE_OPEN_AUDIO = 4;
    public static final int OPERATE_CLOSE_AUDIO = 5;
    public static final int OPERATE_LOCK_HOUSE = 6;
    public static final int OPERATE_UNLOCK_HOUSE = 7;
    //隐藏房间。
    public static final int OPERATE_HIDE_HOUSE = 9;
    //刷新抽屉sidemenu。
    public static final int OPERATE_REFRESH_DRAWER_LIST = 10;
    //刷新抽屉sidemenu的用户状态。
    public static final int OPERATE_REFRESH_DRAWER_USER_ITEM_STATE = 11;

    public static final int OPERATE_REFRESH_FRIEND_ADD_COUNT = 13;

    private int operate;
    private int userId;

    public HousePartyEvent(int operate) {
        this.operate = operate;
    }

    /**
     * The user id is the only payload; the one-argument constructor leaves it at 0, so getUserId
     * cannot tell a missing id from id 0.
     */
    public HousePartyEvent(int operate, int userId) {
        this.operate = operate;
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * 是否是切换摄像头。
     */
    public boolean isSwitchCamera() {
        return operate == OPERATE_SWITCH_CAMERA;
    }

    /**
     * 是否是打开音频。
     */
    public boolean isOpenAudio() {
        return operate == OPERATE_OPEN_AUDIO;
    }

    /**
     * 是否是关闭音频。
     */
    public boolean isCloseAudio() {
        return operate == OPERATE_CLOSE_AUDIO;
    }

    /**
     * 是否是锁定房间。
     */
    public boolean isLockHouse() {
        return operate == OPERATE_LOCK_HOUSE;
    }

    /**
     * 是否是解锁房间。
     */
    public boolean isUnlockHouse() {
        return operate == OPERATE_UNLOCK_HOUSE;
    }

    /**
     * 是否是隐藏房间。
     */
    public boolean isHideHouse() {
        return operate == OPERATE_HIDE_HOUSE;
    }

    /**
     * 是否是“刷新抽屉”。
     */
    public boolean isRefreshDrawerList() {
        return operate == OPERATE_REFRESH_DRAWER_LIST;
    }

    /**
     * 是否是user卡被添加好友请求了。
     */
    public boolean isUserCardSendAddFriendRequest() {
        // Matches code 11, the constant named for refreshing the drawer user item state, so that
        // one constant drives this check.
        return operate == OPERATE_REFRESH_DRAWER_USER_ITEM_STATE;
    }

    /**
     * 添加好友状态改变，刷新好友列表添加数量。
     */
    public boolean isUserFriendAddCountChange() {
        return operate == OPERATE_REFRESH_FRIEND_ADD_COUNT;
    }
}
