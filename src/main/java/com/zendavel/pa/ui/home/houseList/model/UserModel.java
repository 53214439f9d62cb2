/*
 * Turns User beans into display rows for a home list and compares rows field by field. transform
 * copies the id, avatar URL, nickname and reason. It marks only the final row of a list with
 * isLast and derives the accept flag from the user relation. equals covers the id, the three
 * strings and three display flags, while hashCode uses the id alone. The per-field helpers let a
 * caller test each part on its own.
 */
package com.zendavel.pa.ui.home.houseList.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UserModel {
    public static final String KEY_IMG_URL = "img_Url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_IMPORT_CONTACT = "is_import_contact";
    public static final String KEY_IS_LAST = "is_last";
    public static final String KEY_IS_ACCEPT_FRIEND_REQUEST = "is_accept_friend_request";

    private int id;
    private String title;
    private String imgUrl;
    private String subTitle;
    private boolean isImportContact;
    private boolean isLast;
    private boolean isAcceptFriendRequest;
    /**
     * Starts false and is left out of equals, hashCode and toString, so two models that differ
     * only here compare equal.
     */
    private boolean isSendAddFriendRequest = false;

    /**
     * user must be non-null, since its getters are called directly. A relation value of 2 sets the
     * accept flag; 1, 0 or any other value leaves it false.
     */
    public static UserModel transform(User user, boolean isLast) {
        UserModel model = new UserModel();
        model.setId(user.getId());
        model.setImgUrl(user.getAvatarUrl());
        model.setTitle(user.getNickName());
        model.setSubTitle(user.getReason());
        model.setLast(isLast);
        //如果关系id==2就是别人请求了加你为好友 那么就认为该用户已经接受了请求
        model.setAcceptFriendRequest(user.getUserRelation() == 2 ? true : false);
        //如果是自己加人请求好友，那么该用户取默认选择值
        model.setSendAddFriendRequest(model.isSendAddFriendRequest());
        return model;
    }

    /**
     * A null or empty list yields the shared immutable empty list, so callers must not add to it.
     * Otherwise a new ArrayList keeps the input order. A null element throws NullPointerException
     * inside the single-user transform.
     */
    public static Collection<UserModel> transform(List<User> partysCollection) {
        Collection<UserModel> friendModelsCollection;

        if (partysCollection != null && !partysCollection.isEmpty()) {
            friendModelsCollection = new ArrayList<>();
            // index is the last position, so only that row gets isLast: for three users, rows 0
            // and 1 are false and row 2 is true.
            int index = partysCollection.size() - 1;
            for (int i = 0; i <= index; i++) {
                friendModelsCollection.add(transform(partysCollection.get(i), i==index));
            }
        } else {
            friendModelsCollection = Collections.emptyList();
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
     * Null-safe: two null URLs count as equal. that must not be null, since its getter is called.
     */
    public boolean imgUrlEqual(UserModel that){
        return imgUrl == null ? that.getImgUrl() == null : imgUrl.equals(that.getImgUrl());
    }

    public boolean titleEqual(UserModel that){
        return title == null ? that.getTitle() == null : title.equals(that.getTitle());
    }

    public boolean subTitlEqual(UserModel that){
        return subTitle == null ? that.getSubTitle() == null : subTitle.equals(that.getSubTitle());
    }

    /**
     * Plain boolean comparison; that must be non-null.
     */
    public boolean isImportContactEqual(UserModel that){
        return isImportContact == that.isImportContact();
    }

    public boolean isLastEqual(UserModel that){
        return isLast == that.isLast();
    }

    public boolean isAcceptFriendRequestEqual(UserModel that){
        return isAcceptFriendRequest == that.isAcceptFriendRequest();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if(obj != this){
            if(obj instanceof UserModel){
                UserModel that = (UserModel) obj;
                if(this.id != that.getId()||
                        (this.imgUrl == null ? that.getImgUrl() != null : !this.imgUrl.equals(that.getImgUrl()))
                        || (this.title == null ? that.getTitle() != null : !this.title.equals(that.getTitle())) //判断所有成员
                        || (this.subTitle == null ? that.getSubTitle() != null : !this.subTitle.equals(that.getSubTitle()))
                        || this.isImportContact != that.isImportContact()
                        || this.isLast != that.isLast()
                        || this.isAcceptFriendRequest != that.isAcceptFriendRequest()){
                    result = false;
                }
            }
            else result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the id only, which stays consistent with equals because equal models always share
        // an id. Models with one id but other differences land in the same hash bucket.
        return id;
    }
}
