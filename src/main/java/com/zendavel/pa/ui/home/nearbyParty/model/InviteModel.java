/*
 * Holds one flag for whether a create-room option is shown, and equality depends on that flag
 * alone.
 */
package com.zendavel.pa.ui.home.nearbyParty.model;

public class InviteModel {
    public static final String KEY_IS_SHOW_CREATE_HOUSE = "is_show_create_house";

    private boolean isShowCreateHouse ;//是否显示创建房间

    public InviteModel(boolean isShowCreateHouse) {
        this.isShowCreateHouse = isShowCreateHouse;
    }

    public boolean isShowCreateHouse() {
        return isShowCreateHouse;
    }

    public void setShowCreateHouse(boolean showCreateHouse) {
        isShowCreateHouse = showCreateHouse;
    }

    /**
     * Same test as equals but without the identity or type checks, so a null argument throws.
     */
    public boolean isShowCreateHouseEqual(InviteModel that){
            return this.isShowCreateHouse == that.isShowCreateHouse();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }else if (obj instanceof InviteModel) {
            InviteModel that = (InviteModel) obj;
            return this.isShowCreateHouse == that.isShowCreateHouse();
        }else {
            return false;
        }
    }
}
