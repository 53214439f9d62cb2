/*
 * Carries a welcome-screen action as an operation code: three menu login choices use codes 1 to 3,
 * and code 4 marks receipt of the wechat login code, which travels as a string in wechatCode.
 */
package com.zendavel.pa.event;

public class WelcomeEvent {
    public static final int OPERATE_MENU_LOGIN_MOBILE = 1;
    public static final int OPERATE_MENU_LOGIN_WEIBO = 2;
    public static final int OPERATE_MENU_LOGIN_WECHAT = 3;
    public static final int OPERATE_LOGIN_WECHAT = 4;

    private int operate = -1;
    private String wechatCode;

    public WelcomeEvent(int operate) {
        this.operate = operate;
    }

    /**
     * Only this constructor fills wechatCode; the one-argument form leaves it null, so a code 4
     * event needs this constructor or setWechatCode before getWechatCode returns a value.
     */
    public WelcomeEvent(int operate, String wechatCode) {
        this.operate = operate;
        this.wechatCode = wechatCode;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    /**
     * 是否是首页手机登陆菜单被点击。
     */
    public boolean isMenuLoginMobile() {
        return OPERATE_MENU_LOGIN_MOBILE == operate;
    }

    /**
     * 是否是首页微博登陆菜单被点击。
     */
    public boolean isMenuLoginWeibo() {
        return OPERATE_MENU_LOGIN_WEIBO == operate;
    }

    /**
     * 是否是首页微信登陆菜单被点击。
     */
    public boolean isMenuLoginWechat() {
        return OPERATE_MENU_LOGIN_WECHAT == operate;
    }

    /**
     * 是否是微信code收到。
     */
    public boolean isLoginWechat() {
        return OPERATE_LOGIN_WECHAT == operate;
    }

}
