// Stand-in for the Agora RTC SDK: in-process channels, no media.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channels are kept in a static registry of the engines that joined them, so several engines in
 * one process see each other. Callbacks are posted to the main thread, in call order. There is no
 * audio or video: a remote user's "first frame" is reported when a member with video enabled is
 * met in the channel; views are plain SurfaceViews.
 */
public class RtcEngine {
    /** Error code of joinChannel while already in a channel. */
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    /** onUserOffline reason: the user left. */
    private static final int USER_OFFLINE_QUIT = 0;

    /** Channel name to the engines in it, in join order. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private final IRtcEngineEventHandler mHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mVideoEnabled;
    private String mChannel;
    private int mUid;
    private long mJoinTime;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * This stub ignores the profile, role, log, preview, canvas and stream settings and only
     * returns 0, unlike the SDK, which applies them.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setClientRole(int role, String permissionKey) {
        return 0;
    }

    public int enableVideo() {
        mVideoEnabled = true;
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    /**
     * The joiner hears onJoinChannelSuccess, then onUserJoined (and the first frame) for every
     * member already there; those members hear the same about the joiner.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (mChannel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            mChannel = channelName;
            // A uid of 0 stays 0 here, while the SDK assigns one. Two engines that join with 0
            // would share it.
            mUid = optionalUid;
            mJoinTime = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            final String channel = channelName;
            final int uid = mUid;
            post(() -> mHandler.onJoinChannelSuccess(channel, uid, 0));
            for (RtcEngine other : members) {
                meet(other);
                other.meet(this);
            }
            members.add(this);
        }
        return 0;
    }

    /**
     * The other members hear onUserOffline.
     */
    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (mChannel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(mChannel);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(mChannel);
            }
            final int uid = mUid;
            for (RtcEngine other : members) {
                other.post(() -> other.mHandler.onUserOffline(uid, USER_OFFLINE_QUIT));
            }
            mChannel = null;
        }
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setupLocalVideo(io.agora.rtc.video.VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(io.agora.rtc.video.VideoCanvas remote) {
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /** Tells this engine's handler that the member remote is in its channel. */
    private void meet(RtcEngine remote) {
        final int uid = remote.mUid;
        final int elapsed = (int) (SystemClock.elapsedRealtime() - mJoinTime);
        post(() -> mHandler.onUserJoined(uid, elapsed));
        if (remote.mVideoEnabled) {
            // No frames exist, so no size is known.
            post(() -> mHandler.onFirstRemoteVideoDecoded(uid, 0, 0, elapsed));
        }
    }

    private void post(Runnable callback) {
        mMainHandler.post(callback);
    }
}
