/*
 * Converts User beans into flat view models for the user-search list, one model per user. The list
 * variant walks the input in order, marking only the final element as last. Each model copies id,
 * avatar and nickname, and derives two flags from the user's relation value.
 */
package com.zendavel.pa.ui.user.addFriend.search;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserModel {
  private int id;
  private String avatarUrl;
  private String nickName;
  private boolean isLast;
  private boolean isFriend;
  private boolean isNotFriend;

  /**
   * The user must be non-null; its getters are called with no check.
   */
  public static UserModel transform(final User user, final boolean isLast) {
    UserModel model = new UserModel();
    model.setId(user.getId());
    model.setAvatarUrl(user.getAvatarUrl());
    model.setNickName(user.getNickName());
    model.setLast(isLast);
    // A relation value of 6 sets isFriend and 1 sets isNotFriend; any other value leaves both
    // flags false, so the two flags never both hold.
    model.setFriend(6 == user.getUserRelation());
    model.setNotFriend(1 == user.getUserRelation());
    return model;
  }

  public static List<UserModel> transform(
      List<User> partysCollection) {
    List<UserModel> friendModelsCollection;

    if (partysCollection != null && !partysCollection.isEmpty()) {
      friendModelsCollection = new ArrayList<>();
      // Index of the final element, for example 2 for a three-user list, so only the third model
      // gets isLast true.
      final int index = partysCollection.size() - 1;

      for (int i = 0; i <= index; i++) {
        friendModelsCollection.add(transform(partysCollection.get(i), i == index));
      }

    } else {
      // Null and empty input both yield the shared immutable empty list, so callers must not try
      // to add to the result.
      friendModelsCollection = Collections.emptyList();
    }

    return friendModelsCollection;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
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
}
