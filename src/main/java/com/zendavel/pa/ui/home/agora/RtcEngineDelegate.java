/*
 * Wraps one Agora RtcEngine and one YUV enhancer for a live-broadcast video session, configuring
 * both in the constructor. Engine events go to an internal RtcEngineEventHandler whose listener is
 * replaced through setEventHandler. Channel join data comes from a HouseModel, and video views are
 * created per user id and bound to the engine. The preview calls also drive the enhancer:
 * startPreview starts its pre-processing and stopPreview stops it, keeping the two in step.
 */
package com.zendavel.pa.ui.home.agora;

import android.app.Application;
import android.os.Environment;
import android.view.SurfaceView;

import com.zendavel.pa.ui.home.agora.model.HouseModel;
import com.zendavel.pa.utils.LogUtil;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.videoprp.AgoraYuvEnhancer;

import java.io.File;

public class RtcEngineDelegate {
    private RtcEngine mRtcEngine;
    private RtcEngineEventHandler mEventHandler;
    /**
     * Lightening and smoothing strengths applied to the enhancer in init; they are public and
     * mutable but read only there, so changing them affects delegates built afterwards, not an
     * existing one.
     */
    public static float PRP_DEFAULT_LIGHTNESS = 0.7F;
    public static float PRP_DEFAULT_SMOOTHNESS = 0.7F;

    private Application context;
    private AgoraYuvEnhancer mVideoEnhancer = null;

    public RtcEngineDelegate(Application app, String agoraKey) {
        context = app;

        init(app, agoraKey);
    }

    private void init(Application app, String agoraKey) {
        // The handler must exist before RtcEngine.create so the engine is given it;
        // setEventHandler later only changes the listener inside this same handler object.
        mEventHandler = new RtcEngineEventHandler();
        mRtcEngine = RtcEngine.create(app, agoraKey, mEventHandler);
        mRtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.setVideoProfile(20, true);
        // Broadcaster role, so under the live-broadcasting profile set above this client publishes
        // its own audio and video rather than only watching.
        mRtcEngine.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER, "");
        mRtcEngine.enableVideo();
        // The log goes to <external storage root>/<package name>/agora-rtc.log, built by plain
        // string concatenation.
        mRtcEngine.setLogFile(Environment.getExternalStorageDirectory()
                + File.separator + app.getPackageName() + "/agora-rtc.log");
        //美颜 + 小视频
        mRtcEngine.enableDualStreamMode(true);
        // The enhancer is created once per delegate with the default factors, but it only
        // processes frames between startPreview and stopPreview.
        mVideoEnhancer = new AgoraYuvEnhancer(app);
        mVideoEnhancer.SetLighteningFactor(PRP_DEFAULT_LIGHTNESS);
        mVideoEnhancer.SetSmoothnessFactor(PRP_DEFAULT_SMOOTHNESS);
    }

    public void setEventHandler(RtcEngineEventHandler.EventHandler eventHandler) {
        mEventHandler.setEventHandler(eventHandler);
    }

    public void joinChannel(HouseModel houseModel) {
        String channelId = houseModel.getChannelId();
        String channelKey = houseModel.getChannelKey();
        int userId = houseModel.getLocalUserId();
        // The engine takes the key first and the channel name second; the empty string is the
        // optional info argument, and the user id comes from the model.
        mRtcEngine.joinChannel(channelKey, channelId, "", userId);
        LogUtil.i(String.format(
                "RtcEngineDelegate joinChannel, channelId = %s, userId = %d",
                channelId,
                userId));
    }

    private void enablePreProcessor() {
        if (mVideoEnhancer != null)
            mVideoEnhancer.StartPreProcess();
    }

    public final void disablePreProcessor() {
        if (mVideoEnhancer != null)
            mVideoEnhancer.StopPreProcess();
    }

    public void leaveChannel() {
        LogUtil.i("RtcEngineDelegate leaveChannel");
        mRtcEngine.leaveChannel();
    }

    public void startPreview() {
        LogUtil.i("RtcEngineDelegate startPreview");
        mRtcEngine.startPreview();
        enablePreProcessor();
    }

    public void enableLocalVideo(boolean enable){
        mRtcEngine.enableLocalVideo(enable);
    }

    public SurfaceView createLocalVideoView(int userId) {
        LogUtil.i(String.format("RtcEngineDelegate createLocalVideoView, userId = %d",userId));
        // Each call makes a new SurfaceView and binds it to the given user id; RENDER_MODE_HIDDEN
        // fills the view and crops whatever overflows.
        SurfaceView surfaceV = RtcEngine.CreateRendererView(context);
        surfaceV.setZOrderOnTop(true);
        surfaceV.setZOrderMediaOverlay(true);
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, userId));
        return surfaceV;
    }

    public SurfaceView createRemoteVideoView(int userId) {
        LogUtil.i(String.format("RtcEngineDelegate createRemoteLocalVideoView, userId = %d",userId));
        SurfaceView surfaceV = RtcEngine.CreateRendererView(context);
        surfaceV.setZOrderOnTop(true);
        surfaceV.setZOrderMediaOverlay(true);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, userId));
        return surfaceV;
    }

    /**
     *  switch to small video stream
     * @param uid   user id
     */
    public void setRemoteVideoStreamLow(int uid){
        // Choosing a low stream only has an effect because dual-stream mode was enabled in init,
        // which makes senders publish a smaller second stream.
        mRtcEngine.setRemoteVideoStreamType(uid, io.agora.rtc.Constants.VIDEO_STREAM_LOW);
    }

    /**
     *  switch to big resolution video
     * @param uid   user id
     */
    public void setRemoteVideoStreamHigh(int uid){
        mRtcEngine.setRemoteVideoStreamType(uid, io.agora.rtc.Constants.VIDEO_STREAM_HIGH);
    }

    public void stopPreview() {
        LogUtil.i("RtcEngineDelegate stopPreview");
        mRtcEngine.stopPreview();
        // Reverses startPreview: the engine preview is turned off first, then the enhancer's
        // pre-processing.
        disablePreProcessor();
    }

    public void openAudio() {
        LogUtil.i("RtcEngineDelegate openAudio");
        // Muting only stops sending local audio; channel membership and incoming audio are left as
        // they are.
        mRtcEngine.muteLocalAudioStream(false);
    }

    public void closeAudio() {
        LogUtil.i("RtcEngineDelegate closeAudio");
        mRtcEngine.muteLocalAudioStream(true);
    }

    public void switchCamera() {
        LogUtil.i("RtcEngineDelegate switchCamera");
        mRtcEngine.switchCamera();
    }

}
