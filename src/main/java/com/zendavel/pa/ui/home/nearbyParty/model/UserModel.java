/*
 * Converts User beans into user-list display models and compares them field by field. transform
 * copies id, avatar, nickname and reason text, takes the last-in-list flag from its caller, and
 * sets the accept flag when the user's relation code equals 2. The list transform applies it in
 * order and flags only the final entry. equals and hashCode both cover id, image, title, subtitle
 * and the contact, last and accept flags, so isSendAddFriendRequest has no effect on equality.
 */
package com.zendavel.pa.ui.home.nearbyParty.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UserModel {


    /**
     * Key strings named after the display fields; none is read inside this class.
     */
    public static final String KEY_IMG_URL = "img_Url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_IMPORT_CONTACT = "is_import_contact";
    public static final String KEY_IS_LAST = "is_last";
    public static final String KEY_IS_ACCEPT_FRIEND_REQUEST = "is_accept_friend_request";

    private int id; // 用户Id
    private String title;//标题
    private String imgUrl;//头像URl
    private String subTitle; // 标题下方
    /**
     * transform never sets this flag, so it stays false unless setImportContact is called.
     */
    private boolean isImportContact; //是否通讯录
    private boolean isLast ;
    private boolean isAcceptFriendRequest;

    /**
     * Starts false and is left out of equals, hashCode and toString, so changing it never makes
     * two models unequal or changes their hash.
     */
    private boolean isSendAddFriendRequest = false;


    /**
     * The title comes from the nickname and the subtitle from the reason text. A null user throws
     * at the first getter.
     */
    public static UserModel transform(User user,boolean isLast){
        UserModel userModel = new UserModel();
        userModel.setId(user.getId());
        userModel.setImgUrl(user.getAvatarUrl());
        userModel.setTitle(user.getNickName());
        userModel.setSubTitle(user.getReason());
        userModel.setLast(isLast);
        // Only relation code 2 sets the accept flag; every other value, including 0, leaves it
        // false.
        userModel.setAcceptFriendRequest(user.getUserRelation() == 2);
        userModel.setSendAddFriendRequest(userModel.isSendAddFriendRequest());
        return userModel;
    }


    /**
     * Null or empty input gives the immutable Collections.emptyList(); otherwise models go into a
     * new ArrayList in list order. Example: four users give lastIndex 3, so only the fourth model
     * gets isLast true.
     */
    public static Collection<UserModel> transform(List<User> partysCollection) {
        Collection<UserModel> friendModelsCollection;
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

    public boolean isSendAddFriendRequest() {
        return isSendAddFriendRequest;
    }

    public void setSendAddFriendRequest(boolean sendAddFriendRequest) {
        isSendAddFriendRequest = sendAddFriendRequest;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isImportContact() {
        return isImportContact;
    }

    public void setImportContact(boolean importContact) {
        isImportContact = importContact;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }


    public boolean isAcceptFriendRequest() {
        return isAcceptFriendRequest;
    }

    public void setAcceptFriendRequest(boolean acceptFriendRequest) {
        isAcceptFriendRequest = acceptFriendRequest;
    }



    @Override
    public String toString() {
        return "UserModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", isImportContact=" + isImportContact +
                ", isLast=" + isLast +
                ", isAcceptFriendRequest=" + isAcceptFriendRequest +
                '}';
    }

    /**
     * Null-safe: two null values count as equal, and one null against a non-null counts as
     * unequal. The title and subtitle helpers below follow the same rule, and a null argument
     * throws.
     */
    public boolean imgUrlEqual(UserModel that){
        return this.imgUrl == null ? (that.getImgUrl() == null) :
                (this.imgUrl.equals(that.getImgUrl()));
    }

    public boolean titleEqual(UserModel that){
        return this.title == null ? (that.getTitle() == null) :
                (this.title.equals(that.getTitle()));
    }

    public boolean subTitlEqual(UserModel that){
        return this.subTitle == null ? (that.getSubTitle() == null) :
                (this.subTitle.equals(that.getSubTitle()));
    }


    public boolean isImportContactEqual(UserModel that){
        return this.isImportContact == that.isImportContact();
    }

    public boolean isLastEqual(UserModel that){
        return this.isLast == that.isLast();
    }

    public boolean isAcceptFriendRequestEqual(UserModel that){
        return this.isAcceptFriendRequest == that.isAcceptFriendRequest();
    }


    /**
     * Compares the id first, then the image, title and subtitle null-safely, returning false at
     * the first mismatch, and finally requires the contact, last and accept flags to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }else if (obj instanceof UserModel) {
            UserModel that = (UserModel) obj;

            if (this.id != that.getId()){
                return false;
            }

            if (this.imgUrl == null) {
                if (that.getImgUrl() != null) {
                    return false;
                }
            } else if (!this.imgUrl.equals(that.getImgUrl())) {
                return false;
            }

            if (this.title == null) {
                if (that.getTitle() != null) {
                    return false;
                }
            } else if (!this.title.equals(that.getTitle())) {
                return false;
            }

            if (this.subTitle == null) {
                if (that.getSubTitle() != null) {
                    return false;
                }
            } else if (!this.subTitle.equals(that.getSubTitle())) {
                return false;
            }


            return this.isImportContact == that.isImportContact()
                    && this.isLast == that.isLast()
                    && this.isAcceptFriendRequest == that.isAcceptFriendRequest();
        }else {
            return false;
        }
    }

    /**
     * Folds the same fields equals checks with a multiplier of 31, counting null strings as 0 and
     * booleans as 1 or 0. Example: id 1 with all strings null and all flags false multiplies by 31
     * six times and adds 0 each step, giving 31^6 = 887503681.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (isImportContact ? 1 : 0);
        result = 31 * result + (isLast ? 1 : 0);
        result = 31 * result + (isAcceptFriendRequest ? 1 : 0);
        return result;
    }
}
