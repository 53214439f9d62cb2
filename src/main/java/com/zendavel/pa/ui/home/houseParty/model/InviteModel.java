/*
 * Holds a single boolean, isShowCreateHouse, and bases equality and hashing on that flag alone, so
 * any two instances with the same value are equal.
 */
package com.zendavel.pa.ui.home.houseParty.model;

public class InviteModel {

    public static final String KEY_IS_SHOW_CREATE_HOUSE = "is_show_create_house";
    private boolean isShowCreateHouse;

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
     * Makes the same comparison as equals, without the type check; a null argument throws
     * NullPointerException.
     */
    public boolean isShowCreateHouseEqual(InviteModel that) {
        return isShowCreateHouse == that.isShowCreateHouse();
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEquals = true;
        if (obj == this) {
            isEquals = true;
        } else if (obj instanceof InviteModel) {
            InviteModel that = (InviteModel) obj;
            if (this.isShowCreateHouse != that.isShowCreateHouse()) {
                isEquals = false;
            }
        } else {
            isEquals = false;
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal instances hash alike and only two hash values
        // exist.
        return isShowCreateHouse ? 1 : 0;
    }
}
