/*
 * Carries a house-list refresh request as an operation code with an optional user id; the
 * constructor without a user id leaves it at 0.
 */
package com.zendavel.pa.event;

public class HouseListEvent {
    //刷新抽屉sidemenu。
    public static final int OPERATE_REFRESH_DRAWER_LIST = 1;
    //刷新抽屉sidemenu的用户状态。
    public static final int OPERATE_REFRESH_DRAWER_USER_ITEM_STATE = 2;
    //刷新抽屉sidemenu的好友状态。
    public static final int OPERATE_REFRESH_DRAWER_FRIEND_ITEM_STATE = 3;
    //刷新好友添加数量。
    public static final int OPERATE_REFRESH_FRIEND_ADD_COUNT = 4;

    private int operate;
    private int userId;

    public HouseListEvent(int operate) {
        this.operate = operate;
    }

    public HouseListEvent(int operate, int userId) {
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
     * 是否是user卡被添加好友请求了。
     */
    public boolean isUserCardSendAddFriendRequest() {
        // Tests for code 2, the OPERATE_REFRESH_DRAWER_USER_ITEM_STATE constant, so a sender must
        // use that constant to make this predicate true; getUserId then gives the id passed in, or
        // 0.
        return operate == OPERATE_REFRESH_DRAWER_USER_ITEM_STATE;
    }

    /**
     * 添加好友状态改变，刷新好友列表添加数量。
     */
    public boolean isUserFriendAddCountChange() {
        return operate == OPERATE_REFRESH_FRIEND_ADD_COUNT;
    }
}
