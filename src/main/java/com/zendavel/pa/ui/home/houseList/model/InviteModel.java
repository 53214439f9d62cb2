/*
 * Holds one mutable boolean flag, isShowUpdate, set at construction and changeable later through
 * its setter.
 */
package com.zendavel.pa.ui.home.houseList.model;

public class InviteModel {
    private boolean isShowUpdate;

    public InviteModel(boolean isShowUpdate) {
        this.isShowUpdate = isShowUpdate;
    }

    public boolean isShowUpdate() {
        return isShowUpdate;
    }

    public void setShowUpdate(boolean showUpdate) {
        isShowUpdate = showUpdate;
    }
}
