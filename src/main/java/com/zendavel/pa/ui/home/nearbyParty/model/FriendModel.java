/*
 * Builds friend-list display models from User beans and compares them field by field. The
 * single-user transform copies id, avatar, nickname, dynamic text and hint flag, and takes the
 * last-in-list flag from its caller. The list transform walks the users in order and sets that
 * flag only on the final entry. equals checks id, avatar, nickname, subtitle and the last flag.
 * hashCode uses the id alone, which stays consistent because equal models always share an id.
 */
package com.zendavel.pa.ui.home.nearbyParty.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FriendModel {

    /**
     * Key strings named after the display fields; none is read inside this class.
     */
    public static final String KEY_NICK_NAME = "nick_name";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_LAST = "is_last";

    private int id; //好友Id
    private String nickName ;// 昵称
    private String avatarUrl ;//头像URl
    private String subTitle ;// 标题下方
    private boolean isHint; //灭灯
    /**
     * True only for the model built from the final user of the list transform, or for whatever
     * value a caller passes to the single-user transform.
     */
    private boolean isLast ;


    /**
     * The subtitle comes from the user's dynamic text. A null user throws NullPointerException at
     * the first getter.
     */
    public static FriendModel transform(User user, boolean isLast){
        FriendModel model = new FriendModel();
        model.setId(user.getId());
        model.setAvatarUrl(user.getAvatarUrl());
        model.setNickName(user.getNickName());
        model.setSubTitle(user.getDynamic());
        model.setHint(user.isHint());
        model.setLast(isLast);
        return model;
    }

    /**
     * Null or empty input returns Collections.emptyList(), which is immutable, so adding to that
     * result throws; otherwise models go into a new ArrayList in input order. Example: three users
     * give lastIndex 2, so only the third model has isLast true; a single user gives lastIndex 0,
     * and that one model is last.
     */
    public static Collection<FriendModel> transform(List<User> partysCollection) {
        Collection<FriendModel> friendModelsCollection;
        if (partysCollection == null || partysCollection.isEmpty()) {
            friendModelsCollection = Collections.emptyList();
        } else {
            friendModelsCollection = new ArrayList<>();
            int size = partysCollection.size();
            int lastIndex = size -1;
            for (int i = 0; i <= lastIndex ; i++) {
                User user = partysCollection.get(i);
                friendModelsCollection.add(transform(user,i==lastIndex));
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
     * Null-safe: two null avatars count as equal, and a null here against a non-null there counts
     * as unequal. The nickname and subtitle helpers below follow the same rule.
     */
    public boolean avatarUrlEqual(FriendModel that){
        return this.avatarUrl == null ? (that.getAvatarUrl() == null) :
                (this.avatarUrl.equals(that.getAvatarUrl()));
    }

    public boolean nickNameEqual(FriendModel that){
        return this.nickName == null ? (that.getNickName() == null) :
                (this.nickName.equals(that.getNickName()));
    }

    public boolean subTitlEqual(FriendModel that){
        return this.subTitle == null ? (that.getSubTitle() == null) :
                (this.subTitle.equals(that.getSubTitle()));
    }


    /**
     * A null argument throws here and in the helpers above, since none of them checks it.
     */
    public boolean isLastEqual(FriendModel that){
        return this.isLast == that.isLast();
    }

    /**
     * isHint is not compared, so two models that differ only in the hint flag are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }else if (obj instanceof FriendModel) {
            FriendModel that = (FriendModel) obj;

            if (this.id != that.getId()) {
                return false;
            }

            if (this.avatarUrl == null) {
                if (that.getAvatarUrl() != null) {
                    return false;
                }
            } else if (!this.avatarUrl.equals(that.getAvatarUrl())) {
                return false;
            }

            if (this.nickName == null) {
                if (that.getNickName() != null) {
                    return false;
                }
            } else if (!this.nickName.equals(that.getNickName())) {
                return false;
            }

            if (this.subTitle == null) {
                if (that.getSubTitle() != null) {
                    return false;
                }
            } else if (!this.subTitle.equals(that.getSubTitle())) {
                return false;
            }

            return this.isLast == that.isLast();
        }else {
            return false;
        }
    }

    /**
     * Hashing only the id keeps equal models in the same bucket, because equals requires matching
     * ids.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
