/*
 * Runs one video party room. It checks camera, microphone and storage permissions and prepares
 * AgoraService, then either creates a house or joins the one named in the intent. Member video
 * tiles appear in mContent, and a drawer list (mDrawer) shows the party, user, friend and contact
 * models registered in initView. AgoraService reports room events through the Listener methods,
 * which edit the shared mContentList and pass it to updateLayoutAndData. The presenter loads the
 * drawer data and sends requests, and answers through the View methods. Clicks, adapter callbacks
 * and RxBus HousePartyEvent messages go to the static handlers, most of which take the activity as
 * their first argument. Rx subscriptions end on the DESTROY event, and onDestroy quits the house
 * and unregisters the observers.
 */
package com.zendavel.pa.ui.home.houseParty;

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
import android.support.animation.SpringForce;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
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
import com.zendavel.pa.event.HousePartyEvent;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.common.WXShareModel;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.agora.model.GiftModel;
import com.zendavel.pa.ui.home.agora.model.LockHouseModel;
import com.zendavel.pa.ui.home.agora.model.TopicModel;
import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;
import com.zendavel.pa.ui.home.houseParty.adapter.DrawerAdapter;
import com.zendavel.pa.ui.home.houseParty.bottomSheet.PartyGiftFragment;
import com.zendavel.pa.ui.home.houseParty.bottomSheet.PartyMoreFragment;
import com.zendavel.pa.ui.home.houseParty.model.ContactModel;
import com.zendavel.pa.ui.home.houseParty.model.FriendModel;
import com.zendavel.pa.ui.home.houseParty.model.GameModel;
import com.zendavel.pa.ui.home.houseParty.model.InviteModel;
import com.zendavel.pa.ui.home.houseParty.model.PartyModel;
import com.zendavel.pa.ui.home.houseParty.model.TitleModel;
import com.zendavel.pa.ui.home.houseParty.model.UserModel;
import com.zendavel.pa.ui.home.houseParty.receiver.HomeWatchReceiver;
import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;
import com.zendavel.pa.ui.home.houseParty.widget.DragLinearLayout;
import com.zendavel.pa.ui.home.houseParty.widget.EmojiPopupWindow;
import com.zendavel.pa.ui.home.houseParty.widget.ToggleDragView;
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
 * Keeps at most four anonymous classes, so javac never names one HousePartyActivity$5.
 */
public class HousePartyActivity extends RxBaseActivity implements HousePartyContract.View, AgoraService.Listener,
    IUnReadMessageObserver {

  /**
   * Tag for the android.util.Log calls that sit next to LogUtil output.
   */
  public static final String TAG = HousePartyActivity.class.getSimpleName();
  /**
   * Request code checked in onRequestPermissionsResult. Results with any other code are passed to
   * the superclass.
   */
  private static final int REQUEST_GROUP = 1;

  private static final String INTENT_EXTRA_PARAM_CHANNEL_ID = "param_channel_id";
  /**
   * The three permissions requested together. showPermissionCheck checks the same three one by one
   * before it calls prepare.
   */
  private static String[] PERMISSIONS_GROUP = {
      Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * unregisterHomeKeyReceiver sets this to null after unregistering. That makes repeated calls,
   * such as onPause followed by onDestroy, do nothing the second time.
   */
  private static HomeWatchReceiver mHomeKeyReceiver = null;

  /**
   * Holds the member video tiles, fed by mContentAdapter. Its layout manager is replaced by
   * updateLayoutAndData whenever the tile count changes.
   */
  @BindView(R.id.m_content)
  RecyclerView mContent;

  @BindView(R.id.m_bottom_sheet)
  BottomSheetLayout mBottomSheet;

  /**
   * The drawer list. Its items come from the presenter through showDrawerContent, and the accept
   * and ignore handlers remove items from it in place.
   */
  @BindView(R.id.m_recycler_view)
  RecyclerView mDrawer;
  @BindView(R.id.ib_chat)
  ImageButton ibChat;
  @BindView(R.id.tv_chat_unread_count)
  TextView tvChatUnreadCount;
  /**
   * There are three sets of gift views, for small, middle and large gifts. showGiftAnim fills only
   * the set that matches the gift's size.
   */
  @BindView(R.id.iv_show_gift_small)
  ImageView ivShowGiftSmall;
  @BindView(R.id.sdv_avatar_gift_small)
  SimpleDraweeView sdvAvatarGiftSmall;
  @BindView(R.id.tv_title_small)
  TextView tvTitleSmall;
  @BindView(R.id.tv_sub_title_small)
  TextView tvSubTitleSmall;
  @BindView(R.id.rl_show_info_small)
  RelativeLayout rlShowInfoSmall;
  @BindView(R.id.iv_show_gift_middle)
  ImageView ivShowGiftMiddle;
  @BindView(R.id.sdv_avatar_gift_middle)
  SimpleDraweeView sdvAvatarGiftMiddle;
  @BindView(R.id.tv_title_middle)
  TextView tvTitleMiddle;
  @BindView(R.id.tv_sub_title_middle)
  TextView tvSubTitleMiddle;
  @BindView(R.id.rl_show_info_middle)
  RelativeLayout rlShowInfoMiddle;
  @BindView(R.id.iv_show_gift_large)
  ImageView ivShowGiftLarge;
  @BindView(R.id.sdv_avatar_gift_large)
  SimpleDraweeView sdvAvatarGiftLarge;
  @BindView(R.id.tv_title_large)
  TextView tvTitleLarge;
  @BindView(R.id.tv_sub_title_large)
  TextView tvSubTitleLarge;
  @BindView(R.id.rl_show_info_large)
  RelativeLayout rlShowInfoLarge;
  @BindView(R.id.rl_show_gift_large)
  RelativeLayout rlShowGiftLarge;
  @BindView(R.id.rl_show_gift_middle)
  RelativeLayout rlShowGiftMiddle;
  @BindView(R.id.rl_show_gift_small)
  RelativeLayout rlShowGiftSmall;
  /**
   * Both DragLinearLayouts pass their touches on to mToggleDragView's edge-drag callback, as set
   * up in initEvent.
   */
  @BindView(R.id.circle_dragll)
  DragLinearLayout circleDragll;
  @BindView(R.id.ib_menu)
  ImageButton ibMenu;
  @BindView(R.id.v_draglinearlayout)
  DragLinearLayout vDragLinearLayout;
  /**
   * Lottie view inside rlMeetAnim. setMeetAnim loads one of six animation files at random and
   * loops it. Its container's alpha follows the drag position of mToggleDragView.
   */
  @BindView(R.id.lav_meet)
  LottieAnimationView lavMeet;
  @BindView(R.id.rl_meet_anim)
  RelativeLayout rlMeetAnim;
  /**
   * Background animation that every onJoinSuccess stops and hides.
   */
  @BindView(R.id.lav_bg)
  LottieAnimationView lavBg;
  @BindView(R.id.bt_circle_drag)
  ImageButton btCircleDrag;
  @BindView(R.id.tv_topic_title)
  TextView tvTopicTitle;
  @BindView(R.id.tv_topic_content)
  TextView tvTopicContent;
  @BindView(R.id.tv_topic_from)
  TextView tvTopicFrom;
  @BindView(R.id.rl_topic)
  RelativeLayout rlTopic;
  @BindView(R.id.rl_gift)
  RelativeLayout rlGift;
  @BindView(R.id.ib_more)
  ImageButton ibMore;
  @BindView(R.id.ib_topic)
  ImageButton ibTopic;
  @BindView(R.id.ib_topic_close)
  ImageButton ibTopicClose;
  /**
   * Two-page container. Page one is opened after creating a house and by the drag buttons, and
   * closed by Back and by join taps. It reports drag positions to _lambda$initEvent$31.
   */
  @BindView(R.id.toggle_dragview)
  ToggleDragView mToggleDragView;
  @BindView(R.id.tv_friend_add_request_count)
  TextView tvFriendAddRequestCount;
  @BindView(R.id.ib_close)
  ImageButton ibClose;
  @BindView(R.id.ib_game)
  ImageButton ibGame;
  @BindView(R.id.tv_invite_new_friend_long)
  TextView tvInviteNewFriendLong;
  @BindView(R.id.rl_invite_new_friend)
  RelativeLayout rlInviteNewFriend;
  @BindView(R.id.tv_deblocking)
  TextView tvDeblocking;
  /**
   * Shown while onReceiveLockHouse reports a locked house. Tapping it asks AgoraService to unlock.
   */
  @BindView(R.id.ll_deblocking)
  LinearLayout llDeblocking;
  /**
   * Rotating tip banner. Either delete icon stops it and hides it.
   */
  @BindView(R.id.vf_house_party_tip)
  ViewFlipper vf;
  @BindView(R.id.ic_delete_blue)
  ImageView icDeleteBlue;
  @BindView(R.id.ic_delete_green)
  ImageView icDeleteGreen;
  @BindView(R.id.tv_pull_more)
  TextView tvPullMore;
  @BindView(R.id.ic_pull_more)
  ImageView icPullMore;


  /**
   * Owns the video channel. Its events arrive in this activity's AgoraService.Listener methods.
   */
  @Inject
  AgoraService mAgoraService;

  @Inject
  UserViewBinder mUserViewBinder;

  @Inject
  InviteViewBinder mInviteViewBinder;

  @Inject
  FriendViewBinder mFriendViewBinder;

  @Inject
  TitleViewBinder mTitleViewBinder;

  @Inject
  ContactViewBinder mContactViewBinder;

  @Inject
  PartyViewBinder mPartyViewBinder;

  @Inject
  DrawerAdapter mDrawerAdapter;

  @Inject
  HousePartyPresenter mPresenter;

  @Inject
  ImageLoader mImageLoader;

  /**
   * Set to true by the first onJoinSuccess and never set back to false. It gates the meet
   * animation and drawer reload in updateLayoutAndData, the background signal in
   * sendBackgroundState, and the first-join steps in onJoinSuccess.
   */
  private boolean isJoinSuccess = false;

  /**
   * The house id from the intent, where null or empty means create a new house. The create-house
   * handler sets it to null before calling prepare again.
   */
  private String channelId;

  /**
   * The shared tile list. localVideoView appends the local user, onUserJoin inserts remote users
   * at index 0, and onLeaveHouse removes every entry except local ones.
   */
  private List<VideoViewModel> mContentList;

  /**
   * Kept so onBackPressed can dismiss the gift and more sheets and onDestroy can close the popups.
   * The gift, more and game views are rebuilt on each show, while the emoji window is built once.
   */
  private PartyGiftFragment mGiftFragment;
  private PartyMoreFragment mMoreFragment;
  private EmojiPopupWindow mEmojiPopupWindow;
  private PopupWindow mGamePopupWindow;

  @Inject
  Navigator mNavigator;

  @Inject
  ContentAdapter mContentAdapter;
  private boolean isCreateParty = false;
  /**
   * Shared by giftShowAnim's listener and its update handler. Each run starts with it set to true,
   * and it turns false the first time the animated value reaches 1.
   */
  private boolean front = true;
  private WXHandler mWXHandler;

  /**
   * The channel id may be null or "", which makes this activity create a new house once
   * preparation succeeds.
   */
  public static Intent getCallingIntent(Context context, String channelId) {
    Intent intent = new Intent(context, HousePartyActivity.class);
    intent.putExtra(INTENT_EXTRA_PARAM_CHANNEL_ID, channelId);
    return intent;
  }

  /**
   * The permission check may start preparing the service at once, so it runs last, after the
   * list, the views and the RxBus subscription are set up.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before ButterKnife and initView, because initView uses the injected
    // adapters and binders.
    inject();
    setContentView(R.layout.activity_house_party);
    ButterKnife.bind(this);
    // onPrepareSuccesss reads this later to decide between creating a house and joining this one.
    channelId = getIntent().getStringExtra(INTENT_EXTRA_PARAM_CHANNEL_ID);
    LogUtil.d("onCreate");
    // Created before showPermissionCheck starts preparation, because the AgoraService callbacks
    // that follow add tiles to it.
    mContentList = new Vector<>();
    mWXHandler = WXHandler.getInstance();
    initView();
    initEvent();
    initFriendAddRequestCount();
    rxBusSub();
    showPermissionCheck();
  }


  /**
   * Every model type the drawer can show must be registered here before setList, or those items
   * have no binder. The unread observer registered here is removed in onDestroy.
   */
  private void initView() {
    // The content adapter is attached here, but mContent gets no layout manager until the first
    // updateLayoutAndData.
    mContent.setAdapter(mContentAdapter);
    mDrawerAdapter.register(PartyModel.class, mPartyViewBinder);
    mDrawerAdapter.register(UserModel.class, mUserViewBinder);
    mDrawerAdapter.register(TitleModel.class, mTitleViewBinder);
    mDrawerAdapter.register(FriendModel.class, mFriendViewBinder);
    mDrawerAdapter.register(ContactModel.class, mContactViewBinder);
    mDrawerAdapter.register(InviteModel.class, mInviteViewBinder);

    mDrawer.setLayoutManager(new LinearLayoutManager(this));
    mDrawer.setAdapter(mDrawerAdapter);

    // Subscribes this activity to RongIM unread counts for the conversation types RongIMHelper
    // returns. Changes arrive in onCountChanged.
    RongIM.getInstance().addUnReadMessageCountChangedObserver(this, RongIMHelper.getUnreadConversationType());
  }

  /**
   * Connects every button, adapter callback, binder listener and drag listener to the static
   * handlers below. Each RxView click stream is throttled and ends on DESTROY. Listeners set
   * through plain setters stay attached for as long as their view or binder lives.
   */
  private void initEvent() {
    // throttleFirst drops repeat taps within 800 ms, so a double tap cannot close or open a panel
    // twice.
    RxView.clicks(ibClose)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$1.lambdaFactory$(this));
    RxView.clicks(ibMore)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$2.lambdaFactory$(this));

    RxView.clicks(ibTopic)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$3.lambdaFactory$(this));
    RxView.clicks(ibGame)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$4.lambdaFactory$(this));
    RxView.clicks(llDeblocking)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$5.lambdaFactory$(this));
    RxView.clicks(icDeleteBlue)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$6.lambdaFactory$(this));
    RxView.clicks(icDeleteGreen)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$7.lambdaFactory$(this));
    // The handler marks the tile's model as requested before it sends the request, so the tile
    // changes as soon as it is tapped.
    mContentAdapter.setOnAddFriendClickListener(HousePartyActivity$$Lambda$8.lambdaFactory$(this));
    mContentAdapter.setOnSendGiftCliclkListener(HousePartyActivity$$Lambda$9.lambdaFactory$(this));
    // Tapping your own tile opens the emoji picker, someone else's tile opens their card through
    // MainEvent 2.
    mContentAdapter.setOnItemClickListener(HousePartyActivity$$Lambda$10.lambdaFactory$(this));
    // A game-over from any tile stops the game for the whole channel through the presenter.
    mContentAdapter.setOnGameOverListener(HousePartyActivity$$Lambda$11.lambdaFactory$(this));
    mContentAdapter.setOnRotateCameraListener(HousePartyActivity$$Lambda$12.lambdaFactory$(this));
    // Movement inside circleDragll starts a top-edge drag on mToggleDragView, as if its top edge
    // had been grabbed. Down and up are not used.
    circleDragll.setOnDragLinearLayoutListener(new DragLinearLayout.DragLinearLayoutListener() {
      @Override
      public void onInterceptDown() {

      }

      @Override
      public void onInterceptMove() {
        mToggleDragView.callback.onEdgeDragStarted(ViewDragHelper.EDGE_TOP, 0);
      }

      @Override
      public void onInterceptUp() {

      }
    });
    btCircleDrag.setOnClickListener(HousePartyActivity$$Lambda$13.lambdaFactory$(this));
    // Here the drag starts on touch-down instead of on move. mToggleDragView is first told that
    // the drag comes from the drag layout.
    vDragLinearLayout.setOnDragLinearLayoutListener(new DragLinearLayout.DragLinearLayoutListener() {
      @Override
      public void onInterceptDown() {
        mToggleDragView.setIsDragLinearlayoutDrag(true);
        mToggleDragView.callback.onEdgeDragStarted(ViewDragHelper.EDGE_TOP, 0);
      }

      @Override
      public void onInterceptMove() {

      }

      @Override
      public void onInterceptUp() {

      }
    });
    // ContentScrollListener starts the same top-edge drag whenever the user starts dragging the
    // tile list.
    mContent.addOnScrollListener(new ContentScrollListener());
    circleDragll.setOnClickListener(HousePartyActivity$$Lambda$14.lambdaFactory$(this));
    RxView.clicks(ibMenu)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$15.lambdaFactory$(this));
    RxView.clicks(ibChat)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$16.lambdaFactory$(this));

    // Schedules the one-time grow-in of the long invite label, 3 seconds after creation.
    showInviteFriendButtonAnim();
    RxView.clicks(rlInviteNewFriend)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$17.lambdaFactory$(this));

    mPartyViewBinder.setOnJoinClickListener(HousePartyActivity$$Lambda$18.lambdaFactory$(this));

    mFriendViewBinder.setOnInviteClickListener(HousePartyActivity$$Lambda$19.lambdaFactory$(this));

    mUserViewBinder.setOnAcceptClickListener(HousePartyActivity$$Lambda$20.lambdaFactory$(this));

    mUserViewBinder.setOnAddFriendClickListener(HousePartyActivity$$Lambda$21.lambdaFactory$(this));

    mUserViewBinder.setOnIgnoreClickListener(HousePartyActivity$$Lambda$22.lambdaFactory$(this));

    mContactViewBinder.setOnInviteClickListener(HousePartyActivity$$Lambda$23.lambdaFactory$(this));

    mContactViewBinder.setOnIgnoreClickListener(HousePartyActivity$$Lambda$24.lambdaFactory$(this));

    // The invite row reports two separate actions: a WeChat share, and starting a new house.
    mInviteViewBinder.setOnInviteClickListener(HousePartyActivity$$Lambda$25.lambdaFactory$(this));

    mInviteViewBinder.setOnCreateHouesClickListener(HousePartyActivity$$Lambda$26.lambdaFactory$(this));
    RxView.clicks(ibTopicClose)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$27.lambdaFactory$(this));

    mUserViewBinder.setOnItemClickListener(HousePartyActivity$$Lambda$28.lambdaFactory$(this));

    mFriendViewBinder.setOnItemClickListener(HousePartyActivity$$Lambda$29.lambdaFactory$(this));

    mContactViewBinder.setOnItemClickListener(HousePartyActivity$$Lambda$30.lambdaFactory$(this));
    // Drag positions from mToggleDragView go to _lambda$initEvent$31, which fades the meet
    // animation and refreshes the drawer.
    mToggleDragView.setOnToggleDragViewListener(HousePartyActivity$$Lambda$31.lambdaFactory$(this));
  }

  /**
   * Closing the room only calls finish. Quitting the house and leaving the channel happen in
   * onDestroy.
   */
  static void _lambda$initEvent$0(HousePartyActivity activity, Object o) {
    activity.finish();
  }

  static void _lambda$initEvent$1(HousePartyActivity activity, Object o) {
    activity.showMoreControl();
  }

  static void _lambda$initEvent$2(HousePartyActivity activity, Object o) {
    activity.mPresenter.getHouseTopic(activity.mAgoraService.getChannelId());
  }

  static void _lambda$initEvent$3(HousePartyActivity activity, Object o) {
    activity.showGamePopupWindow();
  }

  /**
   * The unlock banner asks AgoraService to unlock straight away, with no confirmation.
   */
  static void _lambda$initEvent$4(HousePartyActivity activity, Object o) {
    activity.mAgoraService.unLockHouse();
  }

  static void _lambda$initEvent$5(HousePartyActivity activity, Object o) {
    activity.closeHousePartyTip();
  }

  static void _lambda$initEvent$6(HousePartyActivity activity, Object o) {
    activity.closeHousePartyTip();
  }

  /**
   * Payload 3 lets mContentAdapter do a partial rebind. This class uses payload 1 for game state,
   * 2 for background state, and the emoji id string for emojis.
   */
  static void _lambda$initEvent$7(HousePartyActivity activity, VideoViewModel viewModel, int userId, int position) {
    viewModel.setSendAddFriendRequest(true);
    activity.mContentAdapter.notifyItemChanged(position, 3);
    activity.mPresenter.sendFriendRequest(userId);
    ToastUtils.showShort(R.string.main_house_party_send_friend_request);
  }

  static void _lambda$initEvent$8(HousePartyActivity activity, int userId) {
    activity.showGiftPanel(userId);
  }

  /**
   * Sends the picked emoji's position in the picker to the current channel.
   */
  static void _lambda$null$9(HousePartyActivity activity, int position) {
    activity.mPresenter.sendEmoji(activity.mAgoraService.getChannelId(), position);
  }

  static void _lambda$initEvent$10(HousePartyActivity activity, int userId, boolean isSelf, int position) {
    if (isSelf) {
      if (activity.mEmojiPopupWindow == null) {
        activity.mEmojiPopupWindow = new EmojiPopupWindow(activity, activity.mContent);
        // The popup is built on the first tap on your own tile and then kept in the field. Later
        // taps only call showPopupWindow.
        activity.mEmojiPopupWindow.setOnItemEmojiClickListener(HousePartyActivity$$Lambda$58.lambdaFactory$(activity));
      } else {
        activity.mEmojiPopupWindow.showPopupWindow();
      }
    } else {
      RxBus.get().post(new MainEvent(2, userId));
    }
  }

  /**
   * Stopping the game uses the current channel id, not an id from the tile.
   */
  static void _lambda$initEvent$11(HousePartyActivity activity) {
    activity.mPresenter.stopGame(activity.mAgoraService.getChannelId());
  }

  static void _lambda$initEvent$12(HousePartyActivity activity) {
    activity.mAgoraService.switchCamera();
  }

  /**
   * The round drag button and circleDragll itself both open page one.
   */
  static void _lambda$initEvent$13(HousePartyActivity activity, View view) {
    activity.mToggleDragView.openPageOne();
  }

  static void _lambda$initEvent$14(HousePartyActivity activity, View view) {
    activity.mToggleDragView.openPageOne();
  }

  static void _lambda$initEvent$15(HousePartyActivity activity, Object o) {
    activity.mNavigator.navigatorToUser(activity, 0);
  }

  static void _lambda$initEvent$16(HousePartyActivity activity, Object o) {
    activity.mNavigator.navigatorToConversationList(activity);
  }

  static void _lambda$initEvent$17(HousePartyActivity activity, Object o) {
    activity.doShareWechat();
  }

  /**
   * Closes page one, then asks AgoraService to join the chosen house. isJoinSuccess is already
   * true, so an onJoinSuccess that follows only reveals the content and does not reload the drawer
   * or open page one.
   */
  static void _lambda$initEvent$18(HousePartyActivity activity, String channelId) {
    LogUtil.d("join house button on click, channelId = " + channelId);
    activity.mToggleDragView.closePageOne();
    activity.mAgoraService.joinHouse(channelId);
  }

  /**
   * Hides the dot and clears the model's flag together, so the dot stays hidden when the row is
   * rebound. showPokeAnim makes the tapped view spring from -10 back to 0.
   */
  static void _lambda$initEvent$19(HousePartyActivity activity, int userId, View view, View unReadView, FriendModel item) {
    activity.mPresenter.poke(userId);
    activity.showPokeAnim(view);
    unReadView.setVisibility(View.INVISIBLE);
    item.setHint(false);
  }

  /**
   * The position is read at tap time, so it matches the drawer's current list. removeItem returns
   * the removed object, and that object goes to the presenter's removeCachedItem.
   */
  static void _lambda$initEvent$20(HousePartyActivity activity, int userId, int position) {
    activity.mPresenter.acceptFriend(userId);
    activity.mPresenter.removeCachedItem(activity.mDrawerAdapter.removeItem(position));
  }

  /**
   * The model is marked and its row rebound before the request goes out, so the sent state shows
   * immediately.
   */
  static void _lambda$initEvent$21(HousePartyActivity activity, int userId, int position, UserModel item) {
    item.setSendAddFriendRequest(true);
    activity.mDrawerAdapter.notifyItemChanged(position);
    activity.mPresenter.sendFriendRequest(userId);
  }

  /**
   * The second argument to ignore is 1 for user rows. The contact handler below passes 2.
   */
  static void _lambda$initEvent$22(HousePartyActivity activity, int userId, int position) {
    activity.mPresenter.ignore(userId, 1);
    activity.mPresenter.removeCachedItem(activity.mDrawerAdapter.removeItem(position));
  }

  /**
   * Only the phone number is passed on, and the contact row stays in the list.
   */
  static void _lambda$initEvent$23(HousePartyActivity activity, String phone) {
    PhoneUtil.inviteContact(activity, phone);
  }

  static void _lambda$initEvent$24(HousePartyActivity activity, int userId, int position) {
    activity.mPresenter.ignore(userId, 2);
    activity.mPresenter.removeCachedItem(activity.mDrawerAdapter.removeItem(position));
  }

  static void _lambda$initEvent$25(HousePartyActivity activity) {
    activity.doShareWechat();
  }

  /**
   * Starts over as a new house. The tile list is emptied and channelId set to null, so
   * onPrepareSuccesss takes the create branch. isJoinSuccess stays true, so the onJoinSuccess that
   * follows does not open page one or reload the drawer.
   */
  static void _lambda$initEvent$26(HousePartyActivity activity) {
    activity.mContentList.clear();
    activity.channelId = null;
    activity.mAgoraService.prepare(activity);//create party
  }

  static void _lambda$initEvent$27(HousePartyActivity activity, Object o) {
    activity.rlTopic.setVisibility(View.GONE);
  }

  /**
   * Posts MainEvent code 5 with the user id and the row's position. Friend rows post code 6 with
   * the same fields, and contact rows post code 4 with id, name and mobile.
   */
  static void _lambda$initEvent$28(HousePartyActivity activity, int userId, int position) {
    RxBus.get().post(new MainEvent(5, userId, position));
  }

  static void _lambda$initEvent$29(HousePartyActivity activity, int userId, int position) {
    RxBus.get().post(new MainEvent(6, userId, position));
  }

  static void _lambda$initEvent$30(HousePartyActivity activity, int id, String name, String mobile) {
    RxBus.get().post(new MainEvent(4, id, name, mobile));
  }

  /**
   * Called as mToggleDragView moves. With a view height of 1000 and a top of 400 or -400, the
   * visible meet animation gets alpha 0.4. Each report of top 0 refreshes the drawer list,
   * including repeated ones.
   */
  static void _lambda$initEvent$31(HousePartyActivity activity, View releasedChild, int left, int top, int dx,
      int dy) {
    if (activity.rlMeetAnim != null && activity.rlMeetAnim.getVisibility() == View.VISIBLE) {
      float alpha = Math.abs((float) top / activity.mToggleDragView.getHeight());
      activity.rlMeetAnim.setAlpha(alpha);
    }
    if (top == 0) {
      activity.mPresenter.refreshDrawerList(activity.mAgoraService.getChannelId());
    }
  }

  /**
   * Called at creation and again whenever the RxBus signals that the friend-request count has
   * changed.
   */
  private void initFriendAddRequestCount() {
    mPresenter.getAddFriendRequestCount();
  }

  /**
   * Stops the ViewFlipper's automatic flipping before hiding it, so it does not keep flipping
   * while gone.
   */
  private void closeHousePartyTip() {
    vf.stopFlipping();
    vf.setVisibility(View.GONE);
  }

  /**
   * Builds a new focusable popup on every tap and centers it over mContent. Setting a transparent
   * background drawable together with setOutsideTouchable lets a touch outside the popup dismiss
   * it.
   */
  private void showGamePopupWindow() {
    View view = LayoutInflater.from(this).inflate(R.layout.popup_house_party_game, mContent, false);
    mGamePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mGamePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mGamePopupWindow.setOutsideTouchable(true);
    setGamePopuWindowEvent(view);
    mGamePopupWindow.showAtLocation(mContent, Gravity.CENTER, 0, 0);
  }

  private void setGamePopuWindowEvent(View view) {
    view.findViewById(R.id.tv_start_game).setOnClickListener(HousePartyActivity$$Lambda$32.lambdaFactory$(this));
    view.findViewById(R.id.tv_cancel_game).setOnClickListener(HousePartyActivity$$Lambda$33.lambdaFactory$(this));
  }

  static void _lambda$setGamePopuWindowEvent$32(HousePartyActivity activity, View view) {
    activity.sartGame();
  }

  static void _lambda$setGamePopuWindowEvent$33(HousePartyActivity activity, View view) {
    activity.mGamePopupWindow.dismiss();
  }

  /**
   * ibGame stays disabled for 3 seconds after a start, so one tap cannot send several starts. The
   * timer that re-enables it ends with the activity.
   */
  private void sartGame() {
    mGamePopupWindow.dismiss();
    ibGame.setEnabled(false);
    mPresenter.startGame(mAgoraService.getChannelId());
    Observable.timer(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$34.lambdaFactory$(this));
  }

  static void _lambda$sartGame$34(HousePartyActivity activity, Long aLong) {
    activity.ibGame.setEnabled(true);
  }

  /**
   * Builds the share model through ShareHelper and, when it arrives, shares it with scene code 1
   * and a listener that shows toasts. Errors while building the model are dropped without a toast.
   */
  private void doShareWechat() {
    ShareHelper.getWXShareModel(this, mImageLoader)
        .subscribe(
            HousePartyActivity$$Lambda$35.lambdaFactory$(this),
            HousePartyActivity$$Lambda$36.lambdaFactory$()
        );
  }

  static void _lambda$doShareWechat$35(HousePartyActivity activity, WXShareModel model) {
    activity.mWXHandler.share(model, 1, activity.new WechatShareListener());
  }

  static void _lambda$doShareWechat$36(Throwable throwable) {
  }

  /**
   * Called by RongIM with the unread count. The badge shows any count above zero and hides at zero
   * or below.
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
   * Turns each WeChat share outcome into a short toast.
   */
  class WechatShareListener implements WXHandler.ShareListener {
    @Override
    public void onComplete() {
      ToastUtils.showShort(R.string.normal_share_call_back_success);
    }

    @Override
    public void onError(String errMsg) {
      ToastUtils.showShort(R.string.normal_share_call_back_failed);
    }

    @Override
    public void onCancel() {
      ToastUtils.showShort(R.string.normal_share_call_back_cancel);
    }

  }

  private void showPokeAnim(View view) {
    // The spring pulls translationX from -10 back to 0. With very bouncy damping and stiffness
    // 1500, the view jiggles sideways briefly.
    SpringAnimation springAnim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
    springAnim.getSpring()
        .setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
    springAnim.getSpring()
        .setStiffness(1500);
    springAnim.setStartValue(-10);
    springAnim.start();
  }

  /**
   * Builds a new sheet on each tap for the current channel and the tapped user, and keeps it in
   * mGiftFragment so onBackPressed can dismiss it.
   */
  private void showGiftPanel(int toUserId) {
    mGiftFragment = PartyGiftFragment.newInstance(mAgoraService.getChannelId(), toUserId);
    mGiftFragment.show(getSupportFragmentManager(), R.id.m_bottom_sheet);
  }

  private void showMoreControl() {
    // The sheet receives the current lock and audio states, so it opens showing them. Lock and
    // audio changes are handled in the RxBus handler.
    mMoreFragment = PartyMoreFragment.newInstance(mAgoraService.isHouseLocked(), mAgoraService.isAudioOpened());
    mMoreFragment.show(getSupportFragmentManager(), R.id.m_bottom_sheet);
  }

  private void showInviteFriendButtonAnim() {
    // The timer runs on the main thread and delivers there, so the handler can touch views
    // directly.
    Observable.timer(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$38.lambdaFactory$(this));
  }

  static void _lambda$showInviteFriendButtonAnim$38(HousePartyActivity activity, Long aLong) {
    activity.tvInviteNewFriendLong.setVisibility(View.VISIBLE);
    // Scales only the width, from 0 to full, around a pivot at 90% of the label's width. The label
    // appears to grow outward from near its right edge, and fillAfter keeps the last frame.
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,
        Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 1.0f);
    scaleAnimation.setDuration(500);
    scaleAnimation.setFillAfter(true);
    scaleAnimation.setAnimationListener(new HousePartyActivity$5(activity));
    activity.tvInviteNewFriendLong.startAnimation(scaleAnimation);
  }


  /**
   * Called with mContentList after every tile change. It re-registers the home-key receiver with
   * the current names. After the first join it plays the meet animation when the list holds
   * exactly one tile, stops it otherwise, and reloads the drawer one second later. Finally it
   * picks a layout for the tile count and passes the list to the adapter.
   */
  private void updateLayoutAndData(List<VideoViewModel> list) {
    //填充房间，丢入数据
    if (mHomeKeyReceiver != null) {
      unregisterHomeKeyReceiver(this);  //防止重复注册广播
    }
    registerHomeKeyReceiver(this, getMemberString(list));
    if (isJoinSuccess) {
      if (list.size() == 1) {
        setMeetAnim();
      } else {
        // Stops the loop and hides the container as soon as a second tile is present.
        lavMeet.cancelAnimation();
        rlMeetAnim.setVisibility(View.GONE);
      }
      // Reloads the drawer, whose invite row depends on the member count.
      Observable.timer(1, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(HousePartyActivity$$Lambda$37.lambdaFactory$(this));
    }
    // One or two tiles are stacked in a single column, and three or more use a grid. For example,
    // a list of 2 gets a LinearLayoutManager and a list of 3 gets a two-span grid.
    if (list.size() <= 2) {
      mContent.setLayoutManager(new LinearLayoutManager(this));
      LogUtil.d("updateLayoutAndData -> LinearLayoutManager");
      Log.d(TAG, "updateLayoutAndData -> LinearLayoutManager");
    } else if (list.size() > 2) {
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
      mContent.setLayoutManager(gridLayoutManager);
      LogUtil.d("updateLayoutAndData -> GridLayoutManager");
      Log.d(TAG, "updateLayoutAndData -> GridLayoutManager");
      // A new lookup is made with each grid. Positions that mContentAdapter.shouldFullWidth marks
      // take both spans, and all others take one.
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          LogUtil.w("position is " + position + ", is last one and is 奇数？" + mContentAdapter.shouldFullWidth(position));
          return mContentAdapter.shouldFullWidth(position) ? gridLayoutManager.getSpanCount() : 1;
        }
      });
    }
    LogUtil.d("item count is " + list.size());
    Log.d(TAG, "item count is " + list.size());
    // The list is set last, after the layout manager for the new size is in place.
    mContentAdapter.setList(list);
  }

  static void _lambda$updateLayoutAndData$37(HousePartyActivity activity, Long aLong) {
    activity.mPresenter.refreshDrawerList(activity.mAgoraService.getChannelId());
  }

  /**
   * Joins the non-empty nicknames with commas in list order and removes the trailing comma. For
   * example, names A, empty and B give "A,B", and an empty list gives an empty string.
   */
  @NonNull
  private String getMemberString(List<VideoViewModel> list) {
    StringBuilder buidler = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      if (!TextUtils.isEmpty(list.get(i).getNickName())) {
        buidler.append(list.get(i).getNickName() + ",");
      }
    }
    if (buidler.length() > 0) {
      buidler.deleteCharAt(buidler.length() - 1);
    }
    return buidler.toString();
  }

  private void setMeetAnim() {
    rlMeetAnim.setVisibility(View.VISIBLE);
    // Casting Math.random() * 6 to int gives 0 to 5, so one of six files from loading0.json to
    // loading5.json is chosen.
    lavMeet.setAnimation("loading" + (int) (Math.random() * 6) + ".json");
    lavMeet.playAnimation();
    lavMeet.loop(true);
  }

  /**
   * Re-registers the home-key receiver with the current member names, turns local video back on,
   * and, once joined, tells the channel this user is in front. onPause undoes each of these steps.
   */
  @Override
  protected void onResume() {
    super.onResume();
    LogUtil.d("onResume");
    if (mHomeKeyReceiver != null) {
      unregisterHomeKeyReceiver(this);  //防止重复注册广播
    }
    registerHomeKeyReceiver(this, getMemberString(mContentList));
    mAgoraService.enableLocalVideo(true);
    sendBackgroundState(AgoraService.SIGNAL_SEND_TYPE_TO_FOREGROUND);
    MobclickAgent.onPageStart(HousePartyActivity.class.getSimpleName());
  }

  @Override
  protected void onPause() {
    super.onPause();
    LogUtil.d("onPause");
    unregisterHomeKeyReceiver(this);
    mAgoraService.enableLocalVideo(false);
    sendBackgroundState(AgoraService.SIGNAL_SEND_TYPE_TO_BACKGROUND);
    MobclickAgent.onPageEnd(HousePartyActivity.class.getSimpleName());
  }

  // Sends {"type": 7 or 8, "data": own user id} to the channel once joined.
  private void sendBackgroundState(int type) {
    String currentChannelId = mAgoraService.getChannelId();
    if (!isJoinSuccess || TextUtils.isEmpty(currentChannelId)) {
      return;
    }
    // With user id 42, the payload is {"type":<type>,"data":42}, built by string concatenation.
    String json = "{\"type\":" + type + ",\"data\":" + SPUtil.getInstance().getUserId() + "}";
    // NO_WRAP keeps the Base64 text on one line with no trailing newline. The null final argument
    // passes no callback.
    mAgoraService.messageChannelSend(currentChannelId, Base64.encodeToString(json.getBytes(), Base64.NO_WRAP), null);
  }

  @Override
  protected void onDestroy() {
    LogUtil.d("leave party");
    // The presenter receives the channel id before AgoraService.leave is called.
    mPresenter.quitHouse(
        mAgoraService.getChannelId());
    mAgoraService.leave();
    if (lavMeet != null) {
      lavMeet.clearAnimation();
    }
    if (mEmojiPopupWindow != null) {
      mEmojiPopupWindow.disMissPopupWindow();
    }
    if (mGamePopupWindow != null) {
      mGamePopupWindow.dismiss();
    }
    RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
    unregisterHomeKeyReceiver(this);
    super.onDestroy();
  }

  /**
   * Events are delivered on an io thread. Calls that touch the adapter post themselves to the main
   * looper, as refreshUserItem does. Only the first matching flag of an event is handled.
   */
  private void rxBusSub() {
    RxBus.get()
        .toObservable(HousePartyEvent.class)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$39.lambdaFactory$(this), HousePartyActivity$$Lambda$40.lambdaFactory$());
  }

  /**
   * The flag order decides which action wins when an event carries several flags: audio first,
   * then lock, camera, hide, drawer reload, the user-card update, and the request count.
   */
  static void _lambda$rxBusSub$39(HousePartyActivity activity, HousePartyEvent HousePartyEvent) {
    if (HousePartyEvent.isOpenAudio()) {
      activity.mAgoraService.openAudio();
    } else if (HousePartyEvent.isCloseAudio()) {
      activity.mAgoraService.closeAudio();
    } else if (HousePartyEvent.isLockHouse()) {
      activity.mAgoraService.lockHouse();
    } else if (HousePartyEvent.isUnlockHouse()) {
      activity.mAgoraService.unLockHouse();
    } else if (HousePartyEvent.isSwitchCamera()) {
      activity.mAgoraService.switchCamera();
    } else if (HousePartyEvent.isHideHouse()) {
      activity.mAgoraService.hideHouse();
    } else if (HousePartyEvent.isRefreshDrawerList()) {
      activity.mPresenter.refreshDrawerList(activity.mAgoraService.getChannelId());
    } else if (HousePartyEvent.isUserCardSendAddFriendRequest()) {
      activity.refreshUserItem(HousePartyEvent.getUserId());
    } else if (HousePartyEvent.isUserFriendAddCountChange()) {
      activity.initFriendAddRequestCount();
    }
  }

  /**
   * An error ends the subscription silently. After one, this activity handles no further
   * HousePartyEvent.
   */
  static void _lambda$rxBusSub$40(Throwable throwable) {
  }

  /**
   * Finds drawer rows that are UserModel objects with the given id, marks each one as requested,
   * and rebinds it at its current index.
   */
  private void refreshUserItem(int userId) {
    Observable.fromIterable(mDrawerAdapter.getItems())
        .filter(HousePartyActivity$$Lambda$41.lambdaFactory$(userId))
        .subscribeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$42.lambdaFactory$(this), HousePartyActivity$$Lambda$43.lambdaFactory$());
  }

  static boolean _lambda$refreshUserItem$41(int userId, Object item) {
    return item instanceof UserModel && ((UserModel) item).getId() == userId;
  }

  static void _lambda$refreshUserItem$42(HousePartyActivity activity, Object item) {
    UserModel userModel = (UserModel) item;
    userModel.setSendAddFriendRequest(true);
    // indexOf looks the row up again, so the index matches the drawer list at the time of
    // delivery.
    activity.mDrawerAdapter.notifyItemChanged(activity.mDrawerAdapter.getItems().indexOf(userModel));
  }

  static void _lambda$refreshUserItem$43(Throwable throwable) {
  }

  private void showPermissionCheck() {

    // All three permissions must already be granted for preparation to start at once. If any one
    // is missing, requestPermissions asks for all three together.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      mAgoraService.prepare(this);
    } else {
      requestPermissions();
    }
  }


  private void requestPermissions() {
    // If the system says a rationale is due for any of the three permissions, the rationale dialog
    // replaces the system prompt.
    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // No rationale needed, request the permissions directly.
      ActivityCompat.requestPermissions(this, PERMISSIONS_GROUP, REQUEST_GROUP);
    } else {
      showRationaleDialog();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == REQUEST_GROUP) {
      // Preparation starts only when verifyPermissions accepts every result. Otherwise the dialog
      // offers either app settings or leaving.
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
    // The dialog cannot be cancelled, so the user must choose: confirm opens app settings and
    // leaves this activity open, cancel finishes it.
    new AlertDialog.Builder(this)
        .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), HousePartyActivity$$Lambda$44.lambdaFactory$(this))
        .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), HousePartyActivity$$Lambda$45.lambdaFactory$(this))
        .setCancelable(false)
        .setMessage(R.string.normal_permission_camera_audio_storage_content)
        .show();
  }

  static void _lambda$showNotGrantedDialog$44(HousePartyActivity activity, DialogInterface dialog, int which) {
    PermissionUtil.startAppDetailSetting(activity);
  }

  static void _lambda$showNotGrantedDialog$45(HousePartyActivity activity, DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.finish();
  }

  private void showRationaleDialog() {
    // Same buttons and message as showNotGrantedDialog. Its confirm also goes to app settings
    // rather than showing the system prompt again.
    new AlertDialog.Builder(this)
        .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), HousePartyActivity$$Lambda$46.lambdaFactory$(this))
        .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), HousePartyActivity$$Lambda$47.lambdaFactory$(this))
        .setCancelable(false)
        .setMessage(R.string.normal_permission_camera_audio_storage_content)
        .show();
  }

  static void _lambda$showRationaleDialog$46(HousePartyActivity activity, DialogInterface dialog, int which) {
    PermissionUtil.startAppDetailSetting(activity);
  }

  static void _lambda$showRationaleDialog$47(HousePartyActivity activity, DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.finish();
  }

  private void inject() {
    // Builds the Dagger component from the application's component and a module built with this
    // activity, then fills every @Inject field, including the binders, adapters and presenter.
    DaggerHousePartyComponent.builder()
        .appComponent(((PaApp) getApplication()).getAppComponent())
        .housePartyModule(new HousePartyModule(this))
        .build()
        .inject(this);
  }

  /**
   * Back never leaves this activity directly. It closes page one first, then the gift panel, then
   * the more panel, then a user card, one per press. Leaving happens through ib_close.
   */
  @Override
  public void onBackPressed() {
    if (mToggleDragView.isCurrentPageOne()) {
      mToggleDragView.closePageOne();
    } else if (EmptyUtil.isNotEmpty(mGiftFragment) && mGiftFragment.isVisible()) {
      mGiftFragment.dismiss();
    } else if (EmptyUtil.isNotEmpty(mMoreFragment) && mMoreFragment.isVisible()) {
      mMoreFragment.dismiss();
    } else if (mBottomSheet.isSheetShowing()) {
      mBottomSheet.dismissSheet();
    }
  }

  @Override
  public void onPrepareFailed(String description) {
    // A failed preparation only logs the description and finishes the activity, with no retry.
    LogUtil.e(description);
    finish();
  }

  /**
   * A null or empty channelId means this activity creates a house. Otherwise it joins the given
   * one. isCreateParty records which, for onJoinSuccess.
   */
  @Override
  public void onPrepareSuccesss() {
    if (TextUtils.isEmpty(channelId)) { //create party
      isCreateParty = true;
      mAgoraService.createHouse(1);
    } else { //join party
      isCreateParty = false;
      mAgoraService.joinHouse(channelId);
    }
  }

  @Override
  public void localVideoView(VideoViewModel VideoViewModel) {
    LogUtil.i("---------localVideoView-------");
    // The local tile is appended at the end, while onUserJoin inserts remote tiles at index 0.
    mContentList.add(VideoViewModel);
    updateLayoutAndData(mContentList);
  }

  @Override
  public void onJoinFailed(String description) {
    LogUtil.e(description);
    finish();
  }

  @Override
  public void onJoinSuccess(String channelId) {
    // Every join, including later ones, shows the tiles and stops and hides the background
    // animation.
    mContent.setVisibility(View.VISIBLE);
    lavBg.cancelAnimation();
    lavBg.setVisibility(View.GONE);
    // The guard means only the first join in this activity's life opens page one, plays the
    // create animation and loads the drawer list. Later joins only reveal the content.
    if (!isJoinSuccess) {
      if (isCreateParty) {
        setMeetAnim();
        mToggleDragView.openPageOne();
      }
      mPresenter.getDrawerList(channelId);
      isJoinSuccess = true;
    }
    LogUtil.i("---------onJoinSuccess-------");
  }

  @Override
  public void onLeaveHouse() {
    LogUtil.i("---------onLeaveHouse-------");
    // Keeps only local tiles. It does not call updateLayoutAndData or notify the adapter itself.
    Iterator<VideoViewModel> iterator = mContentList.iterator();
    while (iterator.hasNext()) {
      if (!iterator.next().isLocalUser()) {
        iterator.remove();
      }
    }
  }


  @Override
  public void onCreateHouse(String channelId) {
    LogUtil.i("---------onCreateHouse-------");
  }

  @Override
  public void onFullMember() {
    LogUtil.i("---------onFullMember-------");
  }

  @Override
  public void unavailableHouse(String channelId, int num) {
    // Passes the unavailable channel and its number to the presenter's deleteHouse.
    mPresenter.deleteHouse(channelId, num);
    LogUtil.i("---------unavailableHouse-------");
  }

  @Override
  public void onUserLeave(int uid) {
    // The tile is removed asynchronously, after a scan of the list on an io thread.
    removeLeaveUser(uid);
  }

  @Override
  public void onUserJoin(VideoViewModel videoViewModel) {
    // Remote users go to the front, so the newest joiner is shown first.
    mContentList.add(0, videoViewModel);
    updateLayoutAndData(mContentList);
  }

  @Override
  public void updateUser(Integer uid, SurfaceView videoView) {
    updateRemoteUser(uid, videoView);
  }

  @Override
  public void onReceiveGift(GiftModel giftModel) {
    showGiftAnim(giftModel);
  }

  @Override
  public void onReceiveTopic(TopicModel model) {
    showTopicAnim(model);
  }

  @Override
  public void onReceiveStartGame(GameModel model) {
    // A start for a user without a tile is ignored. Payload 1 is the game-state payload this class
    // uses.
    int index = indexOfUser(model.getUserId());
    if (index >= 0) {
      mContentList.get(index).setGame(true, model.getWord());
      mContentAdapter.notifyItemChanged(index, 1);
    }
  }

  @Override
  public void onReceiveStopGame(GameModel model) {
    int index = indexOfUser(model.getUserId());
    if (index >= 0) {
      mContentList.get(index).setGame(false, null);
      mContentAdapter.notifyItemChanged(index, 1);
    }
  }

  @Override
  public void onReceiveLockHouse(LockHouseModel model) {
    // The unlock banner follows every lock message, whoever sent it.
    llDeblocking.setVisibility(model.isLock() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onReceiveToBackGround(int userId, boolean state) {
    // Payload 2 is the background-state payload. Users without a tile are ignored.
    int index = indexOfUser(userId);
    if (index >= 0) {
      mContentList.get(index).setBackground(state);
      mContentAdapter.notifyItemChanged(index, 2);
    }
  }

  @Override
  public void onReceiveEmoji(int userId, String emojiId) {
    int index = indexOfUser(userId);
    if (index >= 0) {
      // The emoji id string itself is the payload, unlike the integer codes used for other partial
      // updates.
      mContentAdapter.notifyItemChanged(index, emojiId);
    }
  }

  private int indexOfUser(int userId) {
    // Linear search by user id that returns the first match or -1. Every caller checks for a
    // non-negative index before using it.
    for (int i = 0; i < mContentList.size(); i++) {
      if (mContentList.get(i).getUserId() == userId) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Shows the topic and hides it after 3 seconds. The timer is cancelled if the activity is
   * destroyed first.
   */
  private void showTopicAnim(TopicModel model) {
    tvTopicContent.setText(model.getContent());
    String from = getString(R.string.main_house_party_topic_from);
    // The string resource is a format pattern, and the sender is put into its placeholder.
    tvTopicFrom.setText(String.format(from, model.getFrom()));

    LogUtil.d(System.currentTimeMillis());
    rlTopic.setVisibility(View.VISIBLE);

    Observable.timer(3000L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$48.lambdaFactory$(this), HousePartyActivity$$Lambda$49.lambdaFactory$());
  }

  static void _lambda$showTopicAnim$48(HousePartyActivity activity, Long aLong) {
    activity.rlTopic.setVisibility(View.GONE);
  }

  static void _lambda$showTopicAnim$49(Throwable throwable) {
  }

  private void showGiftAnim(GiftModel giftModel) {
    // Only one size branch runs. A gift that is not small, middle or large shows nothing. Each set
    // of views is filled before its animation starts.
    if (giftModel.isSmall()) {
      tvTitleSmall.setText(giftModel.getTitle());
      tvSubTitleSmall.setText(giftModel.getSubTitle());
      mImageLoader.loadAvatarDefault(sdvAvatarGiftSmall, giftModel.getAvatarUrl());
      showGiftIcon(ivShowGiftSmall, getImageResId(giftModel.getIcon()));
      giftShowAnim(rlShowGiftSmall);
    } else if (giftModel.isMiddle()) {
      tvTitleMiddle.setText(giftModel.getTitle());
      tvSubTitleMiddle.setText(giftModel.getSubTitle());
      mImageLoader.loadAvatarDefault(sdvAvatarGiftMiddle, giftModel.getAvatarUrl());
      showGiftIcon(ivShowGiftMiddle, getImageResId(giftModel.getIcon()));
      giftShowAnim(rlShowGiftMiddle);
    } else if (giftModel.isLarge()) {
      tvTitleLarge.setText(giftModel.getTitle());
      tvSubTitleLarge.setText(giftModel.getSubTitle());
      mImageLoader.loadAvatarDefault(sdvAvatarGiftLarge, giftModel.getAvatarUrl());
      showGiftIcon(ivShowGiftLarge, getImageResId(giftModel.getIcon()));
      giftShowAnim(rlShowGiftLarge);
    }

  }

  /**
   * Maps icon codes 1–8 to gift images; code 9, which the gift sheet shows in the third slot, draws
   * the third gift's image. Any other code returns -1, which showGiftIcon treats as "keep the
   * current image".
   */
  private int getImageResId(int icon) {
    int iconResId = -1;
    switch (icon) {
      case 1:
        iconResId = R.mipmap.ic_house_party_gift_show_01;
        break;
      case 2:
        iconResId = R.mipmap.ic_house_party_gift_show_02;
        break;
      case 3:
      case 9:
        iconResId = R.mipmap.ic_house_party_gift_show_03;
        break;
      case 4:
        iconResId = R.mipmap.ic_house_party_gift_show_04;
        break;
      case 5:
        iconResId = R.mipmap.ic_house_party_gift_show_05;
        break;
      case 6:
        iconResId = R.mipmap.ic_house_party_gift_show_06;
        break;
      case 7:
        iconResId = R.mipmap.ic_house_party_gift_show_07;
        break;
      case 8:
        iconResId = R.mipmap.ic_house_party_gift_show_08;
        break;

      default:
        break;
    }
    return iconResId;
  }

  private void showGiftIcon(ImageView ivShowGiftSmall, int giftIconResId) {
    if (-1 != giftIconResId) {
      ivShowGiftSmall.setImageResource(giftIconResId);
    }
  }

  private void giftShowAnim(View view) {
    // One 2.5-second run moves the value from 0 up to 2 and back to 0. The update handler moves
    // and fades the view. The listener shows rlGift for the length of the run and puts the view
    // back at its starting Y at the end.
    ValueAnimator va = ValueAnimator.ofFloat(0, 2, 0);
    va.addUpdateListener(HousePartyActivity$$Lambda$50.lambdaFactory$(this, view));

    va.addListener(new AnimatorListenerAdapter() {
      // Recorded when the animation starts and restored when it ends, which undoes the vertical
      // movement applied during the run.
      private float viewStartY;

      @Override
      public void onAnimationEnd(Animator animation) {
        // Reset at both start and end, so the next gift starts in the rising phase.
        front = true;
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
    va.setDuration(2500L);
    va.start();
  }

  static void _lambda$giftShowAnim$50(HousePartyActivity activity, View view, ValueAnimator animation) {
    // Only values up to 1 change the view. With a view height of 100, a rising value of 0.5 gives
    // alpha 0.5 and translationY 50. Once the value reaches 1, front stays false for the rest of
    // the run. On the way back down, 0.5 then gives translationY 100 + 0.5 × 100 = 150 and alpha
    // 0.5 again. Values above 1 leave the view as it was.
    float cVal = (float) animation.getAnimatedValue();
    float cY;
    if (cVal >= 1 && activity.front) {
      activity.front = !activity.front;
    }
    if (cVal <= 1) {
      view.setAlpha(cVal);
      if (activity.front) {
        cY = cVal * view.getHeight();
      } else {
        cY = view.getHeight() + (1 - cVal) * view.getHeight();
      }
      ViewCompat.setTranslationY(view, cY);
    }
  }

  /**
   * Only the start of a finger drag on the tile list starts a top-edge drag on mToggleDragView.
   * Flings and idle states are ignored.
   */
  class ContentScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
        mToggleDragView.callback.onEdgeDragStarted(ViewDragHelper.EDGE_TOP, 0);
      }
    }
  }


  private void removeLeaveUser(int uid) {
    // Scans a copy of the list on an io thread, so changes to mContentList during the scan do not
    // affect it. Each match is then removed, and the layout updated, on the main thread.
    Observable.fromIterable(new ArrayList<>(mContentList))
        .subscribeOn(Schedulers.io())
        .filter(HousePartyActivity$$Lambda$51.lambdaFactory$(uid))
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$52.lambdaFactory$(this), HousePartyActivity$$Lambda$53.lambdaFactory$());
  }

  static boolean _lambda$removeLeaveUser$51(int uid, VideoViewModel videoView) {
    LogUtil.d("userid is " + uid + ", video view model user id is " + videoView.getUserId());
    return uid == videoView.getUserId();
  }

  static void _lambda$removeLeaveUser$52(HousePartyActivity activity, VideoViewModel videoView) {
    LogUtil.d(" remove remote video ");
    // remove(Object) removes the first equal element, and each removal triggers its own
    // updateLayoutAndData.
    activity.mContentList.remove(videoView);
    activity.updateLayoutAndData(activity.mContentList);
  }

  static void _lambda$removeLeaveUser$53(Throwable throwable) {
  }

  private void updateRemoteUser(int uid, SurfaceView videoView) {

    // Scans the live list, not a copy. The matching tile's SurfaceView is then replaced on the
    // main thread and the tile fully rebound without a payload.
    Observable.fromIterable(mContentList)
        .filter(HousePartyActivity$$Lambda$54.lambdaFactory$(uid))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(HousePartyActivity$$Lambda$55.lambdaFactory$(this, videoView), HousePartyActivity$$Lambda$56.lambdaFactory$());
  }

  static boolean _lambda$updateRemoteUser$54(int uid, VideoViewModel viewModel) {
    return uid == viewModel.getUserId();
  }

  static void _lambda$updateRemoteUser$55(HousePartyActivity activity, SurfaceView videoView, VideoViewModel viewModel) {
    // The index is looked up again on the main thread, so it is the tile's position when the
    // result arrives.
    int index = activity.mContentList.indexOf(viewModel);
    activity.mContentList.get(index).setVideoView(videoView);
    activity.mContentAdapter.notifyItemChanged(index);
  }

  static void _lambda$updateRemoteUser$56(Throwable throwable) {
  }


  @Override
  public void showDrawerContent(List<?> dataList) {
    // Replaces the whole drawer list. The binders registered in initView decide how each item is
    // drawn.
    mDrawerAdapter.setList(dataList);
  }

  @Override
  public void deleteHouseSuccess(String channelId) {
    // A notice that cannot be cancelled, whose only button just dismisses it.
    new AlertDialog.Builder(this)
        .setPositiveButton(R.string.normal_confirm, HousePartyActivity$$Lambda$57.lambdaFactory$())
        .setCancelable(false)
        .setMessage(R.string.main_house_party_error_house)
        .show();
  }

  static void _lambda$deleteHouseSuccess$57(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * The server asks for a grade only once the room has closed, so the grade page, in its plainest
   * form, is a list of one to five stars on the activity in front; the chosen grade is sent back.
   */
  @Override
  public void showGradePage() {
    RxHelper.doOnMainThread(() -> {
      // The dialog goes to the activity currently in front, which may not be this one. Nothing is
      // shown if no activity is in front or it is finishing.
      Activity front = ActivityManager.getInstance().getCurrentActivity();
      if (front == null || front.isFinishing()) {
        return;
      }
      // which is the zero-based item index, so the first item sends grade 1 and the fifth sends 5,
      // each with an empty comment.
      new AlertDialog.Builder(front)
          .setTitle(R.string.house_party_grade_title)
          .setItems(R.array.house_party_grade_array, (dialog, which) -> mPresenter.feedback(which + 1, ""))
          .show();
    });
  }

  @Override
  public <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull ActivityEvent event) {
    // Lets the presenter tie its own streams to this activity's lifecycle events.
    return bindUntilEvent(event);
  }

  @Override
  public int getMemberCount() {
    // The member count is the content adapter's item count.
    return mContentAdapter.getItemCount();
  }

  @Override
  public void showFriendAddCount(int count) {
    // The request badge shows any count above zero and hides at zero or below.
    if (count > 0) {
      tvFriendAddRequestCount.setVisibility(View.VISIBLE);
      tvFriendAddRequestCount.setText(String.valueOf(count));
    } else {
      tvFriendAddRequestCount.setVisibility(View.GONE);
    }
  }


  /**
   * Builds a new receiver carrying the current member names each time, so callers unregister the
   * previous one first. The field is static, so at most one receiver is tracked across all
   * instances of this activity.
   */
  private void registerHomeKeyReceiver(Context context, String memberName) {
    mHomeKeyReceiver = new HomeWatchReceiver(memberName);
    // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are closed, for example on a
    // Home key press, and that is how the receiver learns of it.
    final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    context.registerReceiver(mHomeKeyReceiver, homeFilter);
  }

  /**
   * 注销广播
   */
  public static void unregisterHomeKeyReceiver(Context context) {
    // Does nothing when no receiver is held. The context must be the one used to register, or
    // Android throws IllegalArgumentException.
    if (null != mHomeKeyReceiver) {
      context.unregisterReceiver(mHomeKeyReceiver);
      mHomeKeyReceiver = null;
    }
  }
}
