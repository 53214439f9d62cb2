/*
 * Carries an app-wide notification: an operation code that picks one of five show or close
 * actions, plus at most one payload set at construction. The message, invite id and push flag are
 * each set by a separate constructor, so the fields a constructor skips stay at the Java defaults
 * of null, 0 or false. Receivers test the code with the is* predicates and then read the payload
 * that fits it.
 */
package com.zendavel.pa.event;

import com.zendavel.pa.core.rongYun.InstMessage;

public class GlobalEvent {

    /**
     * 显示普通消息
     */
    public static final int OPERATE_GLOBAL_SHOW_NROMAL_MESSAGE = 1;
    /**
     * 显示“发送好友请求”消息
     */
    public static final int OPERATE_GLOBAL_SHOW_FRIEND_REQUEST = 2;
    /**
     * 显示“通过好友请求”消息
     */
    public static final int OPERATE_GLOBAL_SHOW_ADD_FRIEND_REQUEST = 3;
    /**
     * 显示上线
     */
    public static final int OPERATE_GLOBAL_SHOW_ONLINE_NOTIFICATION_TIP = 4;
    /**
     * 隐藏popuwindow
     */
    public static final int OPERATE_GLOBAL_CLOSE_POPUPWINDOW = 5;
    private int operate;// 操作代码
    private InstMessage data;// 消息
    private int inviteId;// 邀请id
    private boolean isPush;// 是否推送

    /**
     * Leaves data null, inviteId 0 and isPush false.
     */
    public GlobalEvent(int operate) {
        this.operate = operate;
    }

    public GlobalEvent(int operate, boolean isPush) {
        this.operate = operate;
        this.isPush = isPush;
    }

    public GlobalEvent(int operate, InstMessage data) {
        this.operate = operate;
        this.data = data;
    }

    /**
     * With an int second argument Java picks this overload over the boolean one, so new
     * GlobalEvent(op, 7) sets inviteId to 7 and leaves isPush false.
     */
    public GlobalEvent(int operate, int inviteId) {
        this.operate = operate;
        this.inviteId = inviteId;
    }

    public boolean isShowNormalMessage() {
        return OPERATE_GLOBAL_SHOW_NROMAL_MESSAGE == operate;
    }

    public boolean isShowFriendRequest() {
        return OPERATE_GLOBAL_SHOW_FRIEND_REQUEST == operate;
    }

    public boolean isShowAddFriendRequest() {
        return OPERATE_GLOBAL_SHOW_ADD_FRIEND_REQUEST == operate;
    }

    public boolean isShowOnlineNotificationTip() {
        return OPERATE_GLOBAL_SHOW_ONLINE_NOTIFICATION_TIP == operate;
    }

    public boolean isClosePopuWindow() {
        return OPERATE_GLOBAL_CLOSE_POPUPWINDOW == operate;
    }

    public InstMessage getData() {
        return data;
    }

    public void setData(InstMessage data) {
        this.data = data;
    }

    public int getInviteId() {
        return inviteId;
    }

    public boolean isPush() {
        return isPush;
    }
}
