/*
 * Carries a profile-edit notification as an integer operation code plus an optional gender value;
 * a receiver checks the code with isEditUpdateGender before reading the gender.
 */
package com.zendavel.pa.event;

public class EditProfileEvent {
    public static final int OPERATE_EDIT_UPDATE_GENDER = 1;
    
    /**
     * Starts at -1, which equals no OPERATE_ constant, though every constructor replaces it.
     */
    private int operate = -1;

    private int gender;

    public EditProfileEvent(int operate) {
        this.operate = operate;
    }

    public EditProfileEvent(int operate, int gender) {
        this.operate = operate;
        this.gender = gender;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * 是否是“修改性别”明细项被点击。
     */
    public boolean isEditUpdateGender() {
        return operate == OPERATE_EDIT_UPDATE_GENDER;
    }
}
