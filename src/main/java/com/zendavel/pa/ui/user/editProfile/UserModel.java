package com.zendavel.pa.ui.user.editProfile;

import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.utils.ViewUtil;

/**
 * View model of the edit-profile screen. gender is already the text to show.
 */
public class UserModel {

    private String nickName;
    private String paId;
    private String intro;
    private String avatarUrl;
    private String gender;
    /**
     * Defaults to false on a bare instance. Only transform derives it from the user.
     */
    private boolean canEditPaId;

    /**
     * The PA id can be set once: a user whose is_paid flag is set cannot edit it again.
     */
    public static UserModel transform(User user) {
        // user must be non-null, since its getters are called without a check.
        UserModel model = new UserModel();
        model.setNickName(user.getNickName());
        model.setPaId(user.getPaId());
        model.setIntro(user.getIntro());
        // avatarUrl and gender have no setters, so they stay as transform set them.
        model.avatarUrl = user.getAvatarUrl();
        // Same rule as EditProfileFragment.updateGender: 1 is male, anything else female.
        model.gender = 1 == user.getGender() ? ViewUtil.getMaleStr() : ViewUtil.getFemaleStr();
        model.setCanEditPaId(!user.isPaId());
        return model;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPaId() {
        return paId;
    }

    public void setPaId(String paId) {
        this.paId = paId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public boolean isCanEditPaId() {
        return canEditPaId;
    }

    public void setCanEditPaId(boolean canEditPaId) {
        this.canEditPaId = canEditPaId;
    }
}
