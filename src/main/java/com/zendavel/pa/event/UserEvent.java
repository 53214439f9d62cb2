/*
 * Carries a user-screen request as an operation code from 1 to 7, with an optional payload of user
 * id, list position, name and mobile filled according to the constructor called. The codes cover
 * showing the invite page, the gender prompt, user-info dialogs for invites, a user or search
 * results, and sharing to wechat or weibo. Fields a constructor does not set keep the Java
 * defaults, 0 for ints and null for strings, and with no setters an event's contents never change
 * after creation.
 */
package com.zendavel.pa.event;

public class UserEvent {
    //显示邀请页
    public static final int OPERATE_SHOW_INVITE_FRAGMENT = 1;
    //显示输入性别prompt。
    public static final int OPERATE_SHOW_GENDER_FRAGMENT = 2;
    //显示邀请好友的userInfo弹窗。
    public static final int OPERATE_SHOW_INVITE_USER_INFO_FRAGMENT = 3;
    //显示userInfo。
    public static final int OPERATE_SHOW_USER_INFO_FRAGMENT = 4;
    //显示搜索结果的userInfo。
    public static final int OPERATE_SHOW_SEARCH_USER_INFO_FRAGMENT = 5;

    public static final int OPERATE_SHARE_TO_WECHAT = 6;
    public static final int OPERATE_SHARE_TO_WEIBO = 7;

    /**
     * -1 is outside 1 to 7, so all predicates give false for it; every constructor replaces it.
     */
    private int operate = -1;
    private int userId;
    private int position;
    private String userName;
    private String mobile;


    public UserEvent(int operate) {
        this.operate = operate;
    }

    public UserEvent(int operate, int userId) {
        this.operate = operate;
        this.userId = userId;
    }

    /**
     * Sets the id and position but leaves userName and mobile null.
     */
    public UserEvent(int operate, int userId, int position) {
        this.operate = operate;
        this.userId = userId;
        this.position = position;
    }

    public UserEvent(int operate, int userId, String userName, String mobile) {
        this.operate = operate;
        this.userId = userId;
        this.userName = userName;
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUserId() {
        return userId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 是否是邀请
     */
    public boolean isShowInviteFragment() {
        return operate == OPERATE_SHOW_INVITE_FRAGMENT;
    }

    /**
     * 是否是显示“性别”。
     */
    public boolean isShowGenderFragment() {
        return operate == OPERATE_SHOW_GENDER_FRAGMENT;
    }

    /**
     * 是否是“显示邀请好友列表userInfo”。
     */
    public boolean isShowInviteUserInfoFragment() {
        return operate == OPERATE_SHOW_INVITE_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是“显示个人信息”。
     */
    public boolean isShowUserUserInfoFragment() {
        return operate == OPERATE_SHOW_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是“显示搜索结果的个人信息”。
     */
    public boolean isShowSearchUserInfoFragment() {
        return operate == OPERATE_SHOW_SEARCH_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是“分享至微信”。
     */
    public boolean isShareToWechat() {
        // This is code 6 here, while MainEvent uses 11 for its wechat share, so these checks do
        // not carry over between classes.
        return operate == OPERATE_SHARE_TO_WECHAT;
    }

    /**
     * 是不是分享至微博。
     */
    public boolean isShareToWeibo() {
        return operate == OPERATE_SHARE_TO_WEIBO;
    }
}
