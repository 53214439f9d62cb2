/*
 * Holds the data for one row of a friend list grouped by initial letter, and converts User beans
 * into such rows. The list form of transform maps one letter group and flags only its final entry
 * with isLast, so the list can mark where each group ends. Neither transform sets natureTime; it
 * is only filled through its setter.
 */
package com.zendavel.pa.ui.user.Friends.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 自定义viewBinder model
 */
public class UserModel {

  private String avatarUrl; //头像
  private int id;
  private String nickName; //昵称
  private String index;
  private String natureTime;

  private boolean isLast; // 是否是A-Z建列表中该首字母分组里最后一项

  /**
   * 这个数据源是带着首字母的
   */
  public static UserModel transform(User user, boolean isLast, String index) {
    // Copies only the id, avatar URL and nick name from the user; the letter and last-in-group
    // flag come from the caller.
    UserModel model = new UserModel();
    model.setId(user.getId());
    model.setAvatarUrl(user.getAvatarUrl());
    model.setNickName(user.getNickName());
    model.setIndex(index);
    model.setLast(isLast);
    return model;
  }

  /**
   * 这个要带上index, A-Z的index
   */
  public static Collection<UserModel> transform(List<User> partysCollection, String index) {
    Collection<UserModel> friendModelsCollection;
    // A null or empty input returns Collections.emptyList(), which is immutable, so callers must
    // not add to the result.
    if (partysCollection != null && !partysCollection.isEmpty()) {
      friendModelsCollection = new ArrayList<>();
      // max is the last index. For example, with 3 users max is 2, so only the third row gets
      // isLast true.
      int max = partysCollection.size() - 1;
      for (int i = 0; i <= max; i++)
        friendModelsCollection.add(
            transform(partysCollection.get(i), i == max, index));
    } else {
      friendModelsCollection = Collections.emptyList();
    }

    return friendModelsCollection;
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

  public String getIndex() {
    return index;
  }

  public void setIndex(String index) {
    this.index = index;
  }

  public String getNatureTime() {
    return natureTime;
  }

  public void setNatureTime(String natureTime) {
    this.natureTime = natureTime;
  }

  public boolean isLast() {
    return isLast;
  }

  public void setLast(boolean last) {
    isLast = last;
  }

  @Override public String toString() {
    return "UserModel{" +
        "avatarUrl='" + avatarUrl + '\'' +
        ", id=" + id +
        ", nickName='" + nickName + '\'' +
        ", index=" + index +
        ", natureTime='" + natureTime + '\'' +
        ", isLast=" + isLast +
        '}';
  }
}
