/*
 * Coordinates a party room session across two engines: a signalling engine for channel membership
 * and messages, and an RTC engine for audio and video. It reports every outcome to one Listener.
 * Setup is a chain of callbacks: prepare logs into signalling if needed, onLoginSuccess builds the
 * local video, createHouse or joinHouse gets a channel from the server, joinSignalChannel joins
 * signalling, and onChannelJoined then joins RTC with the key held in the house model. One
 * HouseModel holds the channel id, key, lock and audio flags, and the remote user id list that
 * both engine paths read and add to. Listener calls are posted to the main thread, and incoming
 * gifts pass through a main-thread queue that shows one at a time.
 */
package com.zendavel.pa.ui.home.agora;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.google.gson.JsonObject;
import com.zendavel.pa.core.rx.RxHelper;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.UserRelation;
import com.zendavel.pa.ui.home.agora.model.GiftModel;
import com.zendavel.pa.ui.home.agora.model.HouseModel;
import com.zendavel.pa.ui.home.agora.model.LockHouseModel;
import com.zendavel.pa.ui.home.agora.model.TopicModel;
import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.ui.home.houseParty.model.GameModel;
import com.zendavel.pa.utils.EncodeUtils;
import com.zendavel.pa.utils.JSONUtils;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

@Singleton
public class AgoraService implements RtcEngineEventHandler.EventHandler, SignalEngineEventHandler.EventHandler {
    /**
     * Values of the integer "type" field in a decoded channel message; onMessageChannelReceive
     * dispatches on them, and any other value, such as 5, is ignored.
     */
    private static final int SIGNAL_RECEIVE_TYPE_GIFT = 1;
    private static final int SIGNAL_RECEIVE_TYPE_TOPIC = 2;
    private static final int SIGNAL_RECEIVE_TYPE_SHOW_GAME = 3;
    private static final int SIGNAL_RECEIVE_TYPE_INVISIBLE_GAME = 4;
    private static final int SIGNAL_RECEIVE_TYPE_LOCK_HOUSE = 6;
    private static final int SIGNAL_RECEIVE_TYPE_TO_BACKGROUND = 7;
    private static final int SIGNAL_RECEIVE_TYPE_TO_FOREGROUND = 8;
    private static final int SIGNAL_RECEIVE_TYPE_SHOW_EMOJI = 9;

    /**
     * These equal receive types 7 and 8, so a message sent with one of them is handled by the
     * matching receive case on other members.
     */
    public static final int SIGNAL_SEND_TYPE_TO_BACKGROUND = 7;
    public static final int SIGNAL_SEND_TYPE_TO_FOREGROUND = 8;

    private static final String RECEIVE_TYPE_KEY_GIFT = "gift";
    private static final String RECEIVE_TYPE_KEY_TOPIC = "topic";
    /**
     * Callbacks for the screen that drives a session. Only one listener is held at a time, set by
     * prepare, and every call to it is guarded by a null check.
     */
    public interface Listener {
        void onPrepareSuccesss();

        void onPrepareFailed(String msg);

        void onReceiveTopic(TopicModel topicModel);

        void onCreateHouse(String channelId);

        void onJoinSuccess(String channelId);

        void onUserJoin(VideoViewModel viewModel);

        void onUserLeave(int account);

        void unavailableHouse(String channelID, int num);

        void localVideoView(VideoViewModel viewModel);

        void onFullMember();

        void onLeaveHouse();

        void updateUser(Integer remoteUserId, SurfaceView surfaceView);

        void onReceiveGift(GiftModel gitfModel);

        void onJoinFailed(String msg);

        /**
         * 接收开始游戏布告
         * @param model
         */
        void onReceiveStartGame(GameModel model);

        /**
         * 接收结束游戏布告
         * @param model
         */
        void onReceiveStopGame(GameModel model);

        /**
         * 接收锁房间布告
         * @param model
         */
        void onReceiveLockHouse(LockHouseModel model);


        /**
         * 接收切换到后台布告
         * @param userId, state
         */
        void onReceiveToBackGround(int userId, boolean state);


        /**
         * 接收表情动态布告
         * @param userId, emojiId
         */
        void onReceiveEmoji(int userId, String emojiId);
    }

    @Inject
    DataManager mDataManager;
    /**
     * Built in the constructor and never replaced. The RTC delegate is used for video views,
     * preview, audio and the media channel. The signal delegate is used for login, channel
     * membership, member counts and messages.
     */
    RtcEngineDelegate mRtcEngineDelegate;
    SignalEngineDelegate mSignalEngineDelegate;
    private Listener mListener;
    /**
     * Shared session state: created once with the stored local user id, cleared on leave, and
     * refilled from each create or join response by updateHouseModel.
     */
    private HouseModel mHouseModel;
    /**
     * Gifts waiting to be shown; the head is the one on screen. It is touched only from the
     * main-thread handler and from stream steps observed on the main thread.
     */
    private LinkedList<GiftModel> giftQueue;
    /**
     * Runs on the main looper, so queue changes are serialized with the display loop. Message what
     * 1 enqueues a GiftModel and what 2 empties the queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    GiftModel model = (GiftModel) msg.obj;
                    giftQueue.add(model);
                    // A size of one means nothing was being shown, so the display loop starts.
                    // Otherwise the running loop reaches this gift in turn.
                    if (giftQueue.size() == 1) {
                        customGiftQueue();
                    }
                    break;
                case 2:
                    giftQueue.clear();
                    break;
            }
        }
    };

    @Inject
    public AgoraService(Application app) {
        // Both delegates get the same app id, and both report back to this object, which
        // implements both event handler interfaces.
        mRtcEngineDelegate = new RtcEngineDelegate(app, "YOUR_AGORA_APP_ID");
        mSignalEngineDelegate = new SignalEngineDelegate(app, "YOUR_AGORA_APP_ID");
        mRtcEngineDelegate.setEventHandler(this);
        mSignalEngineDelegate.setEventHandler(this);

        // The local user id is read once here, so a later change in stored preferences is not seen
        // by this singleton's house model.
        int userId = SPUtil.getInstance().getUserId();
        mHouseModel = new HouseModel(userId);
        giftQueue = new LinkedList<>();
        LogUtil.i("inject AgoraService object, house model is " + mHouseModel.toString());
    }

    /**
     * Entry point of setup. With signalling already online it goes straight to the local video;
     * otherwise login runs first and onLoginSuccess continues the chain. Either way the outcome
     * arrives as onPrepareSuccesss or onPrepareFailed. Calling again replaces the listener.
     */
    public void prepare(Listener listener) {
        LogUtil.i("prepare");
        mListener = listener;
        if (mSignalEngineDelegate.isOnline()) {
            initLocalVideo();
        } else {
            loginSignal();
        }
    }

    private void prepareHouseModel(String channelId, int channelType) {
        mHouseModel.clear();
        mHouseModel.setChannelId(channelId);
        mHouseModel.setChannelType(channelType);
    }

    /**
     * 执行步骤1: 登录信令系统
     */
    private void loginSignal() {
        LogUtil.i("login signal system");
        // Reads the token from the "signaling_key" field. A missing field makes the map throw,
        // which lands in the same failure branch as a failed request. The login result itself
        // comes back through onLoginSuccess or onLoginFailed.
        mDataManager.getAgoraSignalToken()
                .map(jsonObject -> jsonObject.get("signaling_key").getAsString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        token -> {
                            mSignalEngineDelegate.login(mHouseModel.getLocalUserId(), token);
                        },
                        throwable -> {
                            if (isNotNull())
                                mListener.onPrepareFailed("获取信令系统token失败");
                        }
                );
    }

    /**
     * 执行步骤2: 加载当前用户的视频
     */
    private void initLocalVideo() {
        LogUtil.i("initLocalVideo: create local video view");
        // A one-item stream: onNext delivers the local view to the listener, then completion
        // starts the preview and reports success, so localVideoView precedes onPrepareSuccesss.
        // The empty error consumer stops RxJava from raising an unhandled error after doOnError
        // has already reported it.
        Flowable.just(mHouseModel.getLocalUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .map(userId -> mRtcEngineDelegate.createLocalVideoView(userId))
                .map(surfaceView -> new VideoViewModel(mHouseModel.getLocalUserId(), surfaceView, true))
                .doOnComplete(() -> {
                    mRtcEngineDelegate.startPreview();
                    if (this.isNotNull()) {
                        mListener.onPrepareSuccesss();
                    }
                })
                .doOnError(throwable -> {
                    if (isNotNull()) {
                        mListener.onPrepareFailed("创建本地视频失败");
                    }
                })
                .subscribe(localModel -> {
                    if (isNotNull())
                        mListener.localVideoView(localModel);
                }, throwable -> {
                });
    }

    /**
     * 执行步骤3: 创建派对室
     */
    public void createHouse(int channelType) {
        // doOnNext runs before the subscriber, so the listener learns the new channel id before
        // the signal channel is joined. A failed request, or a response without the channel
        // fields, ends in onJoinFailed.
        mDataManager.createHouse(channelType)
                .map(this::updateHouseModel)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(channelId -> {
                    if (isNotNull()) {
                        mListener.onCreateHouse(channelId);
                    }
                })
                .subscribe(
                        this::joinSignalChannel,
                        throwable -> {
                            if (isNotNull()) {
                                mListener.onJoinFailed("创建房间失败");
                            }
                        }
                );
    }

    /**
     * 执行步骤6: 加入派对室
     */
    private void joinHouseParty(String channelId) {
        // Reached only from onChannelQueryUserNumResult after the member count check. The server
        // response goes through the same updateHouseModel and joinSignalChannel steps as
        // createHouse, but without onCreateHouse.
        mDataManager.joinHouse(channelId)
                .map(this::updateHouseModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::joinSignalChannel,
                        throwable -> {
                            if (isNotNull()) {
                                mListener.onJoinFailed("加入房间失败");
                            }
                        }
                );
    }

    public String getChannelId() {
        LogUtil.d(mHouseModel.toString());
        return mHouseModel.getChannelId();
    }

    public boolean isAudioOpened() {
        return mHouseModel.isAudioOpened();
    }

    public boolean isHouseLocked() {
        return mHouseModel.isLocked();
    }

    public void setHouseLocked(boolean locked) {
        mHouseModel.setLocked(locked);
    }

    /**
     * 静音
     */
    public void closeAudio() {
        // The engine call is posted to the main thread, but the flag changes at once, so
        // isAudioOpened reports the new state before the engine has acted.
        RxHelper.doOnMainThread(() -> mRtcEngineDelegate.closeAudio());
        mHouseModel.setAudioOpened(false);
    }

    /**
     * Changes only the recorded flag; the engine's audio is left as it is.
     */
    public void setAudioState(boolean isOpen) {
        mHouseModel.setAudioOpened(isOpen);
    }

    /**
     * 取消静音
     */
    public void openAudio() {
        RxHelper.doOnMainThread(() -> mRtcEngineDelegate.openAudio());
        mHouseModel.setAudioOpened(true);
    }

    public void lockHouse() {
        // The local lock flag changes only after the server confirms; a failed request is dropped
        // and leaves the flag as it was. setHouseLocked, by contrast, changes the flag without any
        // request.
        mDataManager.lockHouse(mHouseModel.getChannelId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(@NonNull JsonObject jsonObject) throws Exception {
                        mHouseModel.setLocked(true);
                    }
                }, e -> {
                });
    }

    public void unLockHouse() {
        // Mirror of lockHouse: the flag is cleared only on server success, and errors are ignored.
        mDataManager.unLockHouse(mHouseModel.getChannelId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(@NonNull JsonObject jsonObject) throws Exception {
                        mHouseModel.setLocked(false);
                    }
                }, e -> {
                });
    }

    /**
     * 摄像头切换
     */
    public void switchCamera() {
        RxHelper.doOnMainThread(() -> {
            mRtcEngineDelegate.switchCamera();
        });
    }

    /**
     * 隐藏房间
     */
    public void hideHouse() {
        // Fire and forget: neither the result nor an error reaches the listener or the house
        // model.
        mDataManager.hideHouse(mHouseModel.getChannelId())
                .subscribe(jsonObject -> {
                }, e -> {
                });
    }

    /**
     * 执行步骤5: 加入派对
     */
    public void joinHouse(String channelId) {
        // Does not join directly. It asks signalling how many members the channel has, and
        // onChannelQueryUserNumResult decides whether joinHouseParty runs. With signalling
        // offline, the listener is told of the failure at once.
        if (!mSignalEngineDelegate.isOnline()) {
            if (isNotNull()) {
                mListener.onJoinFailed("信令系统掉线了，退出本页面");
            }
        } else {
            RxHelper.doOnMainThread(() -> mSignalEngineDelegate.queryUserNum(channelId));
        }
    }

    /**
     * 开启或关闭本地视频
     *
     * @param enable
     */
    public void enableLocalVideo(boolean enable) {
        RxHelper.doOnMainThread(() -> mRtcEngineDelegate.enableLocalVideo(enable));
    }

    /**
     * 离开派对
     */
    public void leave() {
        // Order matters: both engines leave using the current channel id before clear wipes it.
        // The gift queue is emptied through the handler, so the clear runs on the main thread
        // after gift messages already sent.
        Log.i("AgoraService", "leave party, house model is " + mHouseModel.toString());
        LogUtil.i("leave party, house model is " + mHouseModel.toString());
        mSignalEngineDelegate.leaveChannle(mHouseModel.getChannelId());
        mRtcEngineDelegate.leaveChannel();
        mRtcEngineDelegate.stopPreview();
        mHouseModel.clear();
        mHandler.sendMessage(mHandler.obtainMessage(2));
    }

    /**
     * 执行步骤4: 加入信令频道
     *
     * @param channelId
     */
    private void joinSignalChannel(String channelId) {
        LogUtil.i("join channel, channelId = " + channelId);
        // When the house model says the previous channel must be left, the listener hears
        // onLeaveHouse first. Then the old signal channel, named by the id saved in
        // updateHouseModel, and the RTC channel are left before the new one is joined. Success
        // continues in onChannelJoined, failure in onChannelJoinFailed.
        if (mHouseModel.shouldLeaveHouse()) {
            if (isNotNull()) {
                LogUtil.i("onLeaveHouse");
                mListener.onLeaveHouse();
            }
            mSignalEngineDelegate.leaveChannle(mHouseModel.getPreChannelId());
            mRtcEngineDelegate.leaveChannel();
        }
        mSignalEngineDelegate.joinChannel(channelId);
    }

    /**
     * Runs inside the stream carrying the server response. The current channel id is saved as the
     * previous one before being overwritten, then id and key are stored and the remote user list
     * is emptied for the new channel. A missing field makes get return null and the call on it
     * throw, which fails the stream. Returns the new id for the next step.
     */
    private String updateHouseModel(JsonObject object) {
        mHouseModel.updatePreChannelId();
        String channelId = object.get("channel_id").getAsString();
        String channelKey = object.get("channel_key").getAsString();
        mHouseModel.setChannelId(channelId);
        mHouseModel.setChannelKey(channelKey);
        mHouseModel.getUserIdList().clear();
        LogUtil.i("house model: " + mHouseModel.toString());
        return channelId;
    }

    /**
     * Handles the member list received on joining the signal channel. Empty accounts are dropped.
     * Users already listed and the local user are skipped, so no one is reported twice. Each
     * remaining user's friend relation is fetched before onUserJoin is called; a user whom the RTC
     * path listed while that request ran has been reported already and is dropped. An account that is
     * not a number makes parseInt throw, and the error handler then ends the whole sequence
     * silently.
     */
    private void remoteUsersJoinSignal(String[] accounts) {
        Flowable.fromArray(accounts).observeOn(AndroidSchedulers.mainThread())
                .filter(remoteUserIdString -> !TextUtils.isEmpty(remoteUserIdString))
                .map(Integer::parseInt)
                .filter(remoteUserId -> {
                    LogUtil.i("多个, houser model: " + mHouseModel.toString() + ", remoteUserId: " + remoteUserId + "houser model remote user list: " + mHouseModel.getUserIdList().toArray());
                    return !mHouseModel.getUserIdList().contains(remoteUserId)
                            && (remoteUserId != mHouseModel.getLocalUserId());
                })
                .map(integer -> {
                    LogUtil.i("多个, integer remoteUserId: " + integer);
                    return String.valueOf(integer);
                })
                .flatMap(new Function<String, Publisher<VideoViewModel>>() {
                    @Override
                    public Publisher<VideoViewModel> apply(@NonNull String remoteUserIdString) throws Exception {
                        // zip emits only when both sources have an item, so a relation request
                        // that ends without emitting drops this user without reporting them.
                        return Flowable.zip(
                                mDataManager.getHouseUserRelate(remoteUserIdString),
                                Flowable.just(remoteUserIdString),
                                new BiFunction<UserRelation, String, VideoViewModel>() {
                                    @Override
                                    public VideoViewModel apply(@NonNull UserRelation houseUserRelateModel, @NonNull String remoteUserId) throws Exception {
                                        Integer i = Integer.parseInt(remoteUserId);
                                        // Signal-path users get no video view yet;
                                        // remoteUserJoinRtc supplies one later through updateUser.
                                        return new VideoViewModel(i, null, false, houseUserRelateModel.isFriend());
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(model -> !mHouseModel.getUserIdList().contains(model.getUserId()))
                .doOnComplete(() -> {
                    LogUtil.i("多个, house model: " + mHouseModel.toString() + "houser model remote user list: " + mHouseModel.getUserIdList().toArray());
                })
                .doAfterNext(model -> mHouseModel.getUserIdList().add(model.getUserId()))
                .subscribe(viewModel -> {
                    // Each reported user also empties the pending gift queue.
                    giftQueue.clear();
                    if (isNotNull()) {
                        mListener.onUserJoin(viewModel);
                    }
                }, throwable -> {
                });

    }


    /**
     * Handles one member joining the signal channel after this client. It applies the same steps
     * as the list handler: skip if listed or local, fetch the friend relation, check the list
     * again, report, then record the id. Unlike that handler, it leaves the gift queue alone.
     */
    private void remoteUserJoinSignal(int uid) {
        Flowable.just(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(remoteUserId -> {
                    LogUtil.i("单个, houser model: " + mHouseModel.toString() + ", remoteUserId: " + remoteUserId + "houser model remote user list: " + mHouseModel.getUserIdList().toArray());
                    return !mHouseModel.getUserIdList().contains(remoteUserId)
                            && (remoteUserId != mHouseModel.getLocalUserId());
                })
                .map(integer -> {
                    LogUtil.i("单个, integer remoteUserId: " + integer);
                    return String.valueOf(integer);
                })
                .flatMap(new Function<String, Publisher<VideoViewModel>>() {
                    @Override
                    public Publisher<VideoViewModel> apply(@NonNull String remoteUserIdString) throws Exception {
                        return Flowable.zip(
                                mDataManager.getHouseUserRelate(remoteUserIdString),
                                Flowable.just(remoteUserIdString),
                                new BiFunction<UserRelation, String, VideoViewModel>() {
                                    @Override
                                    public VideoViewModel apply(@NonNull UserRelation houseUserRelateModel, @NonNull String remoteUserId) throws Exception {
                                        Integer i = Integer.parseInt(remoteUserId);
                                        LogUtil.i("单个, UserRelation: " + houseUserRelateModel.toString());
                                        return new VideoViewModel(i, null, false, houseUserRelateModel.isFriend());
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(model -> !mHouseModel.getUserIdList().contains(model.getUserId()))
                .doOnComplete(() -> {
                    LogUtil.i("单个, house model: " + mHouseModel.toString() + "houser model remote user list: " + mHouseModel.getUserIdList().toArray());
                })
                .doAfterNext(model -> mHouseModel.getUserIdList().add(model.getUserId()))
                .subscribe(viewModel -> {
                    LogUtil.i("单个, VideoViewModel: " + viewModel.toString());
                    if (isNotNull()) {
                        mListener.onUserJoin(viewModel);
                    }
                }, throwable -> {

                });
    }

    /**
     * RTC side of joining, reached when a remote user's first video frame is decoded. A user
     * already listed by the signal path holds a model without a view, so the listener gets
     * updateUser with the new view. An unlisted user is added and reported here directly, without
     * a relation request.
     */
    private void remoteUserJoinRtc(int uid) {
        Observable.just(uid)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remoteUserId -> {
                    SurfaceView surfaceView = mRtcEngineDelegate.createRemoteVideoView(remoteUserId);
                    if (mHouseModel.getUserIdList().contains(remoteUserId)) {
                        if (isNotNull()) {
                            mListener.updateUser(remoteUserId, surfaceView);
                        }
                    } else {
                        mHouseModel.getUserIdList().add(remoteUserId);
                        if (isNotNull()) {
                            mListener.onUserJoin(new VideoViewModel(remoteUserId, surfaceView, false));
                        }
                    }
                }, throwable -> {
                });
    }

    private void remoteUserLeave(int uid) {
        // Scans the list for entries equal to uid; each match is removed and reported on the main
        // thread. A uid that is not listed produces no callback.
        Observable.fromIterable(mHouseModel.getUserIdList())
                .filter(userId -> uid == userId)
                .retryWhen(observable -> observable.delay(1, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userId -> {
                    mHouseModel.getUserIdList().remove(userId);
                    if (isNotNull()) {
                        mListener.onUserLeave(userId);
                    }
                }, throwable -> {
                });
    }

    /**
     * Every listener call goes through this check, since the listener is null until prepare sets
     * it.
     */
    private boolean isNotNull() {
        return mListener != null;
    }

    /**
     * Only logs; remote users are picked up by onFirstRemoteVideoDecoded instead.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        LogUtil.i("---------onUserJoined-------");
    }

    @Override
    public void onJoinChannelSuccess(String channelId, int uid, int elapsed) {
        LogUtil.i("---------onJoinChannelSuccess-------");
        if (isNotNull()) {
            RxHelper.doOnMainThread(() -> {
                mListener.onJoinSuccess(channelId);
            });
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Each quality report for a user requests the low video stream for that user.
        mRtcEngineDelegate.setRemoteVideoStreamLow(uid);
    }

    @Override
    public void onLoginFailed(int ecode) {
        LogUtil.i(String.format("signal engine login failed, error code is %d", ecode));
        if (isNotNull()) {
            RxHelper.doOnMainThread(() -> {
                mListener.onPrepareFailed("signal engine login failed");
            });
        }
    }

    @Override
    public void onLoginSuccess(int uid, int fd) {
        LogUtil.i("---------onLoginSuccess-------");
        // Continues the setup chain that prepare began with loginSignal.
        initLocalVideo();
    }

    @Override
    public void onReconnecting(int nretry) {
        LogUtil.i("---------onReconnecting-------");
    }

    @Override
    public void onLogout(int ecode) {
        LogUtil.i("---------onLogout-------");
    }

    @Override
    public void onChannelJoined(String channelId) {
        // The signal channel is joined, so the RTC channel is joined next with the house model,
        // which holds the channel id and key stored by updateHouseModel.
        LogUtil.i("---------onChannelJoined-------, channelId = " + channelId + ", houseModel = " + mHouseModel.toString());
        RxHelper.doOnMainThread(() -> mRtcEngineDelegate.joinChannel(mHouseModel));
    }

    @Override
    public void onChannelJoinFailed(String channelID, int ecode) {
        LogUtil.i("---------onChannelJoinFailed-------");
        if (isNotNull()) {
            RxHelper.doOnMainThread(() -> {
                mListener.onJoinFailed("signal engine join house failed");
            });
        }
    }

    @Override
    public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
        // Channel messages are base64 text holding a JSON object with an integer "type" and a
        // "data" member whose shape depends on the type. Malformed JSON or a missing field is
        // caught and printed, and the message is dropped.
        LogUtil.i("---------onMessageChannelReceive-------");
        String result = EncodeUtils.base64Decode2String(msg);
        LogUtil.json(result);
        try {
            JSONObject obj = new JSONObject(result);
            int type = obj.getInt("type");
            switch (type) {
                case SIGNAL_RECEIVE_TYPE_GIFT:
                    // Gifts are not shown directly; they go to the handler queue, which shows one
                    // every three seconds.
                    GiftModel gitfModel = JSONUtils.fromJson(obj.getJSONObject("data").toString(), GiftModel.class);
                    // 发送礼物消息
                    mHandler.sendMessage(mHandler.obtainMessage(1, gitfModel));
                    break;
                case SIGNAL_RECEIVE_TYPE_TOPIC:
                    TopicModel topicModel = JSONUtils.fromJson(obj.getJSONObject("data").toString(), TopicModel.class);
                    if (isNotNull()) {
                        RxHelper.doOnMainThread(() -> {
                            mListener.onReceiveTopic(topicModel);
                        });
                    }
                    break;
                case SIGNAL_RECEIVE_TYPE_SHOW_GAME:
                    GameModel gameModel = JSONUtils.fromJson(obj.getJSONObject("data").toString(), GameModel.class);
                    RxHelper.doOnMainThread(() -> {
                        if (isNotNull()) {
                            mListener.onReceiveStartGame(gameModel);
                        }
                    });
                    break;
                case SIGNAL_RECEIVE_TYPE_INVISIBLE_GAME:
                    GameModel gmModel = JSONUtils.fromJson(obj.getJSONObject("data").toString(), GameModel.class);
                    RxHelper.doOnMainThread(() -> {
                        if (isNotNull()) {
                            mListener.onReceiveStopGame(gmModel);
                        }
                    });
                    break;
                case SIGNAL_RECEIVE_TYPE_LOCK_HOUSE:
                    LockHouseModel lhModel = JSONUtils.fromJson(obj.getJSONObject("data").toString(), LockHouseModel.class);
                    // The lock flag is set before the notice is posted, so isHouseLocked already
                    // agrees when onReceiveLockHouse runs.
                    mHouseModel.setLocked(lhModel.isLock());
                    RxHelper.doOnMainThread(() -> {
                        if (isNotNull()) {
                            mListener.onReceiveLockHouse(lhModel);
                        }
                    });
                    break;
                case SIGNAL_RECEIVE_TYPE_TO_BACKGROUND:
                    RxHelper.doOnMainThread(() -> {
                        if (isNotNull()) {
                            try {
                                // Here data is a bare user id. Notices about the local user are
                                // ignored, so a client does not react to its own background or
                                // foreground message; types 7 and 8 differ only in the state
                                // passed.
                                int userId = obj.getInt("data");
                                if (userId != SPUtil.getInstance().getUserId())
                                    mListener.onReceiveToBackGround(userId, true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case SIGNAL_RECEIVE_TYPE_TO_FOREGROUND:
                    RxHelper.doOnMainThread(() -> {
                        if (isNotNull()) {
                            try {
                                int userId = obj.getInt("data");
                                if (userId != SPUtil.getInstance().getUserId())
                                    mListener.onReceiveToBackGround(userId, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                // data: { user_id: int, emoji_id: string }
                case SIGNAL_RECEIVE_TYPE_SHOW_EMOJI:
                    RxHelper.doOnMainThread(() -> {
                        if (isNotNull()) {
                            try {
                                // data carries user_id and emoji_id. Unlike types 7 and 8, the
                                // local user's own emoji is passed on too.
                                int user_id = (Integer) obj.getJSONObject("data").get("user_id");
                                String emoji_id = (String) obj.getJSONObject("data").get("emoji_id");
                                mListener.onReceiveEmoji(user_id, emoji_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last display step, used only in log output.
     */
    private long preTime = 0;

    /**
     * Shows the head gift, then after 3000 ms removes it and calls itself, until the queue is
     * empty. Example: three gifts posted together appear at 0, 3 and 6 seconds; at 9 seconds the
     * queue is empty and the loop stops until a new gift makes the size one again.
     */
    private void customGiftQueue() {
        long currentTime = System.currentTimeMillis();
        LogUtil.d("gift queue size is " + giftQueue.size() + ", time: " + (currentTime - preTime));
        preTime = currentTime;
        if (giftQueue.size() > 0) {
            GiftModel model = giftQueue.getFirst();
            if (isNotNull()) {
                mListener.onReceiveGift(model);
            }
            mHandler.postDelayed(() -> {
                LogUtil.d("postDelayed -> size is " + giftQueue.size() + ", time: " + (currentTime - System.currentTimeMillis()));
                giftQueue.pollFirst();
                customGiftQueue();
            }, 3000);
        }
    }

    @Override
    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
        LogUtil.i("---------onChannelQueryUserNumResult-------");
        RxHelper.doOnMainThread(() -> {
            if (num <= 0 && isNotNull()) {
                if (isNotNull()) {
                    mListener.unavailableHouse(channelID, num);
                }
            } else if (num >= 6 && isNotNull()) {
                if (isNotNull()) {
                    mListener.onFullMember();
                }
            } else {
                joinHouseParty(channelID);
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        LogUtil.i("---------onUserOffline-------");
        remoteUserLeave(uid);
    }

    @Override
    public void onChannelUserLeaved(String account, int uid) {
        LogUtil.i("---------onChannelUserLeaved-------");
        // Signal accounts are user ids as decimal text. A non-numeric account makes parseInt throw
        // NumberFormatException out of this callback.
        int intId = Integer.parseInt(account);
        remoteUserLeave(intId);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Remote users enter the RTC path only once their first video frame is decoded.
        remoteUserJoinRtc(uid);
        LogUtil.i("---------onFirstRemoteVideoDecoded-------");
    }

    @Override
    public void onChannelUserJoined(String account, int uid) {
        // Same parsing as onChannelUserLeaved, so a non-numeric account throws here as well.
        int intId = Integer.parseInt(account);
        remoteUserJoinSignal(intId);
        LogUtil.i("---------onChannelUserJoined-------");
    }

    @Override
    public void onChannelUserList(String[] accounts, int[] uids) {
        // Only the account strings are used; the uids array is not read.
        remoteUsersJoinSignal(accounts);
        LogUtil.i("---------onChannelUserList------- accounts is " + getAccount(accounts));
    }

    /**
     * Log helper that joins accounts with a trailing separator: {"12", "34"} gives "12, 34, ", and
     * an empty array gives an empty string.
     */
    private String getAccount(String[] accounts) {
        StringBuilder strBuilder = new StringBuilder();
        for(String account : accounts) {
            strBuilder.append(account).append(", ");
        }
        return strBuilder.toString();
    }
    /**
     * Sends msg unchanged. Receivers decode channel messages as base64 JSON in
     * onMessageChannelReceive, so callers supply text in that form.
     */
    public void messageChannelSend(String channelID, String msg, String msgID) {
        mSignalEngineDelegate.messageChannelSend(channelID, msg, msgID);
    }
}
