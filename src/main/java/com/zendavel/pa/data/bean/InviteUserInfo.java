/*
 * Holds common_contact as a String, which Gson fills from JSON; only a getter exposes it, and the
 * class is Serializable.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteUserInfo implements Serializable {

    /**
     * 自己与对方的共同好友数量
     */
    @SerializedName("common_contact")
    private String commonContact;

    public String getCommonContact() {
        return commonContact;
    }
}
