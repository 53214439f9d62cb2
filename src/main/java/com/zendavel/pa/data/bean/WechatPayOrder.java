/*
 * Gson model of a WeChat Pay order. Every value, the timestamp included, stays a String so it is
 * passed to the SDK exactly as the server signed it, and sign covers those values.
 */
package com.zendavel.pa.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order: the values of the SDK's pay request plus the trade number that is reported
 * back after payment.
 */
public class WechatPayOrder {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * The JSON key is package, a Java keyword, so the field is named packageValue and
     * SerializedName maps it.
     */
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;
    @SerializedName("out_trade_no")
    private String outTradeNo;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
