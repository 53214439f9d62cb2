package com.zendavel.pa.ui.home.houseParty;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.zendavel.pa.event.HousePartyEvent;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.common.WXShareModel;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.agora.model.GiftModel;
import com.zendavel.pa.ui.home.agora.model.TopicModel;
import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;
import com.zendavel.pa.ui.home.houseParty.adapter.DrawerAdapter;
import com.zendavel.pa.ui.home.houseParty.bottomSheet.PartyGiftFragment;
import com.zendavel.pa.ui.home.houseParty.bottomSheet.PartyMoreFragment;
import com.zendavel.pa.ui.home.houseParty.model.ContactModel;
import com.zendavel.pa.ui.home.houseParty.model.FriendModel;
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
import com.zendavel.pa.ui.home.houseParty.widget.ToggleDragView;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PermissionUtil;
import com.zendavel.pa.utils.PhoneUtil;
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

public class HousePartyFragment extends RxBaseFragment implements HousePartyContract.View, AgoraService.Listener,
    IUnReadMessageObserver {

  public static final String TAG = HousePartyFragment.class.getSimpleName();
  private static final int REQUEST_GROUP = 1;

  private static final String INTENT_EXTRA_PARAM_CHANNEL_ID = "param_channel_id";
  private static String[] PERMISSIONS_GROUP = {
      Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  private static HomeWatchReceiver mHomeKeyReceiver = null;

  @BindView(R.id.m_content)
  RecyclerView mContent;

  @BindView(R.id.m_bottom_sheet)
  BottomSheetLayout mBottomSheet;

  @BindView(R.id.m_recycler_view)
  RecyclerView mDrawer;
  @BindView(R.id.ib_chat)
  ImageButton ibChat;
  @BindView(R.id.tv_chat_unread_count)
  TextView tvChatUnreadCount;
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
  @BindView(R.id.circle_dragll)
  DragLinearLayout circleDragll;
  @BindView(R.id.ib_menu)
  ImageButton ibMenu;
  @BindView(R.id.v_draglinearlayout)
  DragLinearLayout vDragLinearLayout;
  @BindView(R.id.lav_meet)
  LottieAnimationView lavMeet;
  @BindView(R.id.rl_meet_anim)
  RelativeLayout rlMeetAnim;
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
  @BindView(R.id.toggle_dragview)
  ToggleDragView mToggleDragView;
  @BindView(R.id.tv_friend_add_request_count)
  TextView tvFriendAddRequestCount;
  @BindView(R.id.ib_close)
  ImageButton ibClose;
  @BindView(R.id.ib_add_friend)
  ImageButton ibAddFriend;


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

  private boolean isJoinSuccess = false;

  private String channelId;

  private List<VideoViewModel> mContentList;

  private PartyGiftFragment mGiftFragment;
  private PartyMoreFragment mMoreFragment;

  @Inject
  Navigator mNavigator;

  @Inject
  ContentAdapter mContentAdapter;
  private boolean isCreateParty = false;
  private float startY;
  private boolean front = true;
  private WXHandler mWXHandler;

  /**
   * The channel id may be null, which makes this fragment create a new house once preparation
   * succeeds.
   */
  public static HousePartyFragment newInstance(String channelId) {
    HousePartyFragment fragment = new HousePartyFragment();
    Bundle args = new Bundle();
    args.putString(INTENT_EXTRA_PARAM_CHANNEL_ID, channelId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The permission check may start preparing the service before the list and the RxBus
   * subscription are set up.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      channelId = args.getString(INTENT_EXTRA_PARAM_CHANNEL_ID);
    }
    LogUtil.d("onCreate");
    showPermissionCheck();
    mContentList = new Vector<>();
    mWXHandler = WXHandler.getInstance();
    rxBusSub();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_house_party, container, false);
    ButterKnife.bind(this, view);
    initView();
    initEvent();
    initFriendAddRequestCount();
    return view;
  }


  /**
   * Every model type the drawer can show must be registered here before setList, or those items
   * have no binder. The unread observer registered here is removed in onDestroyView.
   */
  private void initView() {
    mContent.setAdapter(mContentAdapter);
    mDrawerAdapter.register(PartyModel.class, mPartyViewBinder);
    mDrawerAdapter.register(UserModel.class, mUserViewBinder);
    mDrawerAdapter.register(TitleModel.class, mTitleViewBinder);
    mDrawerAdapter.register(FriendModel.class, mFriendViewBinder);
    mDrawerAdapter.register(ContactModel.class, mContactViewBinder);
    mDrawerAdapter.register(InviteModel.class, mInviteViewBinder);

    mDrawer.setLayoutManager(new LinearLayoutManager(_mActivity));
    mDrawer.setAdapter(mDrawerAdapter);

    RongIM.getInstance().addUnReadMessageCountChangedObserver(this, RongIMHelper.getUnreadConversationType());
  }

  private void initEvent() {
    // throttleFirst drops repeat taps within 800 ms, so a double tap cannot pop or open a panel
    // twice.
    RxView.clicks(ibClose)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(s -> pop());
    RxView.clicks(ibMore)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(t -> showMoreControl());

    RxView.clicks(ibTopic)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(s -> mPresenter.getHouseTopic(mAgoraService.getChannelId()));
    mContentAdapter.setOnAddFriendClickListener((view, userId) -> {
          view.setVisibility(View.GONE);
          mPresenter.sendFriendRequest(userId);
          ToastUtils.showShort(R.string.main_house_party_send_friend_request);
        }
    );
    mContentAdapter.setOnSendGiftCliclkListener(userId -> showGiftPanel(userId));
    // Tapping your own tile posts event 3 only when you are not alone (memberCount other than 1).
    // Tapping someone else's tile opens their card through MainEvent 2.
    mContentAdapter.setOnItemClickListener((userId, isSelf, memberCount) -> {
      if (isSelf) {
        if (memberCount != 1) {
          RxBus.get().post(new HousePartyEvent(3));
        }
      } else {
        RxBus.get().post(new MainEvent(2, userId));
      }
    });
    circleDragll.setOnDragLinearLayoutListener(new DragLinearLayout.DragLinearLayoutListener() {
      @Override
      public void onInterceptDown() {

      }

      // Starting a drag here hands control to the toggle view as if it were a top-edge drag.
      @Override
      public void onInterceptMove() {
        mToggleDragView.callback.onEdgeDragStarted(ViewDragHelper.EDGE_TOP, 0);
      }

      @Override
      public void onInterceptUp() {

      }
    });
    btCircleDrag.setOnClickListener((onClick) -> mToggleDragView.openPageOne());
    // Marking the drag as coming from this layout before starting the edge drag lets the toggle
    // view tell it apart from other sources.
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
    // Starting to scroll the content list also starts the toggle view's top-edge drag.
    mContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          mToggleDragView.callback.onEdgeDragStarted(ViewDragHelper.EDGE_TOP, 0);
        }
      }
    });
    circleDragll.setOnClickListener((onClick) -> mToggleDragView.openPageOne());
    RxView.clicks(ibMenu)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(t -> mNavigator.navigatorToUser(_mActivity, 0));
    RxView.clicks(ibChat)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(t -> mNavigator.navigatorToConversationList(_mActivity));

    RxView.clicks(ibAddFriend)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(t -> doShareWechat());

    mPartyViewBinder.setOnJoinClickListener(channelId -> {
      LogUtil.d("join house button on click, channelId = " + channelId);
      mToggleDragView.closePageOne();
      mAgoraService.joinHouse(channelId);
    });

    // Clears the unread marker on the view and in the model, so a redraw does not bring it back.
    mFriendViewBinder.setOnInviteClickListener((userId, view, unReadView, item) -> {
      mPresenter.poke(userId);
      showPokeAnim(view);
      unReadView.setVisibility(View.INVISIBLE);
      item.setHint(false);
    });

    // The accepted or ignored row is removed at once by its adapter position. The 1 and 2 passed
    // to ignore tell user rows apart from contact rows.
    mUserViewBinder.setOnAcceptClickListener((userId, position) -> {
      mPresenter.acceptFriend(userId);
      mDrawerAdapter.removeItem(position);
    });

    // Marks the row as requested and redraws it before the request is sent, so the button changes
    // right away.
    mUserViewBinder.setOnAddFriendClickListener((userId, position, item) -> {
      item.setSendAddFriendRequest(true);
      mDrawerAdapter.notifyItemChanged(position);
      mPresenter.sendFriendRequest(userId);
    });

    mUserViewBinder.setOnIgnoreClickListener((userId, position) -> {
      mPresenter.ignore(userId, 1);
      mDrawerAdapter.removeItem(position);
    });

    mContactViewBinder.setOnInviteClickListener(phone -> {
      PhoneUtil.inviteContact(_mActivity, phone);
    });

    mContactViewBinder.setOnIgnoreClickListener((userId, position) -> {
      mPresenter.ignore(userId, 2);
      mDrawerAdapter.removeItem(position);
    });

    mInviteViewBinder.setOnInviteClickListener(() -> {
      doShareWechat();
    });

    // Clearing channelId makes the next onPrepareSuccesss take the create branch. Clearing the
    // list drops the members of the previous house.
    mInviteViewBinder.setOnCreateHouesClickListener(() -> {
      mContentList.clear();
      channelId = null;
      mAgoraService.prepare(this);//create party
    });
    RxView.clicks(ibTopicClose)
        .throttleFirst(800L, TimeUnit.MILLISECONDS)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(t -> rlTopic.setVisibility(View.GONE));

    mUserViewBinder.setOnItemClickListener((userId, position) -> {
      RxBus.get().post(new MainEvent(5, userId, position));
    });

    mFriendViewBinder.setOnItemClickListener((userId, position) -> {
      RxBus.get().post(new MainEvent(6, userId, position));
    });

    mContactViewBinder.setOnItemClickListener((id, nickName, userName) -> {
      RxBus.get().post(new MainEvent(4, id, nickName, userName));
    });
    mToggleDragView.setOnToggleDragViewListener(new ToggleDragView.ToggleDragViewListener() {
      // Fades the meet overlay with the drag position. top divided by the view height gives the
      // alpha, so at top 0 it is fully transparent. Reaching top 0 also reloads the drawer list.
      @Override
      public void onViewPositionChanged(View releasedChild, int left, int top, int dx,
          int dy) {
        if (rlMeetAnim != null && rlMeetAnim.getVisibility() == View.VISIBLE) {
          float alpha = Math.abs((float) top / mToggleDragView.getHeight());
          rlMeetAnim.setAlpha(alpha);
        }
        if (top == 0) {
          mPresenter.refreshDrawerList(mAgoraService.getChannelId());
        }
      }
    });
  }

  private void initFriendAddRequestCount() {
    mPresenter.getAddFriendRequestCount();
  }

  private void doShareWechat() {
    ShareHelper.getWXShareModel(_mActivity, mImageLoader)
        .subscribe(
            model -> {
              mWXHandler.share(model, 1, new WechatShareListener());
            },
            throwable -> {
            }
        );
  }

  /**
   * Shows the unread badge only for a positive count. Zero or less hides it.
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

  class WechatShareListener implements WXHandler.ShareListener {
    @Override
    public void onComplete() {
      ToastUtils.showShort(R.string.normal_share_call_back_success);
    }

    @Override
    public void onError(String errMsg) {
      ToastUtils.showShort(R.string.normal_share_call_back_cancel);
    }

    @Override
    public void onCancel() {
      ToastUtils.showShort(R.string.normal_share_call_back_failed);
    }

  }

  /**
   * Starts the view 10 px left of its place and springs it back to 0 with high bounce and
   * stiffness 1500, which gives a short shake.
   */
  private void showPokeAnim(View view) {
    SpringAnimation springAnim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
    springAnim.getSpring()
        .setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
    springAnim.getSpring()
        .setStiffness(1500);
    springAnim.setStartValue(-10);
    springAnim.start();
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
   * Re-registers the home-key receiver with the current member names, then chooses the layout. One
   * or two members use a single column. Three or more use a two-span grid where the adapter
   * decides which positions take the full width.
   */
  private void updateLayoutAndData(List<VideoViewModel> list) {
    //填充房间，丢入数据
    if (mHomeKeyReceiver != null) {
      unregisterHomeKeyReceiver(_mActivity);  //防止重复注册广播
    }
    registerHomeKeyReceiver(_mActivity, getMemberString(list));
    // The meet animation is only touched after a successful join. It plays while this user is
    // alone (size 1) and is hidden as soon as anyone else is present.
    if (isJoinSuccess) {
      if (list.size() == 1) {
        setMeetAnim();
      } else {
        lavMeet.cancelAnimation();
        rlMeetAnim.setVisibility(View.GONE);
      }
    }
    if (list.size() <= 2) {
      mContent.setLayoutManager(new LinearLayoutManager(_mActivity));
      LogUtil.d("updateLayoutAndData -> LinearLayoutManager");
      Log.d(TAG, "updateLayoutAndData -> LinearLayoutManager");
    } else if (list.size() > 2) {
      GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
      mContent.setLayoutManager(gridLayoutManager);
      LogUtil.d("updateLayoutAndData -> GridLayoutManager");
      Log.d(TAG, "updateLayoutAndData -> GridLayoutManager");
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          LogUtil.w("position is " + position + ", is last one and is 奇数？" + mContentAdapter.shouldFullWidth(position));
          // A full-width item uses both spans; every other item uses one. For example, with three
          // members, the adapter may let one item span the row.
          return mContentAdapter.shouldFullWidth(position) ? gridLayoutManager.getSpanCount() : 1;
        }
      });
    }
    LogUtil.d("item count is " + list.size());
    Log.d(TAG, "item count is " + list.size());
    mContentAdapter.setList(list);
  }

  /**
   * Joins the non-empty nicknames with commas and drops the trailing comma. For example, ["A", "",
   * "B"] gives "A,B", and an empty list or all-empty names give "".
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

  /**
   * Math.random() * 6 truncated to int gives 0–5, so one of loading0.json through loading5.json is
   * chosen. It loops until cancelled in updateLayoutAndData.
   */
  private void setMeetAnim() {
    rlMeetAnim.setVisibility(View.VISIBLE);
    lavMeet.setAnimation("loading" + (int) (Math.random() * 6) + ".json");
    lavMeet.playAnimation();
    lavMeet.loop(true);
  }

  /**
   * Registers a fresh receiver and re-enables the local camera each time the page is shown.
   * onPause undoes both.
   */
  @Override
  public void onResume() {
    super.onResume();
    LogUtil.d("onResume");
    if (mHomeKeyReceiver != null) {
      unregisterHomeKeyReceiver(_mActivity);  //防止重复注册广播
    }
    registerHomeKeyReceiver(_mActivity, getMemberString(mContentList));
    mAgoraService.enableLocalVideo(true);
    MobclickAgent.onPageStart(HousePartyFragment.class.getSimpleName());
  }

  @Override
  public void onPause() {
    super.onPause();
    LogUtil.d("onPause");
    unregisterHomeKeyReceiver(_mActivity);
    mAgoraService.enableLocalVideo(false);
    MobclickAgent.onPageEnd(HousePartyFragment.class.getSimpleName());
  }

  /**
   * Reports quitting to the presenter before leaving, while the service still holds the channel
   * id.
   */
  @Override
  public void onDestroyView() {
    LogUtil.d("leave party");
    mPresenter.quitHouse(
        mAgoraService.getChannelId());
    mAgoraService.leave();
    if (lavMeet != null) {
      lavMeet.clearAnimation();
    }
    RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
    super.onDestroyView();
  }

  /**
   * Events are delivered on an io thread. Calls that touch the adapter post themselves to the main
   * looper, as refreshFriendItem and refreshUserItem do. Only the first matching flag of an event
   * is handled. The subscription lasts until DESTROY rather than DESTROY_VIEW, because it is made
   * in onCreate.
   */
  private void rxBusSub() {
    RxBus.get()
        .toObservable(HousePartyEvent.class)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(HousePartyEvent -> {
          if (HousePartyEvent.isOpenAudio()) {
            mAgoraService.openAudio();
          } else if (HousePartyEvent.isCloseAudio()) {
            mAgoraService.closeAudio();
          } else if (HousePartyEvent.isLockHouse()) {
            mAgoraService.lockHouse();
          } else if (HousePartyEvent.isUnlockHouse()) {
            mAgoraService.unLockHouse();
          } else if (HousePartyEvent.isSwitchCamera()) {
            mAgoraService.switchCamera();
          } else if (HousePartyEvent.isHideHouse()) {
            mAgoraService.hideHouse();
          } else if (HousePartyEvent.isRefreshDrawerList()) {
            mPresenter.refreshDrawerList(mAgoraService.getChannelId());
          } else if (HousePartyEvent.isUserCardSendAddFriendRequest()) {
            refreshUserItem(HousePartyEvent.getPosition());
          } else if (HousePartyEvent.isUserCardPokeFriend()) {
            refreshFriendItem(HousePartyEvent.getPosition());
          } else if (HousePartyEvent.isUserFriendAddCountChange()) {
            initFriendAddRequestCount();
          }
        });
  }

  /**
   * The item at position is cast to FriendModel, so the position must still point at a friend row
   * when the posted runnable runs. The row is only redrawn if its hint was set.
   */
  private void refreshFriendItem(int position) {
    new Handler(Looper.getMainLooper()).post(
        () -> {
          FriendModel friendModel = (FriendModel) mDrawerAdapter.getItems().get(position);
          if (friendModel.isHint()) {
            friendModel.setHint(false);
            mDrawerAdapter.notifyItemChanged(position);
          }
        }
    );
  }

  /**
   * The item at position is cast to UserModel, so the position must still point at a user row when
   * the posted runnable runs.
   */
  private void refreshUserItem(int position) {
    new Handler(Looper.getMainLooper()).post(
        () -> {
          UserModel userModel = (UserModel) mDrawerAdapter.getItems().get(position);
          userModel.setSendAddFriendRequest(true);
          mDrawerAdapter.notifyItemChanged(position);
        }
    );
  }

  /**
   * Prepares only when all three permissions are already granted. Otherwise it asks for them, and
   * the result arrives in onRequestPermissionsResult with REQUEST_GROUP.
   */
  private void showPermissionCheck() {

    if (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      mAgoraService.prepare(this);
    } else {
      requestPermissions();
    }
  }


  /**
   * Requests the permissions directly only when no rationale is due for any of the three. If even
   * one is due, it shows the dialog that sends the user to app settings.
   */
  private void requestPermissions() {
    if (!ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.CAMERA)
        && !ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.RECORD_AUDIO)
        && !ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // No rationale needed, request the permissions directly.
      ActivityCompat.requestPermissions(_mActivity, PERMISSIONS_GROUP, REQUEST_GROUP);
    } else {
      showRationaleDialog();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Prepares only if every permission in the group was granted. Otherwise the user can go to
    // settings or leave this screen.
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
    new AlertDialog.Builder(_mActivity)
        .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), (dialog, which) -> {
          PermissionUtil.startAppDetailSetting(_mActivity);
        })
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
        .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), (dialog, which) -> {
          PermissionUtil.startAppDetailSetting(_mActivity);
        })
        .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), (dialog, which) -> {
          dialog.dismiss();
          pop();
        })
        .setCancelable(false)
        .setMessage(R.string.normal_permission_camera_audio_storage_content)
        .show();
  }

  @Override
  protected void inject() {
    DaggerHousePartyComponent.builder()
        .appComponent(getAppComponent())
        .housePartyModule(new HousePartyModule(this))
        .build()
        .inject(this);
  }

  /**
   * Always returns true, so back never leaves this fragment directly. It closes page one first,
   * then the gift panel, then the more panel, one per press. Leaving happens through ib_close.
   */
  @Override
  public boolean onBackPressedSupport() {
    if (mToggleDragView.isCurrentPageOne()) {
      mToggleDragView.closePageOne();
    } else if (EmptyUtil.isNotEmpty(mGiftFragment) && mGiftFragment.isVisible()) {
      mGiftFragment.dismiss();
    } else if (EmptyUtil.isNotEmpty(mMoreFragment) && mMoreFragment.isVisible()) {
      mMoreFragment.dismiss();
    }
    return true;
  }

  @Override
  public void onPrepareFailed(String description) {
    LogUtil.e(description);
    pop();
  }

  /**
   * A null or empty channelId means this fragment creates a house. Otherwise it joins the given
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
    mContentList.add(VideoViewModel);
    updateLayoutAndData(mContentList);
  }

  @Override
  public void onJoinFailed(String description) {
    LogUtil.e(description);
    pop();
  }

  @Override
  public void onJoinSuccess(String channelId) {
    mContent.setVisibility(View.VISIBLE);
    lavBg.cancelAnimation();
    lavBg.setVisibility(View.GONE);
    // The guard means only the first join in this fragment's life opens page one, plays the create
    // animation and loads the drawer list. Later joins only reveal the content.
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

  /**
   * Keeps only the local user's tile, so the next house starts with this user alone. The layout is
   * not refreshed here.
   */
  @Override
  public void onLeaveHouse() {
    LogUtil.i("---------onLeaveHouse-------");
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
  public void unavailableHouse(String channelId) {
    mPresenter.deleteHouse(channelId);
    LogUtil.i("---------unavailableHouse-------");
  }

  @Override
  public void onUserLeave(int uid) {
    removeLeaveUser(uid);
  }

  /**
   * Remote users are inserted at the front, while the local view is appended, so the local user
   * stays last.
   */
  @Override
  public void onUserJoin(VideoViewModel videoViewModel) {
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

  /**
   * Shows the topic and hides it after 3 seconds. The timer is cancelled if the fragment is
   * destroyed first.
   */
  private void showTopicAnim(TopicModel model) {
    tvTopicContent.setText(model.getContent());
    String from = getString(R.string.main_house_party_topic_from);
    tvTopicFrom.setText(String.format(from, model.getFrom()));

    LogUtil.d(System.currentTimeMillis());
    rlTopic.setVisibility(View.VISIBLE);

    Observable.timer(3000L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(aLong -> rlTopic.setVisibility(View.GONE));
  }

  private void showGiftAnim(GiftModel giftModel) {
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
   * Maps icon codes 1–8 to gift images. Any other code returns -1, which showGiftIcon treats as
   * "keep the current image".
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

  /**
   * Animates the value 0 → 2 → 0 over 2500 ms, but only values up to 1 are applied, so the view
   * moves in the first and last quarters and holds still while the value is above 1. With a view
   * height of 100, the rising part moves translationY from 0 to 100 while alpha goes from 0 to 1.
   * Once the value reaches 1, front turns false, and the falling part moves translationY from 100
   * to 200 while alpha fades from 1 to 0.
   */
  private void giftShowAnim(View view) {
    ValueAnimator va = ValueAnimator.ofFloat(0, 2, 0);
    va.addUpdateListener(animation -> {
      float cVal = (float) animation.getAnimatedValue();
      float cY;
      // Flips only once per run, at the first frame at or above 1. After that, values at or below
      // 1 use the falling branch.
      if (cVal >= 1 && front) {
        front = !front;
      }
      if (cVal <= 1) {
        view.setAlpha(cVal);
        if (front) {
          cY = cVal * view.getHeight();
        } else {
          cY = view.getHeight() + (1 - cVal) * view.getHeight();
        }
        ViewCompat.setTranslationY(view, cY);
      }
    });

    va.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // front is a field shared by every gift animation, so it is reset at both start and end.
        // The start Y saved in onAnimationStart is restored here, which undoes the translation.
        front = true;
        rlGift.setVisibility(View.GONE);
        view.setY(startY);
      }

      @Override
      public void onAnimationStart(Animator animation) {
        front = true;
        rlGift.setVisibility(View.VISIBLE);
        // Records the position before any translation is applied, so onAnimationEnd can put the
        // view back where it started.
        startY = view.getY();
        LogUtil.d("init x: " + view.getX() + ", y: " + view.getY());
      }
    });
    va.setDuration(2500L);
    va.start();
  }


  /**
   * Matching runs on an io thread and removal runs on the main thread. Every tile whose user id
   * equals uid is removed, and the layout is rebuilt after each removal.
   */
  private void removeLeaveUser(int uid) {
    Observable.fromIterable(mContentList)
        .subscribeOn(Schedulers.io())
        .filter(videoView -> {
          LogUtil.d("userid is " + uid + ", video view model user id is " + videoView.getUserId());
          return uid == videoView.getUserId();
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
   * Each matching tile gets the new SurfaceView. Its index is looked up again on the main thread
   * before the row is redrawn.
   */
  private void updateRemoteUser(int uid, SurfaceView videoView) {

    Observable.fromIterable(mContentList)
        .filter(viewModel -> uid == viewModel.getUserId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            viewModel -> {
              int index = mContentList.indexOf(viewModel);
              mContentList.get(index).setVideoView(videoView);
              mContentAdapter.notifyItemChanged(index);
            }
        );
  }


  @Override
  public void showDrawerContent(List<?> dataList) {
    mDrawerAdapter.setList(dataList);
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
   * Counts the adapter's items, which can differ from mContentList until setList has run.
   */
  @Override
  public int getMemberCount() {
    return mContentAdapter.getItemCount();
  }

  /**
   * Shows the friend request badge only for a positive count.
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
   * Builds a new receiver carrying the current member names each time, so callers unregister the
   * previous one first. The field is static, so at most one receiver is tracked across all
   * instances of this fragment.
   */
  private void registerHomeKeyReceiver(Context context, String memberName) {
    mHomeKeyReceiver = new HomeWatchReceiver(memberName);
    final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    context.registerReceiver(mHomeKeyReceiver, homeFilter);
  }

  /**
   * 注销广播
   */
  public static void unregisterHomeKeyReceiver(Context context) {
    // Safe to call repeatedly: after the first call the field is null and later calls do nothing,
    // which lets onPause run even when no receiver was registered.
    if (null != mHomeKeyReceiver) {
      context.unregisterReceiver(mHomeKeyReceiver);
      mHomeKeyReceiver = null;
    }
  }
}
