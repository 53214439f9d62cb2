/*
 * Holds the payload of ApiService.getProfile: two counts, the user's own User, and three lists of
 * User or Contact entries, each filled by Gson from the key in its annotation. A key missing from
 * the reply leaves its count at 0 and its object or list null, so callers check before iterating.
 * The user and list fields are package-private, so code in this package can also reach them
 * without the setters.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户信息&&好友信息
 */
public class Profile {
    // 已添加的好友
    @SerializedName("friend_count")
    private int friendCount;

    // 未处理的好友邀请
    @SerializedName("friend_invite_count")
    private int friendInviteCount;

    // 用户本人信息
    @SerializedName("user")
    User user;

    // 邀请的好友
    @SerializedName("invite_friends")
    List<User> inviteFriendsList;


    // 通讯录中没有安装应用的联系人
    @SerializedName("out_app_contacts")
    List<Contact> outAppContactsList;

    // 获取二度人脉信息的list
    @SerializedName("two_degree")
    List<User> twoDegreeList;

    /**
     * No-argument constructor that Gson calls before it sets fields from the reply.
     */
    public Profile() {

    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getFriendInviteCount() {
        return friendInviteCount;
    }

    public void setFriendInviteCount(int friendInviteCount) {
        this.friendInviteCount = friendInviteCount;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<User> getInviteFriendsList() {
        return inviteFriendsList;
    }

    public void setInviteFriendsList(List<User> inviteFriendsList) {
        this.inviteFriendsList = inviteFriendsList;
    }

    public List<Contact> getOutAppContactsList() {
        return outAppContactsList;
    }

    public void setOutAppContactsList(List<Contact> outAppContactsList) {
        this.outAppContactsList = outAppContactsList;
    }

    public List<User> getTwoDegreeList() {
        return twoDegreeList;
    }

    public void setTwoDegreeList(List<User> twoDegreeList) {
        this.twoDegreeList = twoDegreeList;
    }
}
