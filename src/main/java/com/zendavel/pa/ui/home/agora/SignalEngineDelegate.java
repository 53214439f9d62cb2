/*
 * Wraps Agora's signalling-only API: init fetches an AgoraAPIOnlySignal for the given key and
 * registers an internal SignalEngineEventHandler, whose listener callers replace through
 * setEventHandler. The stored key is reused at login, and the remaining methods log and forward
 * channel join, leave, user-count queries and channel messages to that instance.
 */
package com.zendavel.pa.ui.home.agora;

import android.app.Application;

import com.zendavel.pa.utils.LogUtil;

import io.agora.AgoraAPIOnlySignal;

public class SignalEngineDelegate {
    private AgoraAPIOnlySignal mSignal;
    private SignalEngineEventHandler mEventHandler;
    private String agoraKey;

    public SignalEngineDelegate(Application app, String agoraKey) {
        this.agoraKey = agoraKey;
        init(app, agoraKey);
    }

    private void init(Application app, String agoraKey) {
        mEventHandler = new SignalEngineEventHandler();
        mSignal = AgoraAPIOnlySignal.getInstance(app, agoraKey);
        // From here on, signalling callbacks reach whatever listener was last given to
        // setEventHandler through this handler.
        mSignal.callbackSet(mEventHandler);
    }

    public void setEventHandler(SignalEngineEventHandler.EventHandler eventHandler) {
        mEventHandler.setEventHandler(eventHandler);
    }

    public void login(long userId, String token) {
        LogUtil.i(String.format("SignalEngineDelegate login, userId = %d",userId));
        // The numeric id is sent as its decimal string, for example 42L becomes "42"; the 0 and
        // the empty string are passed through as fixed values.
        mSignal.login(agoraKey, String.valueOf(userId), token, 0, "");
    }

    public void logout() {
        LogUtil.i("SignalEngineDelegate logout");
        mSignal.logout();
    }

    public boolean isOnline() {
        // The SDK reports status as an int; only exactly 1 counts as online, and any other value
        // gives false.
        boolean ret = (1 == mSignal.isOnline());
        LogUtil.i("SignalEngineDelegate isOnline, return %b", ret);
        return ret;
    }

    public void joinChannel(String channelId) {
        LogUtil.i("SignalEngineDelegate joinChannel, channelId = %s", channelId);
        mSignal.channelJoin(channelId);
    }

    public void leaveChannle(String channelId) {
        LogUtil.i("SignalEngineDelegate leaveChannle, channelId = %s"
                , channelId);
        mSignal.channelLeave(channelId);
    }

    public void queryUserNum(String channelId) {
        LogUtil.i("SignalEngineDelegate queryUserNum, channelId = %s", channelId);
        mSignal.channelQueryUserNum(channelId);
    }

    public void messageChannelSend(String channelID, String msg, String msgID){
        mSignal.messageChannelSend(channelID,msg,msgID);
    }

}
