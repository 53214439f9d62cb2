package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Server error payload of the envelope's "error" key, e.g. {"code": 10001, "msg": "..."}.
 */
public class Error {
    /**
     * A missing code reads as 0 and a missing msg as null.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
