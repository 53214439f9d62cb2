/*
 * Converts User beans into UserToModel rows for a user list. Each row copies the id, avatar and
 * nickname, is flagged if it is the last row, and gets two relation flags derived from the user's
 * relation code. The list overload walks its input in order and hands each element to the
 * single-item transform, so only the final element is marked last. Neither transform fills hasDone
 * or subTitle; they stay false and null until their setters are called. Null or empty input
 * returns an immutable empty list.
 */
package com.zendavel.pa.ui.user.addFriend.contact.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UserToModel {

    private int id;
    private String nickName;
    // 头像
    private String avatarUrl;
    // 判断是否已经发送或者已添加
    private boolean hasDone;
    // 最下方的描述；例如（已添加/备注名/已发送请求）
    private String subTitle;
    // 是否为最后一个
    private boolean isLast;

    /**
     * The two flags come from two separate codes, so any relation code other than those two leaves
     * both false.
     */
    private boolean isFriend;
    private boolean isNotFriend;


    /**
     * Reads user with no null check, so a null user throws NullPointerException.
     */
    public static UserToModel transform(User user, boolean isLast) {
        UserToModel userToModel = new UserToModel();
        userToModel.setId(user.getId());
        userToModel.setAvatarUrl(user.getAvatarUrl());
        userToModel.setNickName(user.getNickName());
        userToModel.setLast(isLast);
        //6为好友 1 非好友
        userToModel.setFriend(6 == user.getUserRelation());
        userToModel.setNotFriend(1 == user.getUserRelation());
        return userToModel;
    }

    public static Collection<UserToModel> transform(List<User> usersCollection) {
        Collection<UserToModel> userToModelsCollection;

        if (usersCollection != null && !usersCollection.isEmpty()) {
            userToModelsCollection = new ArrayList<>();
            // Last index, not count: for two users size is 1, so only the user at i == 1 gets
            // isLast true.
            int size = usersCollection.size() - 1;
            for (int i = 0; i <= size; i++) {
                userToModelsCollection.add(UserToModel.transform(usersCollection.get(i), i == size));
            }
        } else {
            // Immutable empty list: callers that add to it get UnsupportedOperationException,
            // unlike the ArrayList built above.
            userToModelsCollection = Collections.emptyList();
        }

        return userToModelsCollection;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isHasDone() {
        return hasDone;
    }

    public void setHasDone(boolean hasDone) {
        this.hasDone = hasDone;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isNotFriend() {
        return isNotFriend;
    }

    public void setNotFriend(boolean notFriend) {
        isNotFriend = notFriend;
    }

    @Override
    public String toString() {
        return "UserToModel{" +
                "id=" + id +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", hasDone=" + hasDone +
                ", subTitle='" + subTitle + '\'' +
                ", isLast=" + isLast +
                ", isFriend=" + isFriend +
                ", isNotFriend=" + isNotFriend +
                '}';
    }
}
