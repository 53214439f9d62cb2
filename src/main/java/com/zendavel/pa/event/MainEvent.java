/*
 * Carries a request for the main screen as an operation code from 1 to 13, plus a payload whose
 * shape depends on the constructor: none, a user id, a user id with a list position, or a user id
 * with a name and mobile string. The codes fall into groups: showing the invite page, opening a
 * user-info dialog from one of several lists, poking a friend from such a dialog, and sharing
 * through the three share constants. A receiver checks the is* predicates, each of which compares
 * the code with one constant, and reads only the getters its constructor filled, since the rest
 * stay 0 or null.
 */
package com.zendavel.pa.event;

public class MainEvent {
    //显示邀请页
    public static final int OPERATE_SHOW_INVITE_FRAGMENT = 1;
    //显示HouseParty抽屉里的头像点开的userInfo弹窗。
    public static final int OPERATE_SHOW_HOUSE_PARTY_USER_INFO_FRAGMENT = 2;
    public static final int OPERATE_SHOW_HOME_PARTY_LIST_USER_INFO_FRAGMENT = 3;
    //显示邀请好友列表item的userInfo弹窗。
    public static final int OPERATE_SHOW_INVITE_USER_INFO_FRAGMENT = 4;
    public static final int OPERATE_SHOW_HOUSE_PARTY_LIST_USER_INFO_FRAGMENT = 5;
    public static final int OPERATE_POKE_FRIEND_BY_HOUSE_PARTY_LIST_USER_INFO_FRAGMENT = 6;
    public static final int OPERATE_SHOW_HOUSE_LIST_USER_INFO_FRAGMENT = 7;
    public static final int OPERATE_POKE_FRIEND_BY_HOUSE_LIST_USER_INFO_FRAGMENT = 8;

    public static final int OPERATE_SHOW_NEARBY_PARTY_USER_INFO_FRAGMENT = 9;
    public static final int OPERATE_POKE_FRIEND_BY_NEARBY_PARTY_USER_INFO_FRAGMENT = 10;

    public static final int OPERATE_SHARE_TO_WECHAT = 11;
    public static final int OPERATE_SHARE_TO_WECHAT_CIRCLE = 12;
    public static final int OPERATE_SHARE_TO_WEIBO = 13;


    /**
     * -1 matches none of the constants 1 to 13, so every predicate returns false for it; each
     * constructor overwrites it.
     */
    private int operate = -1;
    private int userId;
    private int position;
    private String userName;
    private String mobile;


    public MainEvent(int operate) {
        this.operate = operate;
    }

    public MainEvent(int operate, int userId) {
        this.operate = operate;
        this.userId = userId;
    }

    /**
     * Leaves userName and mobile null; getPosition returns the position as given, with no range
     * check.
     */
    public MainEvent(int operate, int userId, int position) {
        this.operate = operate;
        this.userId = userId;
        this.position = position;
    }

    /**
     * Leaves position at 0; the name and mobile are stored as passed, including null.
     */
    public MainEvent(int operate, int userId, String userName, String mobile) {
        this.operate = operate;
        this.userId = userId;
        this.userName = userName;
        this.mobile = mobile;
    }

    public int getPosition() {
        return position;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * 是否是邀请
     */
    public boolean isShowInviteFragment() {
        return operate == OPERATE_SHOW_INVITE_FRAGMENT;
    }

    /**
     * 是否是“显示HouseParty抽屉里头像userInfo”。
     */
    public boolean isShowHousePartyUserInfoFragment() {
        return operate == OPERATE_SHOW_HOUSE_PARTY_USER_INFO_FRAGMENT;
    }

    /**
     * 是否是“显示首页聊天列表里的userInfo”。
     */
    public boolean isSHowHomePartyListUserInfoFragment() {
        return operate == OPERATE_SHOW_HOME_PARTY_LIST_USER_INFO_FRAGMENT;
    }

    /**
     * 是否是“显示邀请好友列表里的userInfo”。
     */
    public boolean isSHowInviteUserInfoFragment() {
        return operate == OPERATE_SHOW_INVITE_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是“显示HouseParty列表里的userInfo”。
     */
    public boolean isShowHousePartyListUserInfoFragment() {
        return operate == OPERATE_SHOW_HOUSE_PARTY_LIST_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是"HouseParty列表里的userInfo拍了拍"。
     */
    public boolean isPokeFriendByHousePartyListUserInfoFragment() {
        // This is code 6; the poke checks for the three lists use separate constants 6, 8 and 10,
        // so a receiver must test each one.
        return operate == OPERATE_POKE_FRIEND_BY_HOUSE_PARTY_LIST_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是“显示HouseParty好友列表里的userInfo”。
     */
    public boolean isShowHouseListUserInfoFragment() {
        return operate == OPERATE_SHOW_HOUSE_LIST_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是"HouseParty好友列表里的userInfo拍了拍"。
     */
    public boolean isPokeFriensByHouseListUserInfoFragment() {
        return operate == OPERATE_POKE_FRIEND_BY_HOUSE_LIST_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是“显示附近聊天列表里的userInfo”。
     */
    public boolean isShowNearbyPartyUserInfoFragment() {
        return operate == OPERATE_SHOW_NEARBY_PARTY_USER_INFO_FRAGMENT;
    }

    /**
     * 是不是"附近聊天列表里的userInfo拍了拍"。
     */
    public boolean isPokeFriensByNearbyPartyUserInfoFragment() {
        return operate == OPERATE_POKE_FRIEND_BY_NEARBY_PARTY_USER_INFO_FRAGMENT;
    }

    /**
     * Share codes 11 to 13 carry no payload of their own, so an event built with the one-argument
     * constructor still answers these checks correctly.
     */
    public boolean isShareToWechat() {
        return operate == OPERATE_SHARE_TO_WECHAT;
    }

    public boolean isShareToWechatCircle() {
        return operate == OPERATE_SHARE_TO_WECHAT_CIRCLE;
    }

    public boolean isShareToWeibo() {
        return operate == OPERATE_SHARE_TO_WEIBO;
    }

}
