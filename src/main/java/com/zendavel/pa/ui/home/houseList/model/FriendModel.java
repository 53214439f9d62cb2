/*
 * Turns User beans into friend rows and compares rows field by field. The single-user transform
 * copies id, avatar, nick name, the user's dynamic text as subtitle and the hint flag, and takes
 * isLast from the caller. The list transform flags only the final element as last. equals checks
 * id, avatar, nick name, subtitle and isLast, but not isHint.
 */
package com.zendavel.pa.ui.home.houseList.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FriendModel {
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_LAST = "is_last";

    private boolean isHint;
    private int id;
    private String nickName;
    private String avatarUrl;
    private String subTitle;
    private boolean isLast;

    /**
     * A null user throws NullPointerException on the first getter. The subtitle comes from
     * getDynamic, not from any title field of the user.
     */
    public static FriendModel transform(User user, boolean isLast) {
        FriendModel userModel = new FriendModel();
        userModel.setId(user.getId());
        userModel.setAvatarUrl(user.getAvatarUrl());
        userModel.setNickName(user.getNickName());
        userModel.setSubTitle(user.getDynamic());
        userModel.setHint(user.isHint());
        userModel.setLast(isLast);
        return userModel;
    }

    /**
     * Null or empty input returns Collections.emptyList(), which is immutable, so callers must not
     * add to it. Otherwise the result is a new ArrayList in input order, with only the final
     * element flagged. For example, with three users lastIndex is 2, so i = 0 and 1 get isLast
     * false and i = 2 gets true.
     */
    public static Collection<FriendModel> transform(List<User> partysCollection) {
        Collection<FriendModel> friendModelsCollection;
        if (partysCollection == null || partysCollection.isEmpty()) {
            friendModelsCollection = Collections.emptyList();
        } else {
            friendModelsCollection = new ArrayList<>();
            int lastIndex = partysCollection.size() - 1;
            for (int i = 0; i <= lastIndex; i++) {
                friendModelsCollection.add(transform(partysCollection.get(i), i == lastIndex));
            }
        }
        return friendModelsCollection;
    }

    public boolean isHint() {
        return isHint;
    }

    public void setHint(boolean hint) {
        isHint = hint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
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

    /**
     * Lists id, nick name, avatar, subtitle and isLast; isHint does not appear in the text.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "id=" + id +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", isLast=" + isLast +
                '}';
    }

    /**
     * These per-field checks treat two nulls as equal. They read the argument without a null
     * check, so a null argument throws NullPointerException.
     */
    public boolean avatarUrlEqual(FriendModel that) {
        return avatarUrl == null ? that.getAvatarUrl() == null : this.avatarUrl.equals(that.getAvatarUrl());
    }

    public boolean nickNameEqual(FriendModel that) {
        return nickName == null ? that.getNickName() == null : this.nickName.equals(that.getNickName());
    }

    public boolean subTitlEqual(FriendModel that) {
        return subTitle == null ? that.getSubTitle() == null : this.subTitle.equals(that.getSubTitle());
    }

    public boolean isLastEqual(FriendModel that) {
        return this.isLast == that.isLast();
    }

    /**
     * Uses the same null-safe field tests as the helpers above, plus id. Two rows that differ only
     * in isHint compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof FriendModel) {
            FriendModel that = (FriendModel) obj;
            if (this.id == that.getId()
                    && (avatarUrl == null ? that.getAvatarUrl() == null : this.avatarUrl.equals(that.getAvatarUrl()))
                    && (nickName == null ? that.getNickName() == null : this.nickName.equals(that.getNickName()))
                    && (subTitle == null ? that.getSubTitle() == null : this.subTitle.equals(that.getSubTitle()))
                    && this.isLast == that.isLast()) {
                return true;
            }
        }
        return false;
    }
}
