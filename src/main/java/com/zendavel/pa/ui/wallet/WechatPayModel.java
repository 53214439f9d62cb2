/*
 * Copies a WechatPayOrder's payment request values into a model that no code here changes
 * afterwards. transform sets all eight fields in one pass, and callers read them only through the
 * getters.
 */
package com.zendavel.pa.ui.wallet;

import com.zendavel.pa.data.bean.WechatPayOrder;

/**
 * The values of a WeChat Pay request, plus the trade number reported back once WeChat says paid.
 */
public class WechatPayModel {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String outTradeNo;

    /**
     * Copies each value as is, with no checks. A null order throws NullPointerException at the
     * first getter. Null values in the order stay null in the model.
     */
    public static WechatPayModel transform(WechatPayOrder order) {
        WechatPayModel model = new WechatPayModel();
        model.appId = order.getAppId();
        model.partnerId = order.getPartnerId();
        model.prepayId = order.getPrepayId();
        model.packageValue = order.getPackageValue();
        model.nonceStr = order.getNonceStr();
        model.timeStamp = order.getTimeStamp();
        model.sign = order.getSign();
        model.outTradeNo = order.getOutTradeNo();
        return model;
    }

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
