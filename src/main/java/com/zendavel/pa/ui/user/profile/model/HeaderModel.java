package com.zendavel.pa.ui.user.profile.model;

import com.zendavel.pa.data.bean.Profile;
import com.zendavel.pa.data.bean.User;

/**
 * Header row of the profile list: the signed-in user and the number of friends.
 */
public class HeaderModel {

    /**
     * Only transform fills these, and there are no setters, so a model does not change once built.
     * The strings are kept as the user returns them.
     */
    private String avatarUrl;
    private String nickName;
    private String paId;
    private int friendCount;

    /**
     * The profile's user must be non-null.
     */
    public static HeaderModel transform(Profile profile) {
        // A null profile or a null user throws NullPointerException on the first getter.
        User user = profile.getUser();
        HeaderModel model = new HeaderModel();
        model.avatarUrl = user.getAvatarUrl();
        model.nickName = user.getNickName();
        model.paId = user.getPaId();
        model.friendCount = profile.getFriendCount();
        return model;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPaId() {
        return paId;
    }

    public int getFriendCount() {
        return friendCount;
    }
}
