package com.zendavel.pa.ui.home.nearbyParty;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zendavel.pa.R;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.rongYun.RongIMHelper;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.event.NearbyPartyEvent;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.common.DiffListUpdateCallback;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.agora.model.GiftModel;
import com.zendavel.pa.ui.home.agora.model.TopicModel;
import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.ui.home.houseParty.receiver.HomeWatchReceiver;
import com.zendavel.pa.ui.home.houseParty.widget.DragLinearLayout;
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
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PermissionUtil;
import com.zendavel.pa.utils.PhoneUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.wxapi.WXHandler;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NearbyPartyFragment extends RxBaseFragment implements NearbyPartyContract.View,
        AgoraService.Listener, ActivityCompat.OnRequestPermissionsResultCallback, IUnReadMessageObserver {

    public static final String TAG = NearbyPartyFragment.class.getSimpleName();
    private static final String INTENT_EXTRA_PARAM_CHANNEL_ID = "param_channel_id";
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
    @BindView(R.id.ll_nearby_party_tip)
    LinearLayout llNearbyPartyTip;
    @BindView(R.id.ib_close_tip)
    ImageButton ibCloseTip;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ib_topic_close)
    ImageButton ibTopicClose;
    @BindView(R.id.ib_add_friend)
    ImageButton ibAddFriend;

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

    private WXHandler mWXHandler;
    private List<VideoViewModel> mContentList;
    private boolean isJoinSuccess = false;
    private boolean isCreateParty = false;
    private PartyMoreFragment mMoreFragment;
    private PartyGiftFragment mGiftFragment;
    private String channelId;
    private float startY;
    private boolean front = true;
    private static HomeWatchReceiver mHomeKeyReceiver = null;

    private static String[] PERMISSIONS_GROUP = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * A null or empty channelId makes the fragment create a new house instead of joining one.
     */
    public static NearbyPartyFragment newInstance(String channelId) {
        NearbyPartyFragment fragment = new NearbyPartyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTRA_PARAM_CHANNEL_ID, channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inject() {
        DaggerNearbyPartyComponent.builder()
                .appComponent(getAppComponent())
                .nearbyPartyModule(new NearbyPartyModule(this))
                .build().inject(this);
    }

    /**
     * The arguments are read before the permission check, because a granted check prepares the
     * service right away and its callback reads channelId. mContentList is created after that
     * call, so an immediate local-video callback would find it not yet set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle)
            channelId = bundle.getString(INTENT_EXTRA_PARAM_CHANNEL_ID);
        LogUtil.d("onCreate");
        showPermissionCheck();
        mContentList = new Vector<>();
        mWXHandler = WXHandler.getInstance();
        rxBusSub();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_party, container, false);
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        initFriendAddRequestCount();
        return view;
    }

    private void initView() {
        mContent.setAdapter(mContentAdapter);
        mDrawerAdapter.register(PartyModel.class, mPartyViewBinder);
        mDrawerAdapter.register(UserModel.class, mUserViewBinder);
        mDrawerAdapter.register(TitleModel.class, mTitleViewBinder);
        mDrawerAdapter.register(FriendModel.class, mFriendViewBinder);
        mDrawerAdapter.register(ContactModel.class, mContactViewBinder);
        mDrawerAdapter.register(InviteModel.class, mInviteViewBinder);
        mDrawer.setLayoutManager(new LinearLayoutManagerWrapper(_mActivity, LinearLayoutManager.VERTICAL, false));
        mDrawer.setAdapter(mDrawerAdapter);
        // The tip shows until it is closed once. closeNearbyPartyTip stores that choice.
        llNearbyPartyTip.setVisibility(SPUtil.getInstance().isShowNearbyPartyTip() ? View.VISIBLE : View.GONE);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, RongIMHelper.getUnreadConversationType());
    }

    private void initEvent() {
        // Each button ignores taps within 800 ms of the last one. Subscriptions end when the view
        // is destroyed.
        RxView.clicks(ibCloseTip)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> closeNearbyPartyTip());
        RxView.clicks(ibClose)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> pop());

        RxView.clicks(ibMore)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> showMoreControl());

        RxView.clicks(ibTopic)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> mPresenter.getHouseTopic(mAgoraService.getChannelId()));

        // The add button is hidden at once, so the same request is not sent twice from one cell.
        mContentAdapter.setOnAddFriendClickListener((view, userId) -> {
            view.setVisibility(View.GONE);
            mPresenter.sendFriendRequest(userId);
            ToastUtils.showShort(R.string.main_house_party_send_friend_request);
        });

        mContentAdapter.setOnSendGiftCliclkListener(userId -> showGiftPanel(userId));

        // Tapping your own cell posts a drawer event only when you are not alone. Tapping anyone
        // else posts a main event for that user.
        mContentAdapter.setOnItemClickListener((userId, isLoginedUser, itemCount) -> {
            if (isLoginedUser) {
                if (itemCount != 1)
                    RxBus.get().post(new NearbyPartyEvent(2));
            } else {
                RxBus.get().post(new MainEvent(2, userId));
            }
        });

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

        btCircleDrag.setOnClickListener(view -> mToggleDragView.openPageOne());
        vDragLinearLayout.setOnDragLinearLayoutListener(new DragLinearLayout.DragLinearLayoutListener() {
            @Override
            public void onInterceptDown() {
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


                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    mToggleDragView.callback.onEdgeDragStarted(4, 0);
            }
        });

        circleDragll.setOnClickListener(view -> mToggleDragView.openPageOne());

        RxView.clicks(ibMenu)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> {
                    mNavigator.navigatorToUser(_mActivity, 0);
                });

        RxView.clicks(ibChat)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> mNavigator.navigatorToConversationList(_mActivity));

        RxView.clicks(ibAddFriend)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> doShareWechat());

        // The drawer is closed before joining, so the content list shows.
        mPartyViewBinder.setOnJoinClickListener(channelId -> {
            LogUtil.d("join house button on click, channelId = " + channelId);
            mToggleDragView.closePageOne();
            mAgoraService.joinHouse(channelId);
        });

        mFriendViewBinder.setOnInviteClickListener((userId, view, redTip, item) -> {
            mPresenter.poke(userId);
            showPokeAnim(view);
            redTip.setVisibility(View.INVISIBLE);
            item.setHint(false);
        });

        // The drawer row is removed locally right after the request, without waiting for the
        // server.
        mUserViewBinder.setOnAcceptClickListener((userId, position) -> {
            mPresenter.acceptFriend(userId);
            mDrawerAdapter.removeItem(position);
        });

        // The item is marked as sent and redrawn before the request goes out, so the button
        // changes even if the request later fails.
        mUserViewBinder.setOnAddFriendClickListener((userId, position, userModel) -> {
            userModel.setSendAddFriendRequest(true);
            mDrawerAdapter.notifyItemChanged(position);
            mPresenter.sendFriendRequest(userId);
        });

        mUserViewBinder.setOnIgnoreClickListener((userId, position) -> {
            mPresenter.ignore(userId, 1);
            mDrawerAdapter.removeItem(position);
        });

        mContactViewBinder.setOnInviteClickListener(mobile -> PhoneUtil.inviteContact(_mActivity, mobile));

        mContactViewBinder.setOnIgnoreClickListener((id, position) -> {
            mPresenter.ignore(id, 2);
            mDrawerAdapter.removeItem(position);
        });

        mInviteViewBinder.setOnInviteClickListener(() -> doShareWechat());

        mInviteViewBinder.setOnCreateHouesClickListener(() -> {
            mContentList.clear();
            channelId = null;
            // channelId is cleared so that the prepare callback takes the create-house path, and
            // the content list is emptied before the new local view is added.
            mAgoraService.prepare(this);
        });

        RxView.clicks(ibTopicClose)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(aVoid -> rlTopic.setVisibility(View.GONE));

        mUserViewBinder.setOnItemClickListener((userId, position) -> RxBus.get().post(new MainEvent(9, userId)));
        mFriendViewBinder.setOnItemClickListener((userId, position) -> RxBus.get().post(new MainEvent(10, userId)));
        mContactViewBinder.setOnItemClickListener((userId, userName, mobile) -> RxBus.get().post(new MainEvent(4, userId, userName, mobile)));
        mToggleDragView.setOnToggleDragViewListener(new ToggleDragView.ToggleDragViewListener() {
            // While the meet animation shows, its alpha follows how far the drag view has moved.
            // For example, top = -300 with height 600 gives alpha 0.5. When top reaches 0, the
            // drawer list is reloaded for the current channel.
            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (null != rlMeetAnim && rlMeetAnim.getVisibility() == View.VISIBLE) {
                    float alpha = Math.abs((float) top / mToggleDragView.getHeight());
                    rlMeetAnim.setAlpha(alpha);
                }
                if (top == 0) {
                    mPresenter.getDrawerList(mAgoraService.getChannelId());
                }
            }
        });

    }

    private void initFriendAddRequestCount() {
        mPresenter.getAddFriendRequestCount();
    }

    private void closeNearbyPartyTip() {
        llNearbyPartyTip.setVisibility(View.GONE);
        SPUtil.getInstance().setNearbyPartyTip();
    }

    /**
     * Errors from building the share model are swallowed, so a failure shows no message.
     */
    private void doShareWechat() {
        ShareHelper.getWXShareModel(_mActivity, mImageLoader)
                .subscribe(model -> mWXHandler.share(model, 1, new WechatShareListener()),
                        throwable -> {
                        });
    }

    /**
     * Counts of 0 or less hide the badge.
     */
    @Override
    public void onCountChanged(int count) {
        if (count > 0) {
            tvChatUnreadCount.setText(String.valueOf(count));
            tvChatUnreadCount.setVisibility(View.VISIBLE);
        } else {
            tvChatUnreadCount.setVisibility(View.GONE);
        }
    }

    /**
     * The view starts 10 px to the left and springs back to 0. The low damping ratio of 0.2 makes
     * it shake a few times before settling.
     */
    private void showPokeAnim(View view) {
        SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        anim.getSpring().setDampingRatio(0.2f);
        anim.getSpring().setStiffness(1500f);
        anim.setStartValue(-10);
        anim.start();
    }

    private void showGiftPanel(int toUserId) {
        mGiftFragment = PartyGiftFragment.newInstance(mAgoraService.getChannelId(), toUserId);
        mGiftFragment.show(getChildFragmentManager(), R.id.m_bottom_sheet);
    }

    private void showMoreControl() {
        mMoreFragment = PartyMoreFragment.newInstance(mAgoraService.isHouseLocked(), mAgoraService.isAudioOpened());
        mMoreFragment.show(getChildFragmentManager(), R.id.m_bottom_sheet);
    }

    /**
     * Rebuilds the home-key receiver so it carries the current member names, then picks a layout
     * for the new list size. The meet animation is touched only after the first successful join.
     * Before that, rlMeetAnim is left as the join and create paths set it.
     */
    private void updateLayoutAndData(List<VideoViewModel> list) {
        // Only one receiver is kept, in a static field, so the old one is unregistered before the
        // new one is made. Registering twice without this would leave the first receiver
        // registered with no reference left to remove it.
        if (mHomeKeyReceiver != null) {
            unregisterHomeKeyReceiver(_mActivity);
        }

        registerHomeKeyReceiver(_mActivity, getMemberString(list));
        // When the local user is the only member (size 1), the waiting animation shows. As soon as
        // anyone else is present, it is stopped and hidden.
        if (isJoinSuccess) {
            if (list.size() == 1) {
                setMeetAnim();
            } else {
                lavMeet.cancelAnimation();
                rlMeetAnim.setVisibility(View.GONE);
            }
        }

        // Up to two members are stacked in one column. Three or more switch to a two-column grid.
        // A new layout manager is set on every update, even when the size class has not changed.
        if (list.size() <= 2) {
            mContent.setLayoutManager(new LinearLayoutManager(_mActivity));
            LogUtil.d("updateLayoutAndData -> LinearLayoutManager");
        } else if (list.size() > 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
            mContent.setLayoutManager(gridLayoutManager);
            LogUtil.d("updateLayoutAndData -> GridLayoutManager");
            // A cell spans both columns only when the adapter says so. For example, with 3 members
            // the adapter can make one cell span 2, so the rows are 2 + 1 with the last cell full
            // width.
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
        mContentAdapter.setList(list);
    }

    /**
     * Picks one of six Lottie files, loading0.json to loading5.json, at random, and loops it until
     * it is cancelled.
     */
    private void setMeetAnim() {
        rlMeetAnim.setVisibility(View.VISIBLE);
        lavMeet.setAnimation("loading" + (int) (Math.random() * 6) + ".json");
        lavMeet.playAnimation();
        lavMeet.loop(true);
    }

    /**
     * The receiver is rebuilt on resume with the current member names, and local video is turned
     * back on. onPause undoes both.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        if (mHomeKeyReceiver != null) {
            unregisterHomeKeyReceiver(_mActivity);
        }
        registerHomeKeyReceiver(_mActivity, getMemberString(mContentList));
        mAgoraService.enableLocalVideo(true);

        MobclickAgent.onPageStart(NearbyPartyFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("onPause");
        unregisterHomeKeyReceiver(_mActivity);
        mAgoraService.enableLocalVideo(false);
        MobclickAgent.onPageEnd(NearbyPartyFragment.class.getSimpleName());
    }

    /**
     * Leaving the view also leaves the house on both the server and the media service. The unread
     * observer added in initView is removed here.
     */
    @Override
    public void onDestroyView() {
        LogUtil.d("leave party");
        mPresenter.quitHouse(mAgoraService.getChannelId());
        mAgoraService.leave();
        if (lavMeet != null)
            lavMeet.clearAnimation();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        super.onDestroyView();
    }

    /**
     * Toasts are shown for each share outcome. onError shows the cancel text and onCancel shows
     * the failed text.
     */
    class WechatShareListener implements WXHandler.ShareListener {
        @Override
        public void onComplete() {
            ToastUtils.showShort(R.string.normal_share_call_back_success);
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtils.showShort(R.string.normal_share_call_back_cancel);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(R.string.normal_share_call_back_failed);
        }
    }

    /**
     * Events arrive on an io thread. Calls that change adapter items are moved to the main looper
     * by the refresh methods. The subscription lasts until DESTROY, not DESTROY_VIEW, so events
     * can arrive while no view exists.
     */
    private void rxBusSub() {
        RxBus.get().toObservable(NearbyPartyEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Only the first matching flag is acted on; an event with several flags set
                    // triggers one action.
                    if (event.isRefreshDrawerList())
                        mPresenter.getDrawerList(mAgoraService.getChannelId());
                    else if (event.isSwitchCamera())
                        mAgoraService.switchCamera();
                    else if (event.isUserCardSendAddFriendRequest()) {
                        refreshUserItem(event.getPosition());
                    } else if (event.isUserCardPokeFriend()) {
                        refreshFriendItem(event.getPosition());
                    } else if (event.isOpenAudio())
                        mAgoraService.openAudio();
                    else if (event.isCloseAudio())
                        mAgoraService.closeAudio();
                    else if (event.isLockHouse())
                        mAgoraService.lockHouse();
                    else if (event.isUnlockHouse())
                        mAgoraService.unLockHouse();
                    else if (event.isUserFriendAddCountChange())
                        initFriendAddRequestCount();
                });

    }

    /**
     * position must still index a FriendModel in the drawer list when this runs. The cast fails if
     * the list has changed type at that index. The item is redrawn only when its hint was still
     * showing.
     */
    private void refreshFriendItem(int position) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FriendModel friendModel = (FriendModel) mDrawerAdapter.getItems().get(position);
            if (friendModel.isHint()) {
                friendModel.setHint(false);
                mDrawerAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * position must index a UserModel in the current drawer items. The item is marked as sent and
     * redrawn on the main thread.
     */
    private void refreshUserItem(int position) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ((UserModel) mDrawerAdapter.getItems().get(position)).setSendAddFriendRequest(true);
            mDrawerAdapter.notifyItemChanged(position);
        });
    }

    /**
     * All three permissions are needed before the media service is prepared. If any one is
     * missing, the request or rationale flow runs instead.
     */
    private void showPermissionCheck() {
        if (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        } else {
            mAgoraService.prepare(this);
        }
    }

    /**
     * The system prompt is shown only when no rationale is needed for any of the three
     * permissions. Otherwise a dialog sends the user to app settings, and declining closes the
     * fragment.
     */
    private void requestPermissions() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.CAMERA)
                && !ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.RECORD_AUDIO)
                && !ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(_mActivity, PERMISSIONS_GROUP, REQUEST_GROUP);
        } else {
            showRationaleDialog();
        }
    }

    /**
     * Only REQUEST_GROUP is handled here. Any missing grant shows a dialog that either opens
     * settings or closes the fragment.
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

    /**
     * The dialog cannot be cancelled, so the user must pick settings or leave.
     */
    private void showNotGrantedDialog() {
        new AlertDialog.Builder(_mActivity)
                .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), (dialog, which) -> PermissionUtil.startAppDetailSetting(_mActivity))
                .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    pop();
                })
                .setCancelable(false)
                .setMessage(R.string.normal_permission_camera_audio_storage_content)
                .show();
    }

    private void showRationaleDialog() {
        new AlertDialog.Builder(_mActivity)
                .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), (dialog, which) -> PermissionUtil.startAppDetailSetting(_mActivity))
                .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    pop();
                })
                .setCancelable(false)
                .setMessage(R.string.normal_permission_camera_audio_storage_content)
                .show();
    }

    /**
     * Back always returns true, so the host never handles it here. The first page is closed first,
     * then the gift sheet, then the more sheet. With none of them open, back does nothing.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mToggleDragView.isCurrentPageOne())
            mToggleDragView.closePageOne();
        else if (EmptyUtil.isNotEmpty(mGiftFragment) && mGiftFragment.isVisible())
            mGiftFragment.dismiss();
        else if (EmptyUtil.isNotEmpty(mMoreFragment) && mMoreFragment.isVisible())
            mMoreFragment.dismiss();
        return true;
    }

    @Override
    public void onPrepareFailed(String errorMsg) {
        LogUtil.e(errorMsg);
        pop();
    }

    /**
     * An empty or null channelId means this fragment creates a new house. Otherwise it joins the
     * given channel. isCreateParty records which path was taken for onJoinSuccess.
     */
    @Override
    public void onPrepareSuccesss() {
        if (!TextUtils.isEmpty(channelId)) {
            isCreateParty = false;
            mAgoraService.joinHouse(channelId);
        } else {
            isCreateParty = true;
            mAgoraService.createHouse(2);
        }
    }

    /**
     * The local view is appended at the end. Remote users joining are put at index 0, so the local
     * user stays last.
     */
    @Override
    public void localVideoView(VideoViewModel videoViewModel) {
        LogUtil.i("---------localVideoView-------");
        mContentList.add(videoViewModel);
        updateLayoutAndData(mContentList);
    }

    @Override
    public void onJoinFailed(String errorMsg) {
        LogUtil.e(errorMsg);
        pop();
    }

    /**
     * This can be called more than once. The content view and background animation are handled
     * every time, but the drawer load and the meet animation run only on the first join. The
     * isJoinSuccess flag guards this.
     */
    @Override
    public void onJoinSuccess(String channelId) {
        mContent.setVisibility(View.VISIBLE);
        lavBg.cancelAnimation();
        lavBg.setVisibility(View.GONE);
        if (!isJoinSuccess) {
            // A freshly created party has no other members yet, so the waiting animation and the
            // first page are shown right away.
            if (isCreateParty) {
                setMeetAnim();
                mToggleDragView.openPageOne();
            }
            mPresenter.getDrawerList(channelId);
            isJoinSuccess = true;
        }
        LogUtil.i("---------onJoinSuccess-------");
    }

    /**
     * The local user's own view entries are kept. Every remote entry is dropped, and the adapter
     * is not updated here.
     */
    @Override
    public void onLeaveHouse() {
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

    /**
     * The house is deleted on the server. The dialog appears only through deleteHouseSuccess.
     */
    @Override
    public void unavailableHouse(String channelId) {
        mPresenter.deleteHouse(channelId);
        LogUtil.i("---------unavailableHouse-------");
    }

    @Override
    public void onUserLeave(int userId) {
        removeLeaveUser(userId);
    }

    /**
     * New remote members go to the front of the list, ahead of the local user.
     */
    @Override
    public void onUserJoin(VideoViewModel model) {
        LogUtil.i("AgoraService", "nearby onUserJoin: " + model.toString());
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
     * The topic banner hides itself after 3000 ms. A second topic within that time is hidden by
     * the first timer.
     */
    private void showTopicAnim(TopicModel model) {
        tvTopicContent.setText(model.getContent());
        String from = getString(R.string.main_house_party_topic_from);
        tvTopicFrom.setText(String.format(from, model.getFrom()));
        LogUtil.d(System.currentTimeMillis());
        rlTopic.setVisibility(View.VISIBLE);
        Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(aVoid -> {
                    rlTopic.setVisibility(View.GONE);
                });
    }

    /**
     * Exactly one size slot is filled per gift. A model with no size flag set shows nothing.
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
     * Icons 1 to 8 map to gift images. Any other value returns -1, which showGiftIcon treats as
     * "keep the current image".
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
        if (-1 != resId)
            view.setImageResource(resId);
    }

    /**
     * Slides the view and fades it over 2500 ms. The animated factor runs 0 to 2 to 0, and only
     * values up to 1 are applied, so it moves in on the way up and out on the way down. With a
     * height of 100: going in, factor 0.5 gives y = 50 and alpha 0.5. Going out, factor 0.5 gives
     * y = 0.5 * 100 + 100 = 150 and alpha 0.5. The view ends at y = 200, fully transparent.
     */
    private void giftShowAnim(View view) {
        // factor runs 0 -> 2 -> 0; only the part up to 1 is drawn, first on the way in, then on the way out
        ValueAnimator anim = ValueAnimator.ofFloat(0, 2, 0);
        anim.addUpdateListener(animation -> {
            float factor = (float) animation.getAnimatedValue();
            // The field front turns false once the factor first reaches 1. That marks the switch
            // from the entering half to the leaving half.
            if (factor >= 1.0f && front) {
                front = false;
            }
            // Factors above 1 are ignored, so the view holds at y = height and alpha 1 while the
            // animator passes the peak of 2.
            if (factor <= 1.0f) {
                view.setAlpha(factor);
                float y;
                if (front)
                    y = view.getHeight() * factor;
                else
                    y = ((1 - factor) * view.getHeight()) + view.getHeight();
                ViewCompat.setTranslationY(view, y);
            }
        });
        // front and startY are fields shared by every gift size. If gifts overlap, the last
        // animation to start or end sets them for all.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                front = true;
                rlGift.setVisibility(View.GONE);
                // The view is moved back to the Y saved at start, so the next gift slides from the
                // same place.
                view.setY(startY);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // front is reset here as well as at the end, so a run cut short cannot leave the
                // next one in the leaving phase.
                front = true;
                rlGift.setVisibility(View.VISIBLE);
                startY = view.getY();
                LogUtil.d("init x: " + view.getX() + ", y: " + view.getY());
            }
        });
        anim.setDuration(2500);
        anim.start();
    }

    /**
     * Every entry with a matching user id is removed, one at a time on the main thread, and the
     * layout is refreshed after each removal. No match means nothing changes.
     */
    private void removeLeaveUser(int userId) {
        Observable.fromIterable(mContentList)
                .subscribeOn(Schedulers.io())
                .filter(videoView -> {
                    LogUtil.d("userid is " + userId + ", video view model user id is " + videoView.getUserId());
                    return userId == videoView.getUserId();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(videoView -> {
                    LogUtil.d(" remove remote video ");
                    mContentList.remove(videoView);
                    updateLayoutAndData(mContentList);
                });
    }

    /**
     * Sets the new surface on each entry with the matching user id and redraws that cell. indexOf
     * finds the first equal entry, so duplicates would all update the first one.
     */
    private void updateRemoteUser(int userId, SurfaceView surfaceView) {
        Observable.fromIterable(mContentList)
                .filter(model -> userId == model.getUserId()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    int index = mContentList.indexOf(model);
                    mContentList.get(index).setVideoView(surfaceView);
                    mContentAdapter.notifyItemChanged(index);
                });
    }

    /**
     * Changes are dispatched to the drawer before the new list is stored in the adapter.
     */
    @Override
    public void showDrawerContent(DiffUtil.DiffResult diffResult, List<?> newList) {
        diffResult.dispatchUpdatesTo(new DiffListUpdateCallback(mDrawer, mDrawerAdapter));
        mDrawerAdapter.setItems(newList);
    }

    @Override
    public void deleteHouseSuccess(String channelId) {
        new AlertDialog.Builder(_mActivity)
                .setPositiveButton(R.string.normal_confirm, (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .setMessage(R.string.main_house_party_error_house)
                .show();
    }

    @Override
    public <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull FragmentEvent event) {
        return bindUntilEvent(event);
    }

    /**
     * This is the number of cells in the content adapter, which should match the members shown.
     */
    @Override
    public int getMemberCount() {
        return mContentAdapter.getItemCount();
    }

    /**
     * Counts of 0 or less hide the friend-request badge.
     */
    @Override
    public void showFriendAddCount(int count) {
        if (count > 0) {
            tvFriendAddRequestCount.setVisibility(View.VISIBLE);
            tvFriendAddRequestCount.setText(String.valueOf(count));
        } else {
            tvFriendAddRequestCount.setVisibility(View.GONE);
        }
    }


    /**
     * Joins the non-empty nicknames with commas and drops the trailing comma. For example, "A", ""
     * and "B" give "A,B". An empty list, or one with only empty names, gives "".
     */
    @NonNull
    private String getMemberString(List<VideoViewModel> list) {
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

    /**
     * The receiver listens for ACTION_CLOSE_SYSTEM_DIALOGS and is built with the member names
     * joined at this moment. It must be rebuilt when the member list changes.
     */
    private void registerHomeKeyReceiver(Context context, String memberName) {
        mHomeKeyReceiver = new HomeWatchReceiver(memberName);
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * This method is static because the receiver field is static. It does nothing when no receiver
     * is held, so calling it twice is harmless.
     */
    public static void unregisterHomeKeyReceiver(Context context) {
        if (mHomeKeyReceiver != null) {
            context.unregisterReceiver(mHomeKeyReceiver);
            mHomeKeyReceiver = null;
        }
    }
}
