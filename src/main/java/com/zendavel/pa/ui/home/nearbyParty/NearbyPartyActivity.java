/*
 * Runs a video party room. It prepares the injected AgoraService once camera, audio and storage
 * permissions are granted, then either joins the channel given in the intent or creates a new
 * house. Each member is a VideoViewModel in mContentList, shown as a tile by the content
 * RecyclerView. AgoraService.Listener callbacks add, remove and update tiles and drive the gift,
 * topic, game, emoji, lock and background overlays. The presenter loads the side drawer of
 * parties, users, friends, contacts and invites and makes the server calls. Clicks, RxBus
 * NearbyPartyEvents and view-binder callbacks all go to small static handler methods that take the
 * activity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.base.RxBaseActivity;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.rongYun.RongIMHelper;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxHelper;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.event.NearbyPartyEvent;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.common.DiffListUpdateCallback;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.common.WXShareModel;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.agora.model.GiftModel;
import com.zendavel.pa.ui.home.agora.model.LockHouseModel;
import com.zendavel.pa.ui.home.agora.model.TopicModel;
import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.ui.home.houseParty.model.GameModel;
import com.zendavel.pa.ui.home.houseParty.receiver.HomeWatchReceiver;
import com.zendavel.pa.ui.home.houseParty.widget.DragLinearLayout;
import com.zendavel.pa.ui.home.houseParty.widget.EmojiPopupWindow;
import com.zendavel.pa.ui.home.houseParty.widget.LinearLayoutManagerWrapper;
import com.zendavel.pa.ui.home.houseParty.widget.ToggleDragView;
import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;
import com.zendavel.pa.ui.home.nearbyParty.adapter.DrawerAdapter;
import com.zendavel.pa.ui.home.nearbyParty.bottomSheet.PartyGiftFragment;
import com.zendavel.pa.ui.home.nearbyParty.bottomSheet.PartyMoreFragment;
import com.zendavel.pa.ui.home.nearbyParty.model.ContactModel;
import com.zendavel.pa.ui.home.nearbyParty.model.FriendModel;
import com.zendavel.pa.ui.home.nearbyParty.model.InviteModel;
import com.zendavel.pa.ui.home.nearbyParty.model.PartyModel;
import com.zendavel.pa.ui.home.nearbyParty.model.TitleModel;
import com.zendavel.pa.ui.home.nearbyParty.model.UserModel;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;
import com.zendavel.pa.utils.ActivityManager;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PermissionUtil;
import com.zendavel.pa.utils.PhoneUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.wxapi.WXHandler;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The nearby party room. Its handlers are the static _lambda$ methods that the
 * NearbyPartyActivity$$Lambda$N classes call.
 */
public class NearbyPartyActivity extends RxBaseActivity implements NearbyPartyContract.View,
        AgoraService.Listener, IUnReadMessageObserver {

    public static final String TAG = NearbyPartyActivity.class.getSimpleName();
    /**
     * These keys pair getCallingIntent with the reads in onCreate. If one side changes without the
     * other, onCreate sees a null channel id and name and a channel type of 0, which sends it down
     * the create-house path.
     */
    private static final String INTENT_EXTRA_PARAM_CHANNEL_ID = "param_channel_id";
    private static final String INTENT_EXTRA_PARAM_GROUP_NAME = "param_group_name";
    private static final String INTENT_EXTRA_PARAM_CHANNEL_TYPE = "param_channel_type";
    /**
     * onRequestPermissionsResult matches only this code and passes results for any other code to
     * the superclass.
     */
    private static final int REQUEST_GROUP = 0x01;
    @BindView(R.id.circle_dragll)
    DragLinearLayout circleDragll;
    @BindView(R.id.ib_chat)
    ImageButton ibChat;
    @BindView(R.id.ib_menu)
    ImageButton ibMenu;
    @Inject
    Navigator mNavigator;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AgoraService mAgoraService;
    @Inject
    ContentAdapter mContentAdapter;
    @Inject
    DrawerAdapter mDrawerAdapter;
    @Inject
    NearbyPartyPresenter mPresenter;
    @Inject
    PartyViewBinder mPartyViewBinder;
    @Inject
    UserViewBinder mUserViewBinder;
    @Inject
    TitleViewBinder mTitleViewBinder;
    @Inject
    FriendViewBinder mFriendViewBinder;
    @Inject
    ContactViewBinder mContactViewBinder;
    @Inject
    InviteViewBinder mInviteViewBinder;

    /**
     * Its page-one state decides what back does first. Its position callback fades the meet
     * overlay and reloads the drawer.
     */
    @BindView(R.id.toggle_dragview)
    ToggleDragView mToggleDragView;

    @BindView(R.id.m_content)
    RecyclerView mContent;
    @BindView(R.id.tv_chat_unread_count)
    TextView tvChatUnreadCount;
    @BindView(R.id.tv_friend_add_request_count)
    TextView tvFriendAddRequestCount;
    @BindView(R.id.iv_show_gift_large)
    ImageView ivShowGiftLarge;
    @BindView(R.id.iv_show_gift_middle)
    ImageView ivShowGiftMiddle;
    @BindView(R.id.iv_show_gift_small)
    ImageView ivShowGiftSmall;
    @BindView(R.id.tv_title_large)
    TextView tvTitleLarge;
    @BindView(R.id.tv_sub_title_large)
    TextView tvSubTitleLarge;
    @BindView(R.id.tv_title_middle)
    TextView tvTitleMiddle;
    @BindView(R.id.tv_sub_title_middle)
    TextView tvSubTitleMiddle;
    @BindView(R.id.tv_title_small)
    TextView tvTitleSmall;
    @BindView(R.id.tv_sub_title_small)
    TextView tvSubTitleSmall;
    @BindView(R.id.sdv_avatar_gift_large)
    SimpleDraweeView sdvAvatarGiftLarge;
    @BindView(R.id.sdv_avatar_gift_middle)
    SimpleDraweeView sdvAvatarGiftMiddle;
    @BindView(R.id.sdv_avatar_gift_small)
    SimpleDraweeView sdvAvatarGiftSmall;
    @BindView(R.id.m_recycler_view)
    RecyclerView mDrawer;
    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;
    @BindView(R.id.rl_meet_anim)
    RelativeLayout rlMeetAnim;
    @BindView(R.id.lav_meet)
    LottieAnimationView lavMeet;
    @BindView(R.id.rl_show_gift_large)
    RelativeLayout rlShowGiftLarge;
    @BindView(R.id.rl_show_gift_middle)
    RelativeLayout rlShowGiftMiddle;
    @BindView(R.id.rl_show_gift_small)
    RelativeLayout rlShowGiftSmall;
    @BindView(R.id.rl_show_info_large)
    RelativeLayout rlShowInfoLarge;
    @BindView(R.id.rl_show_info_middle)
    RelativeLayout rlShowInfoMiddle;
    @BindView(R.id.rl_show_info_small)
    RelativeLayout rlShowInfoSmall;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.lav_bg)
    LottieAnimationView lavBg;

    @BindView(R.id.m_bottom_sheet)
    BottomSheetLayout mBottomSheet;
    @BindView(R.id.ib_topic)
    ImageButton ibTopic;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ib_topic_close)
    ImageButton ibTopicClose;
    @BindView(R.id.ib_game)
    ImageButton ibGame;
    @BindView(R.id.tv_invite_new_friend_long)
    TextView tvInviteNewFriendLong;
    @BindView(R.id.rl_invite_new_friend)
    RelativeLayout rlInviteNewFriend;
    @BindView(R.id.tv_deblocking)
    TextView tvDeblocking;
    @BindView(R.id.ll_deblocking)
    LinearLayout llDeblocking;
    @BindView(R.id.ic_delete_blue)
    ImageView icDeleteBlue;
    @BindView(R.id.ic_delete_purple)
    ImageView icDeletePurple;
    @BindView(R.id.vf_nearby_party_tip)
    ViewFlipper vf;
    @BindView(R.id.tv_party_name)
    TextView tvPartyName;
    @BindView(R.id.tv_pull_more)
    TextView tvPullMore;
    @BindView(R.id.ic_pull_more)
    ImageView icPullMore;

    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_from)
    TextView tvTopicFrom;
    @BindView(R.id.tv_topic_content)
    TextView tvTopicContent;
    @BindView(R.id.bt_circle_drag)
    ImageButton btCircleDrag;
    @BindView(R.id.v_draglinearlayout)
    DragLinearLayout vDragLinearLayout;

    /**
     * This is the shared instance fetched in onCreate, and every WeChat share goes through it.
     */
    private WXHandler mWXHandler;
    /**
     * Tiles in display order: remote members are inserted at index 0 and the local tile is
     * appended. It is a Vector, whose single calls are synchronized; updateRemoteUser walks it on
     * an io thread, while the main thread adds and removes tiles.
     */
    private List<VideoViewModel> mContentList;
    /**
     * Set by the first onJoinSuccess and not cleared anywhere in this class. While it is false,
     * updateLayoutAndData skips the meet overlay and the timed drawer reload, and
     * sendBackgroundState sends nothing.
     */
    private boolean isJoinSuccess = false;
    /**
     * onPrepareSuccesss sets it to true on the create path, so the first onJoinSuccess plays the
     * meet animation and opens page one.
     */
    private boolean isCreateParty = false;
    /**
     * Kept so onBackPressed can dismiss the sheet. Each open replaces the reference with a new
     * fragment.
     */
    private PartyMoreFragment mMoreFragment;
    private PartyGiftFragment mGiftFragment;
    /**
     * A new window is built on every tap of the game button; onDestroy dismisses the last one.
     */
    private PopupWindow mGamePopupWindow;
    /**
     * Built on the first tap on the user's own tile and reused for later taps.
     */
    private EmojiPopupWindow mEmojiPopupWindow;
    /**
     * Channel to join, read from the intent. A null or empty value selects the create path in
     * onPrepareSuccesss. The create-house handler sets it to null before it prepares again.
     */
    private String channelId;
    private String groupName;
    /**
     * Defaults to 0 when the extra is missing. It goes to createHouse and to every drawer load.
     */
    private int channelType;
    /**
     * Phase flag for the gift animation. It is true while a banner slides in and becomes false
     * once the factor first reaches 1, so that falling factor values move the banner further down
     * rather than back up.
     */
    private boolean front = true;
    /**
     * It is static, so it outlives any one activity instance. registerHomeKeyReceiver overwrites
     * it and unregisterHomeKeyReceiver clears it; both callers that register unregister first, so
     * an earlier receiver is not left registered.
     */
    private static HomeWatchReceiver mHomeKeyReceiver = null;

    /**
     * These are the same three permissions that showPermissionCheck and requestPermissions test
     * one by one. All three are requested together under REQUEST_GROUP.
     */
    private static String[] PERMISSIONS_GROUP = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * A null or empty channelId makes the activity create a new house of channelType instead of
     * joining one; groupName is shown as the party name when it is not empty.
     */
    public static Intent getCallingIntent(Context context, String channelId, String groupName, int channelType) {
        Intent intent = new Intent(context, NearbyPartyActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_CHANNEL_ID, channelId);
        intent.putExtra(INTENT_EXTRA_PARAM_GROUP_NAME, groupName);
        intent.putExtra(INTENT_EXTRA_PARAM_CHANNEL_TYPE, channelType);
        return intent;
    }

    private void inject() {
        // Builds the component from the application's app component and a module that holds this
        // view, then fills every @Inject field. It has to run before initView, which uses the
        // injected adapters and binders.
        DaggerNearbyPartyComponent.builder()
                .appComponent(((PaApp) getApplication()).getAppComponent())
                .nearbyPartyModule(new NearbyPartyModule(this))
                .build().inject(this);
    }

    /**
     * The extras are read and mContentList is created before the permission check, because a
     * granted check prepares the service right away and its callbacks read both.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        setContentView(R.layout.activity_nearby_party);
        // The bind must follow setContentView, because the @BindView ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        channelId = intent.getStringExtra(INTENT_EXTRA_PARAM_CHANNEL_ID);
        groupName = intent.getStringExtra(INTENT_EXTRA_PARAM_GROUP_NAME);
        channelType = intent.getIntExtra(INTENT_EXTRA_PARAM_CHANNEL_TYPE, 0);
        LogUtil.d("onCreate");
        mContentList = new Vector<>();
        mWXHandler = WXHandler.getInstance();
        initView();
        initEvent();
        // The pending friend-request count comes back through showFriendAddCount.
        initFriendAddRequestCount();
        rxBusSub();
        showPermissionCheck();
    }

    private void initView() {
        // The content list gets its layout manager later, in updateLayoutAndData, once the number
        // of tiles is known.
        mContent.setAdapter(mContentAdapter);
        // One view binder is registered per drawer model class. A new drawer model type needs a
        // register line here and its own binder field.
        mDrawerAdapter.register(PartyModel.class, mPartyViewBinder);
        mDrawerAdapter.register(UserModel.class, mUserViewBinder);
        mDrawerAdapter.register(TitleModel.class, mTitleViewBinder);
        mDrawerAdapter.register(FriendModel.class, mFriendViewBinder);
        mDrawerAdapter.register(ContactModel.class, mContactViewBinder);
        mDrawerAdapter.register(InviteModel.class, mInviteViewBinder);
        mDrawer.setLayoutManager(new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false));
        mDrawer.setAdapter(mDrawerAdapter);
        // closeNearbyPartyTip records the close in SPUtil, which this check reads, so later visits
        // start with the tip hidden.
        vf.setVisibility(SPUtil.getInstance().isShowNearbyPartyTip() ? View.VISIBLE : View.GONE);
        // The party name is the group picked on the home screen; a party joined by id has none.
        if (TextUtils.isEmpty(groupName)) {
            tvPartyName.setVisibility(View.GONE);
        } else {
            tvPartyName.setText(groupName);
        }
        // Unread counts then arrive in onCountChanged; onDestroy removes this observer.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, RongIMHelper.getUnreadConversationType());
    }

    private void initEvent() {
        // Each button ignores taps within 800 ms of the last one. Subscriptions end when the
        // activity is destroyed.
        RxView.clicks(ibClose)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$1.lambdaFactory$(this));

        RxView.clicks(ibMore)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$2.lambdaFactory$(this));

        RxView.clicks(ibTopic)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$3.lambdaFactory$(this));

        RxView.clicks(ibGame)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$4.lambdaFactory$(this));

        showInviteFriendButtonAnim();
        RxView.clicks(rlInviteNewFriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$5.lambdaFactory$(this));

        RxView.clicks(llDeblocking)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$6.lambdaFactory$(this));

        RxView.clicks(icDeleteBlue)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$7.lambdaFactory$(this));

        RxView.clicks(icDeletePurple)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$8.lambdaFactory$(this));

        // Handlers for taps inside a video tile. Each one receives the tile's user id and, where
        // the adapter gives it, the tile's position.
        mContentAdapter.setOnAddFriendClickListener(NearbyPartyActivity$$Lambda$9.lambdaFactory$(this));

        mContentAdapter.setOnSendGiftCliclkListener(NearbyPartyActivity$$Lambda$10.lambdaFactory$(this));

        // Tapping your own cell opens the emoji picker. Tapping anyone else posts a main event for
        // that user.
        mContentAdapter.setOnItemClickListener(NearbyPartyActivity$$Lambda$11.lambdaFactory$(this));

        mContentAdapter.setOnGameOverListener(NearbyPartyActivity$$Lambda$12.lambdaFactory$(this));

        mContentAdapter.setOnRotateCameraListener(NearbyPartyActivity$$Lambda$13.lambdaFactory$(this));

        // A drag on circleDragll, a press on vDragLinearLayout and a finger drag on the content
        // list each start an edge drag on the toggle view with the same arguments, so the page can
        // be pulled from any of them.
        circleDragll.setOnDragLinearLayoutListener(new DragLinearLayout.DragLinearLayoutListener() {
            @Override
            public void onInterceptDown() {

            }

            @Override
            public void onInterceptMove() {
                mToggleDragView.callback.onEdgeDragStarted(4, 0);
            }

            @Override
            public void onInterceptUp() {

            }
        });

        btCircleDrag.setOnClickListener(NearbyPartyActivity$$Lambda$14.lambdaFactory$(this));
        vDragLinearLayout.setOnDragLinearLayoutListener(new DragLinearLayout.DragLinearLayoutListener() {
            @Override
            public void onInterceptDown() {
                // The flag is set before the edge drag is started, so it is already in place when
                // the drag begins.
                mToggleDragView.setIsDragLinearlayoutDrag(true);
                mToggleDragView.callback.onEdgeDragStarted(4, 0);
            }

            @Override
            public void onInterceptMove() {

            }

            @Override
            public void onInterceptUp() {


            }
        });

        mContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                // Only the start of a finger drag triggers this; the settling and idle states do
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    mToggleDragView.callback.onEdgeDragStarted(4, 0);
            }
        });

        circleDragll.setOnClickListener(NearbyPartyActivity$$Lambda$15.lambdaFactory$(this));

        RxView.clicks(ibMenu)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$16.lambdaFactory$(this));

        RxView.clicks(ibChat)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$17.lambdaFactory$(this));

        mPartyViewBinder.setOnJoinClickListener(NearbyPartyActivity$$Lambda$18.lambdaFactory$(this));

        mFriendViewBinder.setOnInviteClickListener(NearbyPartyActivity$$Lambda$19.lambdaFactory$(this));

        mUserViewBinder.setOnAcceptClickListener(NearbyPartyActivity$$Lambda$20.lambdaFactory$(this));

        mUserViewBinder.setOnAddFriendClickListener(NearbyPartyActivity$$Lambda$21.lambdaFactory$(this));

        mUserViewBinder.setOnIgnoreClickListener(NearbyPartyActivity$$Lambda$22.lambdaFactory$(this));

        mContactViewBinder.setOnInviteClickListener(NearbyPartyActivity$$Lambda$23.lambdaFactory$(this));

        mContactViewBinder.setOnIgnoreClickListener(NearbyPartyActivity$$Lambda$24.lambdaFactory$(this));

        mInviteViewBinder.setOnInviteClickListener(NearbyPartyActivity$$Lambda$25.lambdaFactory$(this));

        mInviteViewBinder.setOnCreateHouesClickListener(NearbyPartyActivity$$Lambda$26.lambdaFactory$(this));

        RxView.clicks(ibTopicClose)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$27.lambdaFactory$(this));

        mUserViewBinder.setOnItemClickListener(NearbyPartyActivity$$Lambda$28.lambdaFactory$(this));
        mFriendViewBinder.setOnItemClickListener(NearbyPartyActivity$$Lambda$29.lambdaFactory$(this));
        mContactViewBinder.setOnItemClickListener(NearbyPartyActivity$$Lambda$30.lambdaFactory$(this));
        mToggleDragView.setOnToggleDragViewListener(new ToggleDragView.ToggleDragViewListener() {
            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // While the meet overlay is visible, its alpha follows how far the view has moved.
                // For example, top -540 on a height of 1080 gives an alpha of 0.5; abs makes the
                // sign of top irrelevant.
                if (null != rlMeetAnim && rlMeetAnim.getVisibility() == View.VISIBLE) {
                    float alpha = Math.abs((float) top / mToggleDragView.getHeight());
                    rlMeetAnim.setAlpha(alpha);
                }
                // Each time the view comes back to top 0, the drawer is reloaded for the service's
                // current channel.
                if (top == 0) {
                    mPresenter.getDrawerList(mAgoraService.getChannelId(), channelType);
                }
            }
        });

    }

    /**
     * Close button. Finishing runs onDestroy, which quits the house through the presenter and
     * leaves the channel.
     */
    static void _lambda$initEvent$0(NearbyPartyActivity activity, Object aVoid) {
        activity.finish();
    }

    /**
     * Opens the more sheet, seeded with the service's current lock and audio state.
     */
    static void _lambda$initEvent$1(NearbyPartyActivity activity, Object aVoid) {
        activity.showMoreControl();
    }

    /**
     * Uses the service's channel id rather than the channelId field, which is null on the create
     * path. The other channel-bound handlers do the same.
     */
    static void _lambda$initEvent$2(NearbyPartyActivity activity, Object aVoid) {
        activity.mPresenter.getHouseTopic(activity.mAgoraService.getChannelId());
    }

    static void _lambda$initEvent$3(NearbyPartyActivity activity, Object aVoid) {
        activity.showGamePopupWindow();
    }

    /**
     * The invite button shares to WeChat, the same way the invite row of the drawer does.
     */
    static void _lambda$initEvent$4(NearbyPartyActivity activity, Object aVoid) {
        activity.doShareWechat();
    }

    /**
     * The banner shows while the house is locked; tapping it unlocks the house, and the lock
     * notice that follows hides it.
     */
    static void _lambda$initEvent$5(NearbyPartyActivity activity, Object aVoid) {
        activity.mAgoraService.unLockHouse();
    }

    /**
     * Both close icons of the tip do the same thing.
     */
    static void _lambda$initEvent$6(NearbyPartyActivity activity, Object aVoid) {
        activity.closeNearbyPartyTip();
    }

    static void _lambda$initEvent$7(NearbyPartyActivity activity, Object aVoid) {
        activity.closeNearbyPartyTip();
    }

    /**
     * The model is marked first, so the redraw with payload 3 already shows the request as sent.
     * After that the request goes to the presenter and a toast confirms it, without waiting for
     * any reply.
     */
    static void _lambda$initEvent$8(NearbyPartyActivity activity, VideoViewModel viewModel, int userId, int position) {
        viewModel.setSendAddFriendRequest(true);
        activity.mContentAdapter.notifyItemChanged(position, 3);
        activity.mPresenter.sendFriendRequest(userId);
        ToastUtils.showShort(R.string.main_house_party_send_friend_request);
    }

    /**
     * Opens a new gift sheet aimed at the tapped member.
     */
    static void _lambda$initEvent$9(NearbyPartyActivity activity, int userId) {
        activity.showGiftPanel(userId);
    }

    /**
     * The emoji's position in the picker is the value sent to the channel.
     */
    static void _lambda$null$10(NearbyPartyActivity activity, int position) {
        activity.mPresenter.sendEmoji(activity.mAgoraService.getChannelId(), position);
    }

    /**
     * The popup is built only on the first tap; later taps reuse the same instance. A tap on
     * another member's tile posts MainEvent code 2 with that member's id.
     */
    static void _lambda$initEvent$11(NearbyPartyActivity activity, int userId, boolean isLoginedUser, int position) {
        if (isLoginedUser) {
            if (activity.mEmojiPopupWindow == null) {
                activity.mEmojiPopupWindow = new EmojiPopupWindow(activity, activity.mContent);
                activity.mEmojiPopupWindow.setOnItemEmojiClickListener(NearbyPartyActivity$$Lambda$58.lambdaFactory$(activity));
            } else {
                activity.mEmojiPopupWindow.showPopupWindow();
            }
        } else {
            RxBus.get().post(new MainEvent(2, userId));
        }
    }

    /**
     * The game-over button on a tile stops the game for the current channel.
     */
    static void _lambda$initEvent$12(NearbyPartyActivity activity) {
        activity.mPresenter.stopGame(activity.mAgoraService.getChannelId());
    }

    static void _lambda$initEvent$13(NearbyPartyActivity activity) {
        activity.mAgoraService.switchCamera();
    }

    /**
     * The drag button and the drag layout both open page one.
     */
    static void _lambda$initEvent$14(NearbyPartyActivity activity, View view) {
        activity.mToggleDragView.openPageOne();
    }

    static void _lambda$initEvent$15(NearbyPartyActivity activity, View view) {
        activity.mToggleDragView.openPageOne();
    }

    static void _lambda$initEvent$16(NearbyPartyActivity activity, Object aVoid) {
        activity.mNavigator.navigatorToUser(activity, 0);
    }

    static void _lambda$initEvent$17(NearbyPartyActivity activity, Object aVoid) {
        activity.mNavigator.navigatorToConversationList(activity);
    }

    /**
     * A join from the drawer closes page one and joins straight through the service. It runs no
     * new prepare and leaves the channelId field unchanged.
     */
    static void _lambda$initEvent$18(NearbyPartyActivity activity, String channelId) {
        LogUtil.d("join house button on click, channelId = " + channelId);
        activity.mToggleDragView.closePageOne();
        activity.mAgoraService.joinHouse(channelId);
    }

    /**
     * Pokes the friend, shakes the button, then hides the red tip. The model's hint flag is
     * cleared too, so a rebind of the row keeps the tip hidden.
     */
    static void _lambda$initEvent$19(NearbyPartyActivity activity, int userId, View view, View redTip, FriendModel item) {
        activity.mPresenter.poke(userId);
        activity.showPokeAnim(view);
        redTip.setVisibility(View.INVISIBLE);
        item.setHint(false);
    }

    /**
     * The row is removed by its position at tap time, right after the presenter call starts and
     * without waiting for its answer.
     */
    static void _lambda$initEvent$20(NearbyPartyActivity activity, int userId, int position) {
        activity.mPresenter.acceptFriend(userId);
        activity.mDrawerAdapter.removeItem(position);
    }

    /**
     * The model is marked as sent before the full rebind of its row, so the row shows the new
     * state before the request is made.
     */
    static void _lambda$initEvent$21(NearbyPartyActivity activity, int userId, int position, UserModel userModel) {
        userModel.setSendAddFriendRequest(true);
        activity.mDrawerAdapter.notifyItemChanged(position);
        activity.mPresenter.sendFriendRequest(userId);
    }

    /**
     * ignore takes 1 for a user row here and 2 for a contact row in the contact handler.
     */
    static void _lambda$initEvent$22(NearbyPartyActivity activity, int userId, int position) {
        activity.mPresenter.ignore(userId, 1);
        activity.mDrawerAdapter.removeItem(position);
    }

    /**
     * Invites the contact by phone number, outside the party.
     */
    static void _lambda$initEvent$23(NearbyPartyActivity activity, String mobile) {
        PhoneUtil.inviteContact(activity, mobile);
    }

    static void _lambda$initEvent$24(NearbyPartyActivity activity, int id, int position) {
        activity.mPresenter.ignore(id, 2);
        activity.mDrawerAdapter.removeItem(position);
    }

    static void _lambda$initEvent$25(NearbyPartyActivity activity) {
        activity.doShareWechat();
    }

    /**
     * Starts over as a new house. Clearing the tiles drops the current members, and a null
     * channelId sends the next onPrepareSuccesss down the create path.
     */
    static void _lambda$initEvent$26(NearbyPartyActivity activity) {
        activity.mContentList.clear();
        activity.channelId = null;
        activity.mAgoraService.prepare(activity);
    }

    static void _lambda$initEvent$27(NearbyPartyActivity activity, Object aVoid) {
        activity.rlTopic.setVisibility(View.GONE);
    }

    /**
     * Each drawer row type posts its own MainEvent code with the user id; the contact row also
     * passes the name and mobile.
     */
    static void _lambda$initEvent$28(NearbyPartyActivity activity, int userId, int position) {
        RxBus.get().post(new MainEvent(9, userId));
    }

    static void _lambda$initEvent$29(NearbyPartyActivity activity, int userId, int position) {
        RxBus.get().post(new MainEvent(10, userId));
    }

    static void _lambda$initEvent$30(NearbyPartyActivity activity, int userId, String userName, String mobile) {
        RxBus.get().post(new MainEvent(4, userId, userName, mobile));
    }

    private void initFriendAddRequestCount() {
        mPresenter.getAddFriendRequestCount();
    }

    /**
     * Flipping is stopped before the tip is hidden. The close is then stored, so initView hides
     * the tip on later visits.
     */
    private void closeNearbyPartyTip() {
        vf.stopFlipping();
        vf.setVisibility(View.GONE);
        SPUtil.getInstance().setNearbyPartyTip();
    }

    /**
     * The game card offers to start the guess-word game; the word then arrives as a start-game
     * notice for every member.
     */
    private void showGamePopupWindow() {
        // mContent supplies layout params only; false keeps the inflated view out of it until the
        // popup window shows it.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_nearby_party_game, mContent, false);
        // Passing true as focusable lets the popup take touches and the back key while it is open.
        mGamePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set together with outside touchable so a touch outside dismisses it.
        mGamePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mGamePopupWindow.setOutsideTouchable(true);
        setGamePopuWindowEvent(view);
        mGamePopupWindow.showAtLocation(mContent, Gravity.CENTER, 0, 0);
    }

    private void setGamePopuWindowEvent(View view) {
        view.findViewById(R.id.tv_start_game).setOnClickListener(NearbyPartyActivity$$Lambda$31.lambdaFactory$(this));
        view.findViewById(R.id.tv_cancel_game).setOnClickListener(NearbyPartyActivity$$Lambda$32.lambdaFactory$(this));
    }

    static void _lambda$setGamePopuWindowEvent$31(NearbyPartyActivity activity, View view) {
        activity.sartGame();
    }

    static void _lambda$setGamePopuWindowEvent$32(NearbyPartyActivity activity, View view) {
        activity.mGamePopupWindow.dismiss();
    }

    /**
     * The game button stays disabled for 3 s, so one tap cannot start the game twice.
     */
    private void sartGame() {
        mGamePopupWindow.dismiss();
        ibGame.setEnabled(false);
        mPresenter.startGame(mAgoraService.getChannelId());
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$33.lambdaFactory$(this));
    }

    static void _lambda$sartGame$33(NearbyPartyActivity activity, Long aLong) {
        activity.ibGame.setEnabled(true);
    }

    /**
     * Builds the share model asynchronously. Errors go to an empty handler, so a failed build
     * shows nothing to the user.
     */
    private void doShareWechat() {
        ShareHelper.getWXShareModel(this, mImageLoader)
                .subscribe(NearbyPartyActivity$$Lambda$34.lambdaFactory$(this),
                        NearbyPartyActivity$$Lambda$35.lambdaFactory$());
    }

    /**
     * The share goes through the shared handler with argument 1 and a new inner listener that
     * toasts the outcome.
     */
    static void _lambda$doShareWechat$34(NearbyPartyActivity activity, WXShareModel model) {
        activity.mWXHandler.share(model, 1, activity.new WechatShareListener());
    }

    static void _lambda$doShareWechat$35(Throwable throwable) {
    }

    @Override
    public void onCountChanged(int count) {
        // A count of zero or below hides the badge, so no old number stays on screen.
        if (count > 0) {
            tvChatUnreadCount.setText(String.valueOf(count));
            tvChatUnreadCount.setVisibility(View.VISIBLE);
        } else {
            tvChatUnreadCount.setVisibility(View.GONE);
        }
    }

    /**
     * Shakes the poked view. It starts 10 px left of rest and springs back to translation 0; a
     * damping ratio of 0.2, far below 1, makes it overshoot several times, and a stiffness of 1500
     * keeps the swings quick.
     */
    private void showPokeAnim(View view) {
        SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        anim.getSpring().setDampingRatio(0.2f);
        anim.getSpring().setStiffness(1500f);
        anim.setStartValue(-10);
        anim.start();
    }

    /**
     * The sheet is built with the service's channel id and the receiving member's id, and it is
     * kept for onBackPressed.
     */
    private void showGiftPanel(int toUserId) {
        mGiftFragment = PartyGiftFragment.newInstance(mAgoraService.getChannelId(), toUserId);
        mGiftFragment.show(getSupportFragmentManager(), R.id.m_bottom_sheet);
    }

    /**
     * A new sheet per tap, kept in mMoreFragment so back can dismiss it.
     */
    private void showMoreControl() {
        mMoreFragment = PartyMoreFragment.newInstance(mAgoraService.isHouseLocked(), mAgoraService.isAudioOpened());
        mMoreFragment.show(getSupportFragmentManager(), R.id.m_bottom_sheet);
    }

    /**
     * After 3 s the invite label expands over 500 ms; InviteTextAnimationListener then shows its
     * text for 2 s and collapses it.
     */
    private void showInviteFriendButtonAnim() {
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$38.lambdaFactory$(this));
    }

    // The label grows only horizontally from 0 to 1, pivoting at 90% of its width, so it appears
    // to grow leftward from near its right edge.
    static void _lambda$showInviteFriendButtonAnim$38(NearbyPartyActivity activity, Long aLong) {
        activity.tvInviteNewFriendLong.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new InviteTextAnimationListener(activity));
        activity.tvInviteNewFriendLong.startAnimation(scaleAnimation);
    }

    /**
     * Runs after every change in membership, always with mContentList. It rebinds the home-key
     * receiver to the new names, handles the meet overlay and a timed drawer reload once joined,
     * picks a layout manager by tile count, and only then hands the list to the adapter.
     */
    private void updateLayoutAndData(List<VideoViewModel> list) {
        if (mHomeKeyReceiver != null) {
            unregisterHomeKeyReceiver(this);
        }

        // A fresh receiver is built here because the member names are fixed into it when it is
        // constructed.
        registerHomeKeyReceiver(this, getMemberString(list));
        if (isJoinSuccess) {
            // A single tile means the user is alone, so the meet animation plays. Once a second
            // tile arrives, the animation stops and the overlay hides.
            if (list.size() == 1) {
                setMeetAnim();
            } else {
                lavMeet.cancelAnimation();
                rlMeetAnim.setVisibility(View.GONE);
            }
            // The drawer is reloaded a second after the members change, so its invite row and
            // the member counts of the parties follow.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(NearbyPartyActivity$$Lambda$36.lambdaFactory$(this),
                            NearbyPartyActivity$$Lambda$37.lambdaFactory$());
        }

        // One or two tiles stack in one column. Three or more use two columns, where a position
        // the adapter flags as full width spans both. For example, with 3 tiles a flagged position
        // takes span 2 and the others take span 1.
        if (list.size() <= 2) {
            mContent.setLayoutManager(new LinearLayoutManager(this));
            LogUtil.d("updateLayoutAndData -> LinearLayoutManager");
        } else if (list.size() > 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            mContent.setLayoutManager(gridLayoutManager);
            LogUtil.d("updateLayoutAndData -> GridLayoutManager");
            // The lookup reads the adapter at layout time, so it follows the list that setList
            // installs at the end of this method.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    LogUtil.w("position is " + position + ", is last one and is 奇数？" +
                            mContentAdapter.shouldFullWidth(position));
                    return (mContentAdapter.shouldFullWidth(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }

        LogUtil.d("item count is " + list.size());
        // A new layout manager is installed on every call, before the adapter gets the list.
        mContentAdapter.setList(list);
    }

    static void _lambda$updateLayoutAndData$36(NearbyPartyActivity activity, Long aLong) {
        activity.mPresenter.getDrawerList(activity.mAgoraService.getChannelId(), activity.channelType);
    }

    static void _lambda$updateLayoutAndData$37(Throwable throwable) {
    }

    private void setMeetAnim() {
        rlMeetAnim.setVisibility(View.VISIBLE);
        // Picks one of six files. For example, Math.random() returning 0.73 gives (int) 4.38 = 4
        // and the file "loading4.json"; the cast keeps the index in 0 to 5.
        lavMeet.setAnimation("loading" + (int) (Math.random() * 6) + ".json");
        lavMeet.playAnimation();
        lavMeet.loop(true);
    }

    /**
     * The receiver is rebuilt on resume with the current member names, and local video is turned
     * back on. onPause undoes both.
     * The other members are told, so they cover this user's tile while its video is off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        if (mHomeKeyReceiver != null) {
            unregisterHomeKeyReceiver(this);
        }
        registerHomeKeyReceiver(this, getMemberString(mContentList));
        mAgoraService.enableLocalVideo(true);
        // The state is sent after video is back on. Before the first join, the guard in
        // sendBackgroundState turns this into a no-op.
        sendBackgroundState(AgoraService.SIGNAL_SEND_TYPE_TO_FOREGROUND);

        MobclickAgent.onPageStart(NearbyPartyActivity.class.getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d("onPause");
        // Unregistering here, together with the re-register in onResume, keeps the receiver
        // registered only while the screen is in front.
        unregisterHomeKeyReceiver(this);
        mAgoraService.enableLocalVideo(false);
        sendBackgroundState(AgoraService.SIGNAL_SEND_TYPE_TO_BACKGROUND);
        MobclickAgent.onPageEnd(NearbyPartyActivity.class.getSimpleName());
    }

    /**
     * Sends {"type": 7 or 8, "data": own user id}, Base64-encoded, to the current channel. Nothing
     * is sent before a channel is joined.
     */
    private void sendBackgroundState(int type) {
        String currentChannelId = mAgoraService.getChannelId();
        // Both a completed join and a known channel id are needed; otherwise there is no channel
        // to send to.
        if (!isJoinSuccess || TextUtils.isEmpty(currentChannelId))
            return;
        // For a type t and user id 42, the text is {"type":t,"data":42}, built by concatenation
        // rather than a JSON library.
        String json = "{\"type\":" + type + ",\"data\":" + SPUtil.getInstance().getUserId() + "}";
        mAgoraService.messageChannelSend(currentChannelId,
                Base64.encodeToString(json.getBytes(), Base64.NO_WRAP), null);
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("leave party");
        // The presenter gets the channel id as the service reports it, before leave is called.
        mPresenter.quitHouse(mAgoraService.getChannelId());
        mAgoraService.leave();
        // The null checks cover popups that were never built and views that may be unbound.
        if (lavMeet != null)
            lavMeet.clearAnimation();
        if (mEmojiPopupWindow != null)
            mEmojiPopupWindow.disMissPopupWindow();
        if (mGamePopupWindow != null)
            mGamePopupWindow.dismiss();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        // The home receiver is static, so it has to be unregistered here or it would stay
        // registered after the activity is gone.
        unregisterHomeKeyReceiver(this);
        super.onDestroy();
    }

    /**
     * Toasts are shown for each share outcome.
     */
    class WechatShareListener implements WXHandler.ShareListener {
        @Override
        public void onComplete() {
            ToastUtils.showShort(R.string.normal_share_call_back_success);
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtils.showShort(R.string.normal_share_call_back_failed);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(R.string.normal_share_call_back_cancel);
        }
    }

    /**
     * Events arrive on an io thread. Calls that change adapter items are moved to the main looper
     * by the refresh methods. The subscription lasts until DESTROY.
     */
    private void rxBusSub() {
        RxBus.get().toObservable(NearbyPartyEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$39.lambdaFactory$(this),
                        NearbyPartyActivity$$Lambda$40.lambdaFactory$());

    }

    /**
     * The flags are tested in a fixed order and only the first true one acts, so an event with
     * several flags set does only the first. Outside refreshUserItem, every branch runs on the io
     * thread that delivered the event.
     */
    static void _lambda$rxBusSub$39(NearbyPartyActivity activity, NearbyPartyEvent event) {
        if (event.isRefreshDrawerList())
            activity.mPresenter.getDrawerList(activity.mAgoraService.getChannelId(), activity.channelType);
        else if (event.isSwitchCamera())
            activity.mAgoraService.switchCamera();
        else if (event.isUserCardSendAddFriendRequest()) {
            activity.refreshUserItem(event.getUserId());
        } else if (event.isOpenAudio())
            activity.mAgoraService.openAudio();
        else if (event.isCloseAudio())
            activity.mAgoraService.closeAudio();
        else if (event.isLockHouse())
            activity.mAgoraService.lockHouse();
        else if (event.isUnlockHouse())
            activity.mAgoraService.unLockHouse();
        else if (event.isUserFriendAddCountChange())
            activity.initFriendAddRequestCount();
    }

    static void _lambda$rxBusSub$40(Throwable throwable) {
    }

    /**
     * Every UserModel of the drawer with this user id is marked as sent and redrawn, on the main
     * thread.
     */
    private void refreshUserItem(int userId) {
        Observable.fromIterable(mDrawerAdapter.getItems())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(NearbyPartyActivity$$Lambda$41.lambdaFactory$(userId))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$42.lambdaFactory$(this),
                        NearbyPartyActivity$$Lambda$43.lambdaFactory$());
    }

    static boolean _lambda$refreshUserItem$41(int userId, Object item) {
        return item instanceof UserModel && ((UserModel) item).getId() == userId;
    }

    static void _lambda$refreshUserItem$42(NearbyPartyActivity activity, Object item) {
        ((UserModel) item).setSendAddFriendRequest(true);
        // indexOf finds the item's position at the moment of the redraw, not its position when the
        // filter matched it.
        activity.mDrawerAdapter.notifyItemChanged(activity.mDrawerAdapter.getItems().indexOf(item));
    }

    static void _lambda$refreshUserItem$43(Throwable throwable) {
    }

    /**
     * All three permissions must be granted for the service to be prepared here; if any one is
     * missing, the whole group is requested.
     */
    private void showPermissionCheck() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        } else {
            mAgoraService.prepare(this);
        }
    }

    /**
     * The system prompt is shown only when no rationale is needed for any of the three
     * permissions. Otherwise a dialog sends the user to app settings, and declining closes the
     * activity.
     */
    private void requestPermissions() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_GROUP, REQUEST_GROUP);
        } else {
            showRationaleDialog();
        }
    }

    /**
     * Only REQUEST_GROUP is handled here. Any missing grant shows a dialog that either opens
     * settings or closes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_GROUP) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                mAgoraService.prepare(this);
            } else {
                showNotGrantedDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showNotGrantedDialog() {
        // The dialog cannot be cancelled, so back or a tap outside cannot close it. The positive
        // button opens app settings and leaves the activity running; the negative button closes
        // it.
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), NearbyPartyActivity$$Lambda$44.lambdaFactory$(this))
                .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), NearbyPartyActivity$$Lambda$45.lambdaFactory$(this))
                .setCancelable(false)
                .setMessage(R.string.normal_permission_camera_audio_storage_content)
                .show();
    }

    static void _lambda$showNotGrantedDialog$44(NearbyPartyActivity activity, DialogInterface dialog, int which) {
        PermissionUtil.startAppDetailSetting(activity);
    }

    static void _lambda$showNotGrantedDialog$45(NearbyPartyActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Same buttons and message as showNotGrantedDialog. This one is reached before any system
     * prompt, when a rationale is due for at least one of the permissions.
     */
    private void showRationaleDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), NearbyPartyActivity$$Lambda$46.lambdaFactory$(this))
                .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), NearbyPartyActivity$$Lambda$47.lambdaFactory$(this))
                .setCancelable(false)
                .setMessage(R.string.normal_permission_camera_audio_storage_content)
                .show();
    }

    static void _lambda$showRationaleDialog$46(NearbyPartyActivity activity, DialogInterface dialog, int which) {
        PermissionUtil.startAppDetailSetting(activity);
    }

    static void _lambda$showRationaleDialog$47(NearbyPartyActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Back never leaves the room (ib_close does). The first page is closed first, then the gift
     * sheet, then the more sheet. With none of them open, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mToggleDragView.isCurrentPageOne())
            mToggleDragView.closePageOne();
        else if (EmptyUtil.isNotEmpty(mGiftFragment) && mGiftFragment.isVisible())
            mGiftFragment.dismiss();
        else if (EmptyUtil.isNotEmpty(mMoreFragment) && mMoreFragment.isVisible())
            mMoreFragment.dismiss();
    }

    /**
     * A failed prepare, like a failed join, ends the screen; the error is only logged.
     */
    @Override
    public void onPrepareFailed(String errorMsg) {
        LogUtil.e(errorMsg);
        finish();
    }

    /**
     * An empty or null channelId means this activity creates a new house. Otherwise it joins the
     * given channel. isCreateParty records which path was taken for onJoinSuccess.
     */
    @Override
    public void onPrepareSuccesss() {
        if (!TextUtils.isEmpty(channelId)) {
            isCreateParty = false;
            mAgoraService.joinHouse(channelId);
        } else {
            isCreateParty = true;
            mAgoraService.createHouse(channelType);
        }
    }

    @Override
    public void localVideoView(VideoViewModel videoViewModel) {
        LogUtil.i("---------localVideoView-------");
        // The local tile is appended, so remote tiles inserted at the front keep it last.
        mContentList.add(videoViewModel);
        updateLayoutAndData(mContentList);
    }

    @Override
    public void onJoinFailed(String errorMsg) {
        LogUtil.e(errorMsg);
        finish();
    }

    @Override
    public void onJoinSuccess(String channelId) {
        // This runs on every join: the content list appears and the loading background stops.
        mContent.setVisibility(View.VISIBLE);
        lavBg.cancelAnimation();
        lavBg.setVisibility(View.GONE);
        // This block runs only on the first join in this activity. Later joins, such as one from
        // the drawer, skip the meet animation, the opening of page one and this drawer load; the
        // drawer then refreshes through the timed reload in updateLayoutAndData.
        if (!isJoinSuccess) {
            if (isCreateParty) {
                setMeetAnim();
                mToggleDragView.openPageOne();
            }
            mPresenter.getDrawerList(channelId, channelType);
            isJoinSuccess = true;
        }
        LogUtil.i("---------onJoinSuccess-------");
    }

    @Override
    public void onLeaveHouse() {
        // Drops every remote tile and keeps the local one. The adapter is not told here; the next
        // updateLayoutAndData pushes the list.
        Iterator<VideoViewModel> iterator = mContentList.iterator();
        while (iterator.hasNext()) {
            VideoViewModel model = iterator.next();
            if (!model.isLocalUser())
                iterator.remove();
        }
    }

    @Override
    public void onCreateHouse(String channelId) {

    }

    @Override
    public void onFullMember() {
        LogUtil.i("---------onFullMember-------");
    }

    @Override
    public void unavailableHouse(String channelId, int num) {
        // The presenter deletes the unusable house with the count the service gives, and
        // deleteHouseSuccess then shows a notice.
        mPresenter.deleteHouse(channelId, num);
        LogUtil.i("---------unavailableHouse-------");
    }

    @Override
    public void onUserLeave(int userId) {
        removeLeaveUser(userId);
    }

    @Override
    public void onUserJoin(VideoViewModel model) {
        LogUtil.i("AgoraService", "nearby onUserJoin: " + model.toString());
        // New remote members go to the front of the list, ahead of the local tile.
        mContentList.add(0, model);
        updateLayoutAndData(mContentList);
    }

    @Override
    public void updateUser(Integer remoteUserId, SurfaceView surfaceView) {
        updateRemoteUser(remoteUserId, surfaceView);
    }

    @Override
    public void onReceiveGift(GiftModel model) {
        showGiftAnim(model);
    }

    @Override
    public void onReceiveTopic(TopicModel model) {
        showTopicAnim(model);
    }

    /**
     * The word shows on the tile of the member who started the game; that member's own tile also
     * gets the button that ends it.
     */
    @Override
    public void onReceiveStartGame(GameModel model) {
        int index = indexOfUser(model.getUserId());
        // A game from a user without a tile is dropped.
        if (index < 0)
            return;
        mContentList.get(index).setGame(true, model.getWord());
        mContentAdapter.notifyItemChanged(index, 1);
    }

    @Override
    public void onReceiveStopGame(GameModel model) {
        int index = indexOfUser(model.getUserId());
        if (index < 0)
            return;
        // The word is cleared along with the flag, so a later rebind shows no stale word.
        mContentList.get(index).setGame(false, null);
        mContentAdapter.notifyItemChanged(index, 1);
    }

    /**
     * The unlock banner shows while the house is locked.
     */
    @Override
    public void onReceiveLockHouse(LockHouseModel model) {
        llDeblocking.setVisibility(model.isLock() ? View.VISIBLE : View.GONE);
    }

    /**
     * A member in the background gets the placeholder over the video (payload 2).
     */
    @Override
    public void onReceiveToBackGround(int userId, boolean state) {
        int index = indexOfUser(userId);
        if (index < 0)
            return;
        // The state is stored in the model before the redraw, so a later full rebind shows the
        // same state.
        mContentList.get(index).setBackground(state);
        mContentAdapter.notifyItemChanged(index, 2);
    }

    /**
     * The emoji id travels to the adapter as a String payload, which plays it on that tile.
     */
    @Override
    public void onReceiveEmoji(int userId, String emojiId) {
        int index = indexOfUser(userId);
        if (index < 0)
            return;
        // The list model is not changed; only the payload carries the emoji.
        mContentAdapter.notifyItemChanged(index, emojiId);
    }

    /**
     * The index of the first tile of this user, or -1.
     */
    private int indexOfUser(int userId) {
        for (int i = 0; i < mContentList.size(); i++) {
            if (mContentList.get(i).getUserId() == userId)
                return i;
        }
        return -1;
    }

    /**
     * Fills the banner, shows it and hides it 3 s later. Each topic starts its own timer, so with
     * two topics 1 s apart, the first timer hides the second topic after 2 s.
     */
    private void showTopicAnim(TopicModel model) {
        tvTopicContent.setText(model.getContent());
        String from = getString(R.string.main_house_party_topic_from);
        // The from string is a format pattern, and model.getFrom() fills its placeholder.
        tvTopicFrom.setText(String.format(from, model.getFrom()));
        LogUtil.d(System.currentTimeMillis());
        rlTopic.setVisibility(View.VISIBLE);
        Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$48.lambdaFactory$(this),
                        NearbyPartyActivity$$Lambda$49.lambdaFactory$());
    }

    static void _lambda$showTopicAnim$48(NearbyPartyActivity activity, Long aVoid) {
        activity.rlTopic.setVisibility(View.GONE);
    }

    static void _lambda$showTopicAnim$49(Throwable throwable) {
    }

    /**
     * Picks one of three banner sizes from the model's size flags, tested small, then middle, then
     * large; a model with none of them set shows nothing. Each branch fills the title, subtitle,
     * sender avatar and gift icon, then starts the slide animation on that banner.
     */
    private void showGiftAnim(GiftModel model) {
        if (model.isSmall()) {
            tvTitleSmall.setText(model.getTitle());
            tvSubTitleSmall.setText(model.getSubTitle());
            mImageLoader.loadAvatarDefault(sdvAvatarGiftSmall, model.getAvatarUrl());
            showGiftIcon(ivShowGiftSmall, getImageResId(model.getIcon()));
            giftShowAnim(rlShowGiftSmall);
        } else if (model.isMiddle()) {
            tvTitleMiddle.setText(model.getTitle());
            tvSubTitleMiddle.setText(model.getSubTitle());
            mImageLoader.loadAvatarDefault(sdvAvatarGiftMiddle, model.getAvatarUrl());
            showGiftIcon(ivShowGiftMiddle, getImageResId(model.getIcon()));
            giftShowAnim(rlShowGiftMiddle);
        } else if (model.isLarge()) {
            tvTitleLarge.setText(model.getTitle());
            tvSubTitleLarge.setText(model.getSubTitle());
            mImageLoader.loadAvatarDefault(sdvAvatarGiftLarge, model.getAvatarUrl());
            showGiftIcon(ivShowGiftLarge, getImageResId(model.getIcon()));
            giftShowAnim(rlShowGiftLarge);
        }
    }

    /**
     * Icons 1 to 8 map to gift images; icon 9, which the gift sheet shows in the third slot, draws
     * the third gift's image. Any other value returns -1, which showGiftIcon treats as "keep the
     * current image".
     */
    private int getImageResId(int icon) {
        int resId;
        switch (icon) {
            case 1:
                resId = R.mipmap.ic_house_party_gift_show_01;
                break;
            case 2:
                resId = R.mipmap.ic_house_party_gift_show_02;
                break;
            case 3:
            case 9:
                resId = R.mipmap.ic_house_party_gift_show_03;
                break;
            case 4:
                resId = R.mipmap.ic_house_party_gift_show_04;
                break;
            case 5:
                resId = R.mipmap.ic_house_party_gift_show_05;
                break;
            case 6:
                resId = R.mipmap.ic_house_party_gift_show_06;
                break;
            case 7:
                resId = R.mipmap.ic_house_party_gift_show_07;
                break;
            case 8:
                resId = R.mipmap.ic_house_party_gift_show_08;
                break;
            default:
                resId = -1;
                break;
        }
        return resId;
    }

    private void showGiftIcon(ImageView view, int resId) {
        // -1 is the sentinel from getImageResId; in that case the view keeps its current image.
        if (-1 != resId)
            view.setImageResource(resId);
    }

    private void giftShowAnim(View view) {
        // factor runs 0 -> 2 -> 0; only the part up to 1 is drawn, first on the way in, then on the way out
        ValueAnimator anim = ValueAnimator.ofFloat(0, 2, 0);
        anim.addUpdateListener(NearbyPartyActivity$$Lambda$50.lambdaFactory$(this, view));
        // front is a field shared by every gift size. If gifts overlap, the last animation to
        // start or end sets it for all.
        anim.addListener(new AnimatorListenerAdapter() {
            // The Y captured at the start lets onAnimationEnd put the banner back where it was
            // after all the translations.
            private float viewStartY;

            @Override
            public void onAnimationEnd(Animator animation) {
                front = true;
                // Hiding the shared gift container at the end also hides any other banner that is
                // still animating.
                rlGift.setVisibility(View.GONE);
                view.setY(viewStartY);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                front = true;
                rlGift.setVisibility(View.VISIBLE);
                viewStartY = view.getY();
                LogUtil.d("init x: " + view.getX() + ", y: " + view.getY());
            }
        });
        // 2500 ms covers the whole 0 -> 2 -> 0 run.
        anim.setDuration(2500);
        anim.start();
    }

    /**
     * Traced for a view of height 100: on the way in, a factor of 0.5 gives alpha 0.5 and
     * translation 50, and a factor of 1 gives 100. The first factor of 1 or more turns front off,
     * so on the way out a factor of 0.5 gives alpha 0.5 and translation 150, and 0 gives 200. The
     * banner fades in while moving down and fades out while moving on down.
     */
    static void _lambda$giftShowAnim$50(NearbyPartyActivity activity, View view, ValueAnimator animation) {
        float factor = (float) animation.getAnimatedValue();
        if (factor >= 1.0f && activity.front) {
            activity.front = false;
        }
        // Values above 1 leave the view as it is, which keeps the banner fully shown through the
        // middle of the run.
        if (factor <= 1.0f) {
            view.setAlpha(factor);
            float y;
            if (activity.front)
                y = view.getHeight() * factor;
            else
                y = ((1 - factor) * view.getHeight()) + view.getHeight();
            ViewCompat.setTranslationY(view, y);
        }
    }

    private void removeLeaveUser(int userId) {
        // It works on a copy, so the main-thread consumer can remove from mContentList while the
        // filter still walks the list on an io thread, without a ConcurrentModificationException.
        Observable.fromIterable(new ArrayList<>(mContentList))
                .subscribeOn(Schedulers.io())
                .filter(NearbyPartyActivity$$Lambda$51.lambdaFactory$(userId))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$52.lambdaFactory$(this),
                        NearbyPartyActivity$$Lambda$53.lambdaFactory$());
    }

    static boolean _lambda$removeLeaveUser$51(int userId, VideoViewModel videoView) {
        LogUtil.d("userid is " + userId + ", video view model user id is " + videoView.getUserId());
        return userId == videoView.getUserId();
    }

    /**
     * Each matching tile is removed and the layout rebuilt, so a user with two tiles causes two
     * passes.
     */
    static void _lambda$removeLeaveUser$52(NearbyPartyActivity activity, VideoViewModel videoView) {
        LogUtil.d(" remove remote video ");
        activity.mContentList.remove(videoView);
        activity.updateLayoutAndData(activity.mContentList);
    }

    static void _lambda$removeLeaveUser$53(Throwable throwable) {
    }

    /**
     * Attaches the new SurfaceView to the tile of that user and redraws the whole tile.
     */
    private void updateRemoteUser(int userId, SurfaceView surfaceView) {
        Observable.fromIterable(mContentList)
                .filter(NearbyPartyActivity$$Lambda$54.lambdaFactory$(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(NearbyPartyActivity$$Lambda$55.lambdaFactory$(this, surfaceView),
                        NearbyPartyActivity$$Lambda$56.lambdaFactory$());
    }

    static boolean _lambda$updateRemoteUser$54(int userId, VideoViewModel model) {
        return userId == model.getUserId();
    }

    static void _lambda$updateRemoteUser$55(NearbyPartyActivity activity, SurfaceView surfaceView, VideoViewModel model) {
        // The index is found on the main thread by equality with the matched model.
        int index = activity.mContentList.indexOf(model);
        activity.mContentList.get(index).setVideoView(surfaceView);
        activity.mContentAdapter.notifyItemChanged(index);
    }

    static void _lambda$updateRemoteUser$56(Throwable throwable) {
    }

    @Override
    public void showDrawerContent(DiffUtil.DiffResult diffResult, List<?> newList) {
        // The presenter computes the diff and it is dispatched to the drawer through
        // DiffListUpdateCallback; after that the adapter's items are replaced with newList.
        diffResult.dispatchUpdatesTo(new DiffListUpdateCallback(mDrawer, mDrawerAdapter));
        mDrawerAdapter.setItems(newList);
    }

    @Override
    public void deleteHouseSuccess(String channelId) {
        // The dialog has only a confirm button, which just dismisses it; the activity keeps
        // running.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.normal_confirm, NearbyPartyActivity$$Lambda$57.lambdaFactory$())
                .setCancelable(false)
                .setMessage(R.string.main_house_party_error_house)
                .show();
    }

    static void _lambda$deleteHouseSuccess$57(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The grade page in its plainest form: a list of one to five stars; the chosen grade is sent back.
     */
    @Override
    public void showGradePage() {
        // The room has closed by the time the server asks; the grade list shows on the screen in front.
        RxHelper.doOnMainThread(() -> {
            Activity front = ActivityManager.getInstance().getCurrentActivity();
            if (front == null || front.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(front)
                    .setTitle(R.string.house_party_grade_title)
                    .setItems(R.array.house_party_grade_array, (dialog, which) -> mPresenter.feedback(which + 1, ""))
                    .show();
        });
    }

    @Override
    public <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull ActivityEvent event) {
        // Lets the presenter tie its Rx chains to this activity's lifecycle events.
        return bindUntilEvent(event);
    }

    @Override
    public int getMemberCount() {
        // Counts the adapter's items, which match mContentList only after the last setList.
        return mContentAdapter.getItemCount();
    }

    @Override
    public void showFriendAddCount(int count) {
        // A count of zero or below hides the badge.
        if (count > 0) {
            tvFriendAddRequestCount.setVisibility(View.VISIBLE);
            tvFriendAddRequestCount.setText(String.valueOf(count));
        } else {
            tvFriendAddRequestCount.setVisibility(View.GONE);
        }
    }


    @NonNull
    private String getMemberString(List<VideoViewModel> list) {
        // Joins the non-empty nicknames with commas and drops the last comma. For example,
        // nicknames "A", "" and "B" give "A,B", and an empty list gives "".
        StringBuilder buidler = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {

            if (!TextUtils.isEmpty(list.get(i).getNickName())) {
                buidler.append(list.get(i).getNickName() + ",");
            }
        }
        if (buidler.length() > 0)
            buidler.deleteCharAt(buidler.length() - 1);
        return buidler.toString();
    }

    private void registerHomeKeyReceiver(Context context, String memberName) {
        mHomeKeyReceiver = new HomeWatchReceiver(memberName);
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are closed, such as on a
        // Home or recents press; the receiver is built with the current member names.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    public static void unregisterHomeKeyReceiver(Context context) {
        // The field is nulled after unregistering, so a second call does nothing. onPause and
        // onDestroy both call this.
        if (mHomeKeyReceiver != null) {
            context.unregisterReceiver(mHomeKeyReceiver);
            mHomeKeyReceiver = null;
        }
    }
}
