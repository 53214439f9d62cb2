/*
 * Carries a command for the nearby-party screen as an operation code with an optional user id,
 * covering drawer refresh, camera switch, audio on and off, house lock and unlock, and refreshing
 * the friend add count. The constant numbers differ from HousePartyEvent's for the same actions:
 * switching the camera is 2 here and 3 there, so a code has meaning only within its own class.
 */
package com.zendavel.pa.event;

public class NearbyPartyEvent {
    //刷新抽屉sidemenu。
    public static final int OPERATE_REFRESH_DRAWER_LIST = 1;
    //切换摄像头。
    public static final int OPERATE_SWITCH_CAMERA = 2;
    //刷新抽屉sidemenu的用户状态。
    public static final int OPERATE_REFRESH_DRAWER_USER_ITEM_STATE = 3;
    //关闭音频。
    public static final int OPERATE_CLOSE_AUDIO = 5;
    //打开音频。
    public static final int OPERATE_OPEN_AUDIO = 6;
    //解锁房间。
    public static final int OPERATE_UNLOCK_HOUSE = 7;
    //锁定房间。
    public static final int OPERATE_LOCK_HOUSE = 8;
    //刷新好友添加数量。
    public static final int OPERATE_REFRESH_FRIEND_ADD_COUNT = 9;

    private int operate;
    private int userId;

    public NearbyPartyEvent(int operate) {
        this.operate = operate;
    }

    public NearbyPartyEvent(int operate, int userId) {
        this.operate = operate;
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * 是否是“刷新抽屉”。
     */
    public boolean isRefreshDrawerList() {
        return operate == OPERATE_REFRESH_DRAWER_LIST;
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
     * 是否是user卡被添加好友请求了。
     */
    public boolean isUserCardSendAddFriendRequest() {
        // Tests code 3, the drawer user item state constant; use the two-argument constructor if
        // getUserId should return a real id rather than 0.
        return operate == OPERATE_REFRESH_DRAWER_USER_ITEM_STATE;
    }

    /**
     * 添加好友状态改变，刷新好友列表添加数量。
     */
    public boolean isUserFriendAddCountChange() {
        return operate == OPERATE_REFRESH_FRIEND_ADD_COUNT;
    }

}
