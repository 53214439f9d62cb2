/*
 * Turns User beans into UserFromModel rows, copying id, avatar URL and nickname and adding
 * last-row and read flags. The list transform reads one count from SPUtil, then calls the
 * single-item transform per user with those flags. A null or empty input returns an empty list
 * without calling SPUtil.
 */
package com.zendavel.pa.ui.user.profile.model;

import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UserFromModel {

    private int id;
    private String nickName;
    private String avatarUrl;
    private String subTitle;
    private boolean hasDone;
    private boolean isLast;
    private boolean isAllowFriendRequest;
    private boolean isRead; // 是否已读


    /**
     * The user must not be null, since its getters are called directly. subTitle and hasDone keep
     * their defaults (null and false) until their setters are called.
     */
    public static UserFromModel transform(User user, boolean isLast, boolean isRead) {
        UserFromModel model = new UserFromModel();
        model.setId(user.getId());
        model.setAvatarUrl(user.getAvatarUrl());
        model.setNickName(user.getNickName());
        model.setAllowFriendRequest(model.isAllowFriendRequest());
        model.setLast(isLast);
        model.setRead(isRead);
        return model;
    }

    public static Collection<UserFromModel> transform(List<User> usersCollection) {
        final Collection<UserFromModel> userFromModelsCollection;

        if (usersCollection != null && !usersCollection.isEmpty()) {
            // Read once before the loop, so every row in this call is judged against the same
            // count.
            int lastFriendAddRequestCount = SPUtil.getInstance().getFriendAddRequestCount();
            userFromModelsCollection = new ArrayList<>();
            // Index of the final row, the only one given isLast true.
            final int lastPosition = usersCollection.size() - 1;
            for(int i = 0; i <= lastPosition; i++) {
                // A row counts as read when it falls in the trailing count rows; with 5 users and
                // a count of 2, the bound is 5 - 2 = 3, so indices 3 and 4 are read and 0 to 2 are
                // not. A count of 0 marks no row, and a count of 5 or more marks every row.
                userFromModelsCollection.add(transform(usersCollection.get(i), i == lastPosition, i >= usersCollection.size() - lastFriendAddRequestCount));
            }
        } else {
            // Immutable empty list; adding to it throws UnsupportedOperationException.
            userFromModelsCollection = Collections.emptyList();
        }
        return userFromModelsCollection;
    }

    public boolean isAllowFriendRequest() {
        return isAllowFriendRequest;
    }

    public void setAllowFriendRequest(boolean allowFriendRequest) {
        isAllowFriendRequest = allowFriendRequest;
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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isHasDone() {
        return hasDone;
    }

    public void setHasDone(boolean hasDone) {
        this.hasDone = hasDone;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    @Override
    public String toString() {
        return "UserFromModel{" +
                "id=" + id +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", hasDone=" + hasDone +
                ", isLast=" + isLast +
                ", isAllowFriendRequest=" + isAllowFriendRequest +
                ", isRead=" + isRead +
                '}';
    }


}
