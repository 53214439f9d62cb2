/*
 * Represents one person as returned by ApiService calls such as checkLogin, verifySmsCode,
 * getUserInfo and loginWechat, and as the entries of Profile's lists. Gson fills each field from
 * the JSON key in its annotation, so a key absent from the reply leaves numbers at 0, flags false
 * and strings null. The setters let callers change values after parsing. Fields are declared in
 * two groups around toString and the first accessors, which has no effect on Gson or on behaviour.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Numeric id; ApiService calls such as getBasicInfo, poke and sendGift take it as an int,
     * while others like getHouseUserRelate and deleteFriend take user ids as Strings, so callers
     * convert.
     */
    @SerializedName("id")
    private int id;
    /**
     * The key paid fills this String, while is_paid fills the separate boolean isPaId; both are
     * set through methods named setPaId, told apart only by argument type.
     */
    @SerializedName("paid")
    private String paId;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("gender")
    private int gender;
    @SerializedName("intro")
    private String intro;
    @SerializedName("is_new_user")
    private boolean isNewUser;
    /**
     * Same key and int type as the temp_third_id field that verifySmsCodeThird sends.
     */
    @SerializedName("temp_third_id")
    private int tempThirdId;
    @SerializedName("is_import_contact")
    private boolean isImportContact;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("user_relation")
    private int userRelation;
    @SerializedName("reason")
    private String reason;

    /**
     * Lists every field on one line for logging; String fields are wrapped in quotes, so a null
     * intro prints as intro='null'.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", paId='" + paId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", gender=" + gender +
                ", intro='" + intro + '\'' +
                ", isNewUser=" + isNewUser +
                ", tempThirdId=" + tempThirdId +
                ", isImportContact=" + isImportContact +
                ", mobile='" + mobile + '\'' +
                ", userRelation=" + userRelation +
                ", reason='" + reason + '\'' +
                ", dynamic='" + dynamic + '\'' +
                ", isPaId=" + isPaId +
                ", isContact=" + isContact +
                ", isBindWechat=" + isBindWechat +
                ", isBindWeibo=" + isBindWeibo +
                ", commonFriends='" + commonFriends + '\'' +
                ", location='" + location + '\'' +
                ", giftCount=" + giftCount +
                ", isInvisible=" + isInvisible +
                ", isPush=" + isPush +
                ", isHint=" + isHint +
                '}';
    }

    public boolean isHint() {
        return isHint;
    }

    public void setHint(boolean hint) {
        isHint = hint;
    }

    /**
     * Both is_push and is_invisible are parsed as booleans, but setOnlineNotice and setVisible in
     * ApiService send push and invisible as ints, so callers convert before calling them.
     */
    @SerializedName("is_push")
    private boolean isPush;
    @SerializedName("dynamic")
    private String dynamic;

    @SerializedName("is_paid")
    private boolean isPaId;
    @SerializedName("is_contact")
    private boolean isContact;
    /**
     * Unlike the other is_ keys, both binding flags are ints, and their accessors are
     * getIsBindWechat and getIsBindWeibo rather than isX methods.
     */
    @SerializedName("is_bind_wechat")
    private int isBindWechat;
    @SerializedName("is_bind_weibo")
    private int isBindWeibo;
    /**
     * Kept as a String, like commonFriend in UserRelation and commonContact in InviteUserInfo.
     */
    @SerializedName("common_friends")
    private String commonFriends;
    @SerializedName("location")
    private String location;
    @SerializedName("gift_count")
    private int giftCount;

    @SerializedName("is_invisible")
    private boolean isInvisible;
    @SerializedName("is_hint")
    private boolean isHint;

    public boolean isInvisible() {
        return isInvisible;
    }

    public void setInvisible(boolean invisible) {
        isInvisible = invisible;
    }


    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    /**
     * No-argument constructor, which Gson uses when it builds a User, so every field starts at its
     * Java default before the reply is read.
     */
    public User() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaId() {
        return paId;
    }

    public void setPaId(String paId) {
        this.paId = paId;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public int getTempThirdId() {
        return tempThirdId;
    }

    public void setTempThirdId(int tempThirdId) {
        this.tempThirdId = tempThirdId;
    }

    public boolean isImportContact() {
        return isImportContact;
    }

    public void setImportContact(boolean importContact) {
        isImportContact = importContact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserRelation() {
        return userRelation;
    }

    public void setUserRelation(int userRelation) {
        this.userRelation = userRelation;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isPaId() {
        return isPaId;
    }

    /**
     * Overload of setPaId(String), chosen by argument type: setPaId(true) writes isPaId,
     * setPaId("abc") writes paId, a Boolean object unboxes to this one, and setPaId(null) resolves
     * to the String version.
     */
    public void setPaId(boolean paId) {
        isPaId = paId;
    }

    public boolean isContact() {
        return isContact;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public int getIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(int isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public int getIsBindWeibo() {
        return isBindWeibo;
    }

    public void setIsBindWeibo(int isBindWeibo) {
        this.isBindWeibo = isBindWeibo;
    }

    public String getCommonFriends() {
        return commonFriends;
    }

    public void setCommonFriends(String commonFriends) {
        this.commonFriends = commonFriends;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getDynamic() {
        return dynamic;
    }

    public void setDynamic(String dynamic) {
        this.dynamic = dynamic;
    }
}
