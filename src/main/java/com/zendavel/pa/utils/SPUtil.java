package com.zendavel.pa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.data.bean.User;

/**
 * App preferences in one SharedPreferences file: the signed-in user's data (cleared on logout)
 * and the one-time tip flags (kept across logins).
 */
public class SPUtil {
    private static final String SP_NAME = "pa_preferences";

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_IS_CONTACT = "is_contact";
    private static final String KEY_IS_BIND_WECHAT = "is_bind_wechat";
    private static final String KEY_IS_BIND_WEIBO = "is_bind_weibo";
    private static final String KEY_RONG_TOKEN_SHA1 = "rong_token_sha1";
    private static final String KEY_CONTACTS_MD5 = "contacts_md5";
    private static final String KEY_FRIEND_ADD_REQUEST_COUNT = "friend_add_request_count";

    private static final String KEY_SHOWN_GAME_WORD_TIP_OTHER = "shown_game_word_tip_other";
    private static final String KEY_SHOWN_GAME_WORD_TIP_OWN = "shown_game_word_tip_own";
    private static final String KEY_SHOW_NEARBY_PARTY_ENTER_TIP = "show_nearby_party_enter_tip";
    private static final String KEY_SHOW_NEARBY_PARTY_GROUP_TIP = "show_nearby_party_group_tip";
    private static final String KEY_SHOW_NEARBY_PARTY_TIP = "show_nearby_party_tip";
    private static final String KEY_SHOW_INVITE_FRIEND_ANIM = "show_invite_friend_anim";

    /**
     * volatile so a thread that sees sInstance set also sees the finished object.
     */
    private static volatile SPUtil sInstance;

    private SPUtil() {
    }

    private SharedPreferences sp() {
        // Looked up on each call; Android keeps SharedPreferences per name in memory, so the file
        // is not read again.
        return PaApp.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists.
     */
    public static SPUtil getInstance() {
        if (sInstance == null) {
            synchronized (SPUtil.class) {
                if (sInstance == null) {
                    sInstance = new SPUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Stores the signed-in user: id, the contact-sync flag (is_import_contact) and the two
     * third-party bind flags (1 = bound).
     */
    public void setUserInfo(User user) {
        // A null user throws. apply() writes the file in the background, but the new values are
        // readable at once.
        sp().edit()
                .putInt(KEY_USER_ID, user.getId())
                .putBoolean(KEY_IS_CONTACT, user.isImportContact())
                .putBoolean(KEY_IS_BIND_WECHAT, user.getIsBindWechat() == 1)
                .putBoolean(KEY_IS_BIND_WEIBO, user.getIsBindWeibo() == 1)
                .apply();
    }

    /**
     * Removes everything that belongs to the signed-in user; the tip flags stay.
     */
    public void clearUserInfo() {
        // All keys go in one edit and one apply. The tip and animation keys are not listed, so
        // they survive logout.
        sp().edit()
                .remove(KEY_USER_ID)
                .remove(KEY_IS_CONTACT)
                .remove(KEY_IS_BIND_WECHAT)
                .remove(KEY_IS_BIND_WEIBO)
                .remove(KEY_RONG_TOKEN_SHA1)
                .remove(KEY_CONTACTS_MD5)
                .remove(KEY_FRIEND_ADD_REQUEST_COUNT)
                .apply();
    }

    /**
     * 0 when nobody is signed in.
     */
    public int getUserId() {
        return sp().getInt(KEY_USER_ID, 0);
    }

    /**
     * Never null: "" when no hash is stored, so the caller's equals() cannot throw.
     */
    public String getRongTokenSHA1() {
        return sp().getString(KEY_RONG_TOKEN_SHA1, "");
    }

    public void setRongTokenSHA1(String sha1) {
        // A null sha1 removes the key, as SharedPreferences does for putString with null.
        sp().edit().putString(KEY_RONG_TOKEN_SHA1, sha1).apply();
    }

    public boolean isContact() {
        return sp().getBoolean(KEY_IS_CONTACT, false);
    }

    public String getContactsMD5() {
        // Removed on logout together with the user's other keys.
        return sp().getString(KEY_CONTACTS_MD5, "");
    }

    public void setContactsMD5(String md5) {
        sp().edit().putString(KEY_CONTACTS_MD5, md5).apply();
    }

    public int getFriendAddRequestCount() {
        // Removed on logout, so a new sign-in starts from 0.
        return sp().getInt(KEY_FRIEND_ADD_REQUEST_COUNT, 0);
    }

    public void setFriendAddRequestCount(int count) {
        sp().edit().putInt(KEY_FRIEND_ADD_REQUEST_COUNT, count).apply();
    }

    public boolean getIsBindWechat() {
        return sp().getBoolean(KEY_IS_BIND_WECHAT, false);
    }

    public void setIsBindWechat(boolean isBind) {
        sp().edit().putBoolean(KEY_IS_BIND_WECHAT, isBind).apply();
    }

    public boolean getIsBindWeibo() {
        return sp().getBoolean(KEY_IS_BIND_WEIBO, false);
    }

    public void setIsBindWeibo(boolean isBind) {
        sp().edit().putBoolean(KEY_IS_BIND_WEIBO, isBind).apply();
    }

    /**
     * True once the user has closed the game-word tip on another member's tile.
     */
    public boolean isSHowGameWordTipOther() {
        // Default false; only setShownGameWordTipOther changes it, and logout leaves it set.
        return sp().getBoolean(KEY_SHOWN_GAME_WORD_TIP_OTHER, false);
    }

    public void setShownGameWordTipOther() {
        // Only ever writes true; nothing in this class turns the tip back on.
        sp().edit().putBoolean(KEY_SHOWN_GAME_WORD_TIP_OTHER, true).apply();
    }

    /**
     * True once the user has closed the game-word tip on the own tile.
     */
    public boolean isShowGameWordTipOwn() {
        return sp().getBoolean(KEY_SHOWN_GAME_WORD_TIP_OWN, false);
    }

    public void setShownGameWordTipOwn() {
        sp().edit().putBoolean(KEY_SHOWN_GAME_WORD_TIP_OWN, true).apply();
    }

    /**
     * Off until the group-list tip is closed, which turns it on for one showing.
     */
    public boolean isShowNearbyPartyEnterTip() {
        return sp().getBoolean(KEY_SHOW_NEARBY_PARTY_ENTER_TIP, false);
    }

    public void setShowNearbyPartyEnterTip(boolean show) {
        // Takes both values, unlike the other tip setters, so the tip can be armed and then turned
        // off after one showing.
        sp().edit().putBoolean(KEY_SHOW_NEARBY_PARTY_ENTER_TIP, show).apply();
    }

    /**
     * Shown until closed once.
     */
    public boolean isShowNearbyPartyGroupTip() {
        // Default true, unlike the game-word flags: the stored value means "still to show".
        return sp().getBoolean(KEY_SHOW_NEARBY_PARTY_GROUP_TIP, true);
    }

    public void setShowNearbyPartyGroupTip() {
        sp().edit().putBoolean(KEY_SHOW_NEARBY_PARTY_GROUP_TIP, false).apply();
    }

    /**
     * Shown until closed once.
     */
    public boolean isShowNearbyPartyTip() {
        return sp().getBoolean(KEY_SHOW_NEARBY_PARTY_TIP, true);
    }

    public void setNearbyPartyTip() {
        // Writes false; nothing in this class sets it back to true.
        sp().edit().putBoolean(KEY_SHOW_NEARBY_PARTY_TIP, false).apply();
    }

    public void setShowInviteFriendAnim(boolean show) {
        // Not in clearUserInfo, so the value stays across logout.
        sp().edit().putBoolean(KEY_SHOW_INVITE_FRIEND_ANIM, show).apply();
    }
}
