/*
 * Relays eleven signalling SDK callbacks to one EventHandler: login success and failure, logout,
 * reconnecting, channel join and join failure, a member joining or leaving, the member list, the
 * member count and channel messages. Each override passes its arguments on unchanged after a null
 * check, so when no handler is set, or null has been set, the callback is dropped.
 */
package com.zendavel.pa.ui.home.agora;

import io.agora.AgoraAPI;

import javax.inject.Inject;

/**
 * Receives the signalling SDK callbacks and forwards them to one EventHandler (AgoraService).
 * Callbacks arriving before an EventHandler is set are dropped.
 */
public class SignalEngineEventHandler extends AgoraAPI.CallBack {

    /**
     * Mirrors only the callbacks this class overrides; any other AgoraAPI.CallBack method keeps
     * the superclass behaviour.
     */
    public interface EventHandler {
        void onLoginSuccess(int uid, int fd);

        void onLoginFailed(int ecode);

        void onLogout(int ecode);

        void onReconnecting(int nretry);

        void onChannelJoined(String channelId);

        void onChannelJoinFailed(String channelID, int ecode);

        void onChannelUserJoined(String account, int uid);

        void onChannelUserLeaved(String account, int uid);

        void onChannelUserList(String[] accounts, int[] uids);

        void onChannelQueryUserNumResult(String channelID, int ecode, int num);

        void onMessageChannelReceive(String channelID, String account, int uid, String msg);
    }

    /**
     * One listener at a time; setEventHandler replaces any earlier one, and setting null detaches
     * it.
     */
    private EventHandler mEventHandler;

    @Inject
    public SignalEngineEventHandler() {
    }

    public void setEventHandler(EventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    @Override
    public void onLoginSuccess(int uid, int fd) {
        if (mEventHandler != null)
            mEventHandler.onLoginSuccess(uid, fd);
    }

    @Override
    public void onLoginFailed(int ecode) {
        if (mEventHandler != null)
            mEventHandler.onLoginFailed(ecode);
    }

    @Override
    public void onLogout(int ecode) {
        if (mEventHandler != null)
            mEventHandler.onLogout(ecode);
    }

    @Override
    public void onReconnecting(int nretry) {
        if (mEventHandler != null)
            mEventHandler.onReconnecting(nretry);
    }

    @Override
    public void onChannelJoined(String channelID) {
        if (mEventHandler != null)
            mEventHandler.onChannelJoined(channelID);
    }

    @Override
    public void onChannelJoinFailed(String channelID, int ecode) {
        if (mEventHandler != null)
            mEventHandler.onChannelJoinFailed(channelID, ecode);
    }

    @Override
    public void onChannelUserJoined(String account, int uid) {
        if (mEventHandler != null)
            mEventHandler.onChannelUserJoined(account, uid);
    }

    @Override
    public void onChannelUserLeaved(String account, int uid) {
        if (mEventHandler != null)
            mEventHandler.onChannelUserLeaved(account, uid);
    }

    /**
     * The accounts and uids arrays are handed on as the SDK delivers them, without copying.
     */
    @Override
    public void onChannelUserList(String[] accounts, int[] uids) {
        if (mEventHandler != null)
            mEventHandler.onChannelUserList(accounts, uids);
    }

    @Override
    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
        if (mEventHandler != null)
            mEventHandler.onChannelQueryUserNumResult(channelID, ecode, num);
    }

    @Override
    public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
        if (mEventHandler != null)
            mEventHandler.onMessageChannelReceive(channelID, account, uid, msg);
    }
}
