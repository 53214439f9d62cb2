/*
 * Converts User beans into flat friend entries holding an id, nickname, avatar, subtitle and two
 * flags, either one at a time or for a whole list. The list form marks only the final entry as
 * last, so that flag depends on position in the input, not on the user. equals compares id,
 * avatar, nickname, subtitle and the last flag, and hashCode uses the id alone, so equal entries
 * share a hash. Each single-field comparison method repeats the null handling of equals for its
 * one field.
 */
package com.zendavel.pa.ui.home.houseParty.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FriendModel {

    /**
     * String keys, one per displayed field; nothing in this class reads them.
     */
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_LAST = "is_last";

    private int id;
    private String nickName;
    private String avatarUrl;
    private String subTitle;
    private boolean isLast;
    private boolean isHint;

    /**
     * Copies the fields one for one, with the subtitle taken from the user's dynamic value. A null
     * user throws NullPointerException.
     */
    public static FriendModel transform(User user, boolean isLast) {
        FriendModel friendModel = new FriendModel();
        friendModel.setId(user.getId());
        friendModel.setAvatarUrl(user.getAvatarUrl());
        friendModel.setNickName(user.getNickName());
        friendModel.setSubTitle(user.getDynamic());
        friendModel.setHint(user.isHint());
        friendModel.setLast(isLast);
        return  friendModel;
    }

    public static Collection<FriendModel> transform(List<User> partysCollection) {
        Collection<FriendModel> friendModelsCollection;

        // A null or empty input returns Collections.emptyList(), which is immutable. A non-empty
        // input returns a new ArrayList that callers may change.
        if (partysCollection != null && !partysCollection.isEmpty()) {
            friendModelsCollection = new ArrayList<>();
            // With three users end is 2, so indexes 0 and 1 get isLast false and index 2 gets
            // true. A one-user list marks its only entry last.
            int end = partysCollection.size() - 1;
            for (int i = 0; i <= end; i ++) {
                friendModelsCollection.add(transform(partysCollection.get(i), i == end));
            }
        } else {
            friendModelsCollection = Collections.emptyList();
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

    @Override
    public String toString() {
        return "UserModel{" + "id=" + id + ", nickName='" + nickName + '\'' + ", avatarUrl='" + avatarUrl + '\''
                + ", subTitle='" + subTitle + '\'' + ", isLast=" + isLast + '}';
    }

    public boolean avatarUrlEqual(FriendModel that) {
        return avatarUrl == null ? that.getAvatarUrl() == null : avatarUrl.equals(that.getAvatarUrl());
    }

    public boolean nickNameEqual(FriendModel that) {
        return nickName == null ? that.getNickName() == null : nickName.equals(that.getNickName());
    }

    public boolean subTitlEqual(FriendModel that) {
        return subTitle == null ? that.getSubTitle() == null : subTitle.equals(that.getSubTitle());
    }

    public boolean isLastEqual(FriendModel that) {
        return isLast == that.isLast();
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = true;
        if (obj == this) {
            isEquals = true;
        } else if (obj instanceof FriendModel) {
            FriendModel that = (FriendModel) obj;
            // isHint is not part of this comparison, so two entries that differ only in it are
            // equal.
            if (this.id != that.getId()
                    || (this.avatarUrl == null ? that.getAvatarUrl() != null : !this.avatarUrl.equals(that.getAvatarUrl()))
                    || (this.nickName == null ? that.getNickName() != null : !this.nickName.equals(that.getNickName()))
                    || (this.subTitle == null ? that.getSubTitle() != null : !this.subTitle.equals(that.getSubTitle()))
                    || this.isLast != that.isLast()) {
                isEquals = false;
            }
        } else {
            isEquals = false;
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Hashing on id alone stays consistent with equals, since equal entries must have the same
        // id.
        return id;
    }
}
