/*
 * Converts User beans into list entries for people, each holding an id, image, title, subtitle and
 * several flags. The list form marks only the final entry as last, and the accept-friend-request
 * flag is derived from the user's relation code. equals compares the id, image, title and
 * subtitle, plus the import-contact, last and accept-request flags. isSendAddFriendRequest is not
 * compared, and hashCode uses the id alone, so equal entries share a hash.
 */
package com.zendavel.pa.ui.home.houseParty.model;

import com.zendavel.pa.data.bean.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UserModel {

    /**
     * String keys, one per compared field other than id; nothing in this class reads them.
     */
    public static final String KEY_IMG_URL = "img_Url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_IS_IMPORT_CONTACT = "is_import_contact";
    public static final String KEY_IS_LAST = "is_last";
    public static final String KEY_IS_ACCEPT_FRIEND_REQUEST = "is_accept_friend_request";

    private int id;
    private String imgUrl;
    private String title;
    private String subTitle;
    /**
     * transform never sets this field, so converted entries keep false until setImportContact is
     * called.
     */
    private boolean isImportContact;
    private boolean isLast;
    private boolean isAcceptFriendRequest;
    /**
     * Starts false; changing it does not affect equals or hashCode.
     */
    private boolean isSendAddFriendRequest = false;

    /**
     * The title comes from the nickname and the subtitle from the user's reason. A null user
     * throws NullPointerException.
     */
    public static UserModel transform(User user, boolean isLast) {
        UserModel userModel = new UserModel();
        userModel.setId(user.getId());
        userModel.setImgUrl(user.getAvatarUrl());
        userModel.setTitle(user.getNickName());
        userModel.setSubTitle(user.getReason());
        userModel.setLast(isLast);
        // Only a relation code of exactly 2 sets the accept flag; any other code, such as 0 or 1,
        // gives false.
        userModel.setAcceptFriendRequest(user.getUserRelation() == 2);
        userModel.setSendAddFriendRequest(userModel.isSendAddFriendRequest());
        return  userModel;
    }

    public static Collection<UserModel> transform(List<User> partysCollection) {
        Collection<UserModel> friendModelsCollection;

        // A null or empty input returns the immutable Collections.emptyList(). Otherwise the
        // result is a new ArrayList in list order.
        if (partysCollection != null && !partysCollection.isEmpty()) {
            friendModelsCollection = new ArrayList<>();
            // For two users end is 1, so the first gets isLast false and the second gets true. A
            // one-user list marks its only entry last.
            int end = partysCollection.size() - 1;
            for (int i = 0; i <= end; i ++) {
                friendModelsCollection.add(transform(partysCollection.get(i), i == end));
            }
        } else {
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

    public void setSubTitle(String subTtile) {
        this.subTitle = subTtile;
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
        return "UserModel{" + "id=" + id + ", title='" + title + '\'' + ", imgUrl='" + imgUrl + '\''
                + ", subTitle='" + subTitle + '\'' + ", isImportContact=" + isImportContact
                + ", isLast=" + isLast + ", isAcceptFriendRequest=" + isAcceptFriendRequest + '}';
    }

    /**
     * Each of these compares a single field exactly as equals does; a null argument throws
     * NullPointerException.
     */
    public boolean imgUrlEqual(UserModel that) {
        return imgUrl == null ? that.getImgUrl() == null : imgUrl.equals(that.getImgUrl());
    }

    public boolean titleEqual(UserModel that) {
        return title == null ? that.getTitle() == null : title.equals(that.getTitle());
    }

    public boolean subTitlEqual(UserModel that) {
        return subTitle == null ? that.getSubTitle() == null : subTitle.equals(that.getSubTitle());
    }

    public boolean isImportContactEqual(UserModel that) {
        return isImportContact == that.isImportContact();
    }

    public boolean isLastEqual(UserModel that) {
        return isLast == that.isLast();
    }

    public boolean isAcceptFriendRequestEqual(UserModel that) {
        return isAcceptFriendRequest == that.isAcceptFriendRequest();
    }

    public boolean isSendAddFriendRequest() {
        return isSendAddFriendRequest;
    }

    public void setSendAddFriendRequest(boolean sendAddFriendRequest) {
        isSendAddFriendRequest = sendAddFriendRequest;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = true;
        if (obj == this) {
            isEquals = true;
        } else if (obj instanceof UserModel) {
            UserModel that = (UserModel) obj;
            // Fields are compared in order, and the first mismatch ends the check. All seven must
            // match for the result to be true.
            if( this.id != that.getId()
                    || (this.imgUrl == null ? that.getImgUrl() != null : !this.imgUrl.equals(that.getImgUrl()))
                    || (this.title == null ? that.getTitle() != null : !this.title.equals(that.getTitle()))
                    || (this.subTitle == null ? that.getSubTitle() != null : !this.subTitle.equals(that.getSubTitle()))
                    || this.isImportContact != that.isImportContact() || this.isLast != that.isLast()
                    || this.isAcceptFriendRequest != that.isAcceptFriendRequest()) {
                isEquals = false;
            }
        } else {
            isEquals = false;
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Hashing on id alone stays consistent with equals, since equal entries must share an id.
        return id;
    }
}
