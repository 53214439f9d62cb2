/*
 * Turns User beans into UserToModel rows, copying id, avatar URL and nickname and placing the
 * user's reason in subTitle. The list transform calls the single-item transform for each user in
 * order and flags only the final one as last. A null or empty input gives an empty list.
 */
package com.zendavel.pa.ui.user.profile.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UserToModel {

    private int id;
    private String nickName;
    private String avatarUrl;
    private boolean hasDone;
    private String subTitle;
    private boolean isLast;
    private boolean isAddFriend;


    /**
     * The user must not be null, since its getters are called directly; hasDone keeps its default
     * of false.
     */
    public static UserToModel transform(User user, boolean isLast) {
        UserToModel model = new UserToModel();
        model.setId(user.getId());
        model.setAvatarUrl(user.getAvatarUrl());
        model.setNickName(user.getNickName());
        model.setAddFriend(model.isAddFriend());
        // The subtitle shown for the row is the user's reason, not a separate field of the bean.
        model.setSubTitle(user.getReason());
        model.setLast(isLast);
        return model;
    }

    public static Collection<UserToModel> transform(List<User> usersCollection) {
        final Collection<UserToModel> userToModelsCollection;

        if (usersCollection != null && !usersCollection.isEmpty()) {
            userToModelsCollection = new ArrayList<>();

            // For a list of four users this is 3, so only the fourth row is marked last.
            final int lastPosition = usersCollection.size() - 1;
            for(int i = 0; i <= lastPosition; i++) {
                userToModelsCollection.add(transform(usersCollection.get(i), i == lastPosition));
            }
        } else {
            // Immutable empty list; callers cannot add to it.
            userToModelsCollection = Collections.emptyList();
        }
        return userToModelsCollection;
    }

    public boolean isAddFriend() {
        return isAddFriend;
    }

    public void setAddFriend(boolean addFriend) {
        isAddFriend = addFriend;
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

    @Override
    public String toString() {
        return "UserToModel{" +
                "id=" + id +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", hasDone=" + hasDone +
                ", subTitle='" + subTitle + '\'' +
                ", isLast=" + isLast +
                '}';
    }
}
