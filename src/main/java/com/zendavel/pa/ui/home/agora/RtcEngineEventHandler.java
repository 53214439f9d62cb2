/*
 * Relays five RTC engine callbacks to one EventHandler set through setEventHandler: channel join,
 * a remote user joining or going offline, the first decoded remote video frame, and network
 * quality. Each override checks for a null handler first, so callbacks that arrive before a
 * handler is set, or after null is set, do nothing.
 */
package com.zendavel.pa.ui.home.agora;

import io.agora.rtc.IRtcEngineEventHandler;

import javax.inject.Inject;

/**
 * Receives the RTC SDK callbacks and forwards them to one EventHandler (AgoraService). Callbacks
 * arriving before an EventHandler is set are dropped.
 */
public class RtcEngineEventHandler extends IRtcEngineEventHandler {

    public interface EventHandler {
        void onJoinChannelSuccess(String channelId, int uid, int elapsed);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onNetworkQuality(int uid, int txQuality, int rxQuality);
    }

    /**
     * One listener at a time; each setEventHandler call replaces the previous one.
     */
    private EventHandler mEventHandler;

    @Inject
    public RtcEngineEventHandler() {
    }

    public void setEventHandler(EventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (mEventHandler != null)
            mEventHandler.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (mEventHandler != null)
            mEventHandler.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (mEventHandler != null)
            mEventHandler.onUserOffline(uid, reason);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        if (mEventHandler != null)
            mEventHandler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        if (mEventHandler != null)
            mEventHandler.onNetworkQuality(uid, txQuality, rxQuality);
    }
}
