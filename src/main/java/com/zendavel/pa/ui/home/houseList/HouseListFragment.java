/*
 * Drives the home screen list by loading a mixed set of parties, friends, second-degree users and
 * phone contacts from DataManager and flattening it into row models for one MultiTypeAdapter,
 * while each row binder's callbacks are wired to network calls, navigation or RxBus posts. The
 * lifecycle sets the order: onCreate may route a channel passed in the arguments and subscribes to
 * HouseListEvent, and onCreateView binds views and registers binders before it loads the list, the
 * friend-request badge and the contact-permission flow. The contact flow reads the address book,
 * groups numbers by name, uploads them only when they are new or changed, and reloads the list
 * after a response. cacheList keeps the user and contact sections from the last full load so that
 * later refreshes can reuse them.
 */
package com.zendavel.pa.ui.home.houseList;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.rongYun.RongIMHelper;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxObserver;
import com.zendavel.pa.core.rx.RxSubscriber;
import com.zendavel.pa.core.rx.RxSubscriberEmpty;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Contact;
import com.zendavel.pa.data.bean.FriendAddRequest;
import com.zendavel.pa.data.bean.Party;
import com.zendavel.pa.data.bean.PartyList;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.event.HouseListEvent;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.common.WXShareModel;
import com.zendavel.pa.ui.home.houseList.model.ContactModel;
import com.zendavel.pa.ui.home.houseList.model.FriendModel;
import com.zendavel.pa.ui.home.houseList.model.InviteModel;
import com.zendavel.pa.ui.home.houseList.model.PartyGroupModel;
import com.zendavel.pa.ui.home.houseList.model.PartyModel;
import com.zendavel.pa.ui.home.houseList.model.TitleModel;
import com.zendavel.pa.ui.home.houseList.model.UserModel;
import com.zendavel.pa.ui.home.houseList.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyGroupListViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.UserViewBinder;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.EncodeUtils;
import com.zendavel.pa.utils.JSONUtils;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PermissionUtil;
import com.zendavel.pa.utils.PhoneUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.zendavel.pa.wxapi.WXHandler;
import com.jakewharton.rxbinding2.view.RxView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.flowables.GroupedFlowable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Implements IUnReadMessageObserver so RongIM can push unread chat counts into onCountChanged; the
 * observer is added in initView and removed in onDestroyView.
 */
public class HouseListFragment extends RxBaseFragment implements IUnReadMessageObserver {

  private static final String TAG = "HouseListFragment";

  @BindView(R.id.m_recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.sliding_layout)
  SlidingUpPanelLayout mSlidingLayout;

  @BindView(R.id.ib_menu)
  ImageButton ibMenu;

  @BindView(R.id.ib_chat)
  ImageButton ibChat;

  @BindView(R.id.ib_start_nearby)
  ImageButton ibStartNearby;
  @BindView(R.id.ll_enter_nearby_party_tip)
  LinearLayout llEnterNearbyPartyTip;

  @BindView(R.id.tv_add_friend_request)
  TextView tvAddFriendRequest;
  @BindView(R.id.rl_invite_new_friend)
  RelativeLayout rlInviteNewFriend;
  @BindView(R.id.tv_invite_new_friend_long)
  TextView tvInviteNewFriendLong;

  @BindView(R.id.tv_chat_unread_count)
  TextView tvChatUnreadCount;

  @BindView(R.id.lav_bg)
  LottieAnimationView lavBg;

  @BindView(R.id.rl_start_party)
  RelativeLayout rlStartParty;

  @BindString(R.string.main_hosue_list_item_invite)
  String inviteFriendsBtn;
  @BindString(R.string.main_hosue_list_item_invite_contact)
  String inviteContactBtn;
  @BindString(R.string.main_hosue_list_item_invite_tip)
  String inviteFriendsTitle;
  @BindString(R.string.main_hosue_list_item_invite_contact_tip)
  String inviteContactTitle;

  /**
   * Request code matched in onRequestPermissionsResult; results carrying any other code go to the
   * superclass.
   */
  private static final int REQUEST_CONTACTS = 0;
  /**
   * Seconds to wait before resubscribing after a failed home-list load or refresh.
   */
  private static final int RETRY_TIME = 1;
  /**
   * Built by showGroupList, anchored to ibStartNearby, and dismissed by closePopupWindow when a
   * group is picked or the view is destroyed.
   */
  private PopupWindow popupWindow;

  /**
   * Backs the main list; its items are replaced wholesale by getDrawerList and refreshHomeList and
   * edited in place by removeItem and refreshUserItem.
   */
  private MultiTypeAdapter mAdapter;
  /**
   * Recreated each time the popup content is built in setPopuwindowEvent.
   */
  private MultiTypeAdapter mGroupAdapter;
  @Inject
  UserViewBinder mUserViewBinder;
  @Inject
  PartyGroupListViewBinder mPartyGroupListViewBinder;

  @Inject
  ContactViewBinder mContactViewBinder;
  @Inject
  FriendViewBinder mFriendViewBinder;
  @Inject
  TitleViewBinder mTitleViewBinder;
  @Inject
  InviteViewBinder mInviteViewBinder;
  @Inject
  PartyViewBinder mPartyViewBinder;
  @Inject
  Navigator mNavigator;
  @Inject
  DataManager mDataManager;
  @Inject
  ImageLoader mImageLoader;
  /**
   * Read once in onCreate; contactBus uses it to choose between adding and updating contacts, and
   * nothing in this class changes it after an upload.
   */
  private boolean isContact;

  /**
   * oldList is the previous list that doDiff hands to DiffCallback before replacing it. cacheList
   * holds the user and contact sections from the last transformGet; transformRefresh appends it
   * after the friends, and removeItem drops rows from it.
   */
  private List<Object> oldList, cacheList;
  private WXHandler mWXHandler;

  /**
   * Without arguments, onCreate skips the channel handling entirely.
   */
  public static HouseListFragment newInstance() {
    HouseListFragment fragment = new HouseListFragment();
    return fragment;
  }

  /**
   * The bundle may carry "channel_id" and "channel_type", which onCreate reads to open a party
   * right away.
   */
  public static HouseListFragment newInstance(Bundle bundle) {
    HouseListFragment fragment = new HouseListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      String channeld = bundle.getString("channel_id");
      // getInt returns 0 when the key is missing, and joinParty treats any value other than 2 as a
      // direct house-party open.
      int channelType = bundle.getInt("channel_type");

      // An empty or absent channel id skips joining; only a non-empty id triggers navigation.
      if (!TextUtils.isEmpty(channeld)) {
        joinParty(channeld, channelType);
      }
    }
    // Both lists are created here, before any load can run transformGet or doDiff against them.
    oldList = new ArrayList<>();
    cacheList = new ArrayList<>();
    mWXHandler = WXHandler.getInstance();
    isContact = SPUtil.getInstance().isContact();
    // Subscribed in onCreate and bound to DESTROY, so the subscription outlives each view and is
    // not doubled when the view is recreated.
    rxBusSub();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_house_list, container, false);
    // Views must be bound before initView and initEvent touch them, and initView must create
    // mAdapter before getDrawerList sets items on it.
    ButterKnife.bind(this, view);
    initView();
    initEvent();
    getDrawerList();
    getAddFriendRequestCount();
    // Ends in readContact when READ_CONTACTS is already granted, otherwise starts the permission
    // request.
    showPermissionCheck();
    return view;
  }

  private void initView() {
    // The sliding panel cannot be dragged by touch.
    mSlidingLayout.setTouchEnabled(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    mAdapter = new MultiTypeAdapter();
    mAdapter.register(PartyModel.class, mPartyViewBinder);
    mAdapter.register(UserModel.class, mUserViewBinder);
    mAdapter.register(ContactModel.class, mContactViewBinder);
    mAdapter.register(FriendModel.class, mFriendViewBinder);
    mAdapter.register(TitleModel.class, mTitleViewBinder);
    mAdapter.register(InviteModel.class, mInviteViewBinder);
    mRecyclerView.setAdapter(mAdapter);
    // Registers for unread counts across the conversation types RongIMHelper supplies; paired with
    // the removal in onDestroyView.
    RongIM.getInstance().addUnReadMessageCountChangedObserver(this, RongIMHelper.getUnreadConversationType());
    SPUtil.getInstance().setShowInviteFriendAnim(false);
    // The nearby-party tip is shown at most once per arming: the flag is cleared as soon as the
    // tip appears, and only closing the popup's own tip in setPopuwindowEvent sets it back to
    // true.
    if (SPUtil.getInstance().isShowNearbyPartyEnterTip()) {
      llEnterNearbyPartyTip.setVisibility(View.VISIBLE);
      SPUtil.getInstance().setShowNearbyPartyEnterTip(false);
    }
  }

  private void initEvent() {
    showInviteFriendButtonAnim();
    // Each click stream lets through only the first click within Constants.ONCLICK_INTERVAL_TIME
    // milliseconds and is disposed at DESTROY_VIEW, so rebuilt views do not stack old
    // subscriptions.
    RxView.clicks(rlInviteNewFriend)
            .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ignored -> doShareWechat());

    // The popup is dismissed before navigating; the nearby party opens with an empty channel id
    // plus the chosen group's name and type.
    mPartyGroupListViewBinder.setOnNearbyPartyGroupItemClickListener((name, type) -> {
      closePopupWindow();
      mNavigator.navigatorToNearbyParty(_mActivity, "", name, type);
    });

    RxView.clicks(ibStartNearby)
            .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ignored -> showGroupList());
    RxView.clicks(rlStartParty)
            .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ignored -> {
                      mNavigator.navigatorToHouseParty(_mActivity, "");
                    }
            );

    RxView.clicks(ibMenu)
            .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ignored -> mNavigator.navigatorToUser(_mActivity, 0));

    RxView.clicks(ibChat)
            .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(ignored -> mNavigator.navigatorToConversationList(_mActivity));

    // A join from a party row goes through the same channel-type check as a channel passed in the
    // arguments.
    mPartyViewBinder.setOnJoinClickListener((channelId, type) -> {
      joinParty(channelId, type);
    });

    // Sends the poke, shakes the given view, hides the hint, and records on the model that the
    // hint is off.
    mFriendViewBinder.setOnInviteClickListener((userId, anim, tvHint, friendModel) -> {
      poke(userId);
      showPokeAnim(anim);
      tvHint.setVisibility(View.INVISIBLE);
      friendModel.setHint(false);
    });

    // The row is removed locally right after the accept request is sent, without waiting for its
    // result.
    mUserViewBinder.setOnAcceptClickListener((id, pos) -> {
      acceptFriend(id);
      removeItem(pos);
    });
    // The model is marked and its row rebound before the request goes out, so the row changes at
    // once; the request result does not undo it.
    mUserViewBinder.setOnAddFriendClickListener((userId, pos, userModel) -> {
      userModel.setSendAddFriendRequest(true);
      mAdapter.notifyItemChanged(pos);
      sendFriendRequest(userId);
    });
    // Type 1 is passed for user rows and type 2 for contact rows; the row is removed immediately
    // either way.
    mUserViewBinder.setOnIgnoreClickListener((id, pos) -> {
      ignore(id, 1);
      removeItem(pos);
    });

    mContactViewBinder.setOnInviteClickListener(phone -> {
      PhoneUtil.inviteContact(_mActivity, phone);
    });
    mContactViewBinder.setOnIgnoreClickListener((id, pos) -> {
      ignore(id, 2);
      removeItem(pos);
    });

    // Sharing starts only when isUpdate is false; otherwise the click does nothing here.
    mInviteViewBinder.setOnInviteClickListener((position, isUpdate) -> {
      if (!isUpdate) {
        doShareWechat();
      }
    });

    // Row clicks post MainEvent with a code and the row data to RxBus; the fragment itself does
    // not open anything.
    mUserViewBinder.setOnItemClickListener((id, pos) -> {
      RxBus.get().post(new MainEvent(7, id));
    });
    mFriendViewBinder.setOnItemClickListener((id, pos) -> {
      RxBus.get().post(new MainEvent(8, id));
    });
    mContactViewBinder.setOnItemClickListener((id, name, phone) -> {
      RxBus.get().post(new MainEvent(4, id, name, phone));
    });
  }

  /**
   * Three seconds after the view is built, shows the label and grows it horizontally; when that
   * ends it sets the text, waits two more seconds, clears the text and shrinks it back. Both
   * timers are bound to DESTROY_VIEW, so they stop if the view goes away first.
   */
  private void showInviteFriendButtonAnim() {
    io.reactivex.Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(aLong -> {
              tvInviteNewFriendLong.setVisibility(View.VISIBLE);
              // X scales from 0 to 1 while Y stays 1, pivoting at 90% of the width and at the
              // bottom edge, so the label grows leftward from near its right end; on a 200 px wide
              // view the pivot sits at x = 180.
              ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1f, 1.0f,
                      Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 1.0f);
              scaleAnimation.setDuration(500);
              // fillAfter keeps the final scale after the animation ends, so the label stays at
              // full width until the shrink runs.
              scaleAnimation.setFillAfter(true);
              scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                  tvInviteNewFriendLong.setText(ViewUtil.getString(R.string.main_house_list_invite_friend));
                  // This second timer starts only when the grow animation finishes, so the full
                  // sequence spans about 3 s + 0.5 s + 2 s + 0.5 s.
                  io.reactivex.Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                          .subscribe(aLong1 -> {
                            tvInviteNewFriendLong.setText("");
                            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 0.0f, 1f, 1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 1.0f);
                            scaleAnimation1.setDuration(500);
                            scaleAnimation1.setFillAfter(true);
                            tvInviteNewFriendLong.startAnimation(scaleAnimation1);
                          });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
              });
              tvInviteNewFriendLong.startAnimation(scaleAnimation);
            });
  }


  private void showGroupList() {
    // A new popup is built only when none exists or the previous one is hidden, so repeated taps
    // while it is showing do nothing; each build creates a fresh PopupWindow, content view and
    // group adapter.
    if (popupWindow == null || !popupWindow.isShowing()) {
      View popupView = LayoutInflater.from(_mActivity).inflate(R.layout.item_popup_nearby_party_group_list, null);
      // These 12 dp margins are applied to the content view after it is shown, not passed to the
      // PopupWindow itself.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.leftMargin = ViewUtil.dip2px(12);
      params.rightMargin = ViewUtil.dip2px(12);
      params.bottomMargin = ViewUtil.dip2px(12);
      popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      setPopuwindowEvent(popupView);
      popupWindow.setFocusable(true);
      // A background drawable together with focusable and outside-touchable lets a tap outside the
      // popup, or the back key, dismiss it.
      popupWindow.setBackgroundDrawable(new BitmapDrawable());
      popupWindow.setOutsideTouchable(true);
      popupWindow.showAsDropDown(ibStartNearby);
      popupView.setLayoutParams(params);
    }

  }


  private void setPopuwindowEvent(View popupView) {
    RelativeLayout rlNearbyPartyTip = (RelativeLayout) popupView.findViewById(R.id.rl_nearby_party_tip);
    // Shows the in-popup tip according to SPUtil; closing it records that it was seen and arms the
    // main-screen enter tip that initView shows on the next view build.
    rlNearbyPartyTip.setVisibility(SPUtil.getInstance().isShowNearbyPartyGroupTip() ? View.VISIBLE : View.GONE);
    popupView.findViewById(R.id.ib_nearby_party_tip_close)
            .setOnClickListener(v -> {
              rlNearbyPartyTip.setVisibility(View.GONE);
              SPUtil.getInstance().setShowNearbyPartyGroupTip();
              SPUtil.getInstance().setShowNearbyPartyEnterTip(true);
            });
    mGroupAdapter = new MultiTypeAdapter();
    mGroupAdapter.register(PartyGroupModel.class, mPartyGroupListViewBinder);
    RecyclerView rvNearbyPartyGroups = (RecyclerView) popupView.findViewById(R.id.rv_nearby_party_group_list);
    rvNearbyPartyGroups.setLayoutManager(new LinearLayoutManager(_mActivity));
    rvNearbyPartyGroups.setAdapter(mGroupAdapter);
    // The group list is fetched each time the popup is built; errors are swallowed and the list
    // stays empty.
    mDataManager.getNearbyPartyGroupList()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(partyGroups -> {
              mGroupAdapter.setItems(partyGroups);
              mGroupAdapter.notifyDataSetChanged();
            }, throwable -> {
            });

  }

  private void joinParty(String channelId, int channelType) {
    // Channel type 2 asks for confirmation and then opens a nearby party; any other value opens
    // the house party straight away.
    if (2 != channelType) {
      mNavigator.navigatorToHouseParty(_mActivity, channelId);
    } else {
      showStrangerTip(channelId);
    }
  }

  private void showStrangerTip(String channelId) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    // The dialog cannot be dismissed by back or an outside tap, so the user has to choose one of
    // the two buttons.
    builder.setMessage(R.string.main_hosue_list_start_nearby_party_tip)
            .setCancelable(false)
            .setPositiveButton(R.string.main_hosue_menu_join_house, (dialog, id) -> {
              mNavigator.navigatorToNearbyParty(_mActivity, channelId);
              dialog.dismiss();
            })
            .setNegativeButton(R.string.setting_logout_cancel, (dialog, id) -> {
              dialog.cancel();
            });
    AlertDialog alert = builder.create();
    alert.show();
  }

  private void doShareWechat() {
    // Builds the share model through ShareHelper, then hands it to WXHandler with a
    // WechatShareListener that reports the outcome as a toast.
    ShareHelper.getWXShareModel(_mActivity, mImageLoader)
            .subscribe(new RxObserver<WXShareModel>() {
              @Override
              public void onNext(@io.reactivex.annotations.NonNull WXShareModel shareModel) {
                mWXHandler.share(shareModel, 1, new WechatShareListener());
              }
            });
  }


  @Override
  public void onCountChanged(int count) {
    // A positive count is shown as a number; zero or a negative count hides the badge.
    if (count > 0) {
      tvChatUnreadCount.setText(String.valueOf(count));
      tvChatUnreadCount.setVisibility(View.VISIBLE);
    } else {
      tvChatUnreadCount.setVisibility(View.GONE);
    }
  }

  /**
   * Maps each of the three share outcomes to a short toast; the error text passed to onError is
   * not shown.
   */
  class WechatShareListener implements WXHandler.ShareListener {
    @Override
    public void onComplete() {
      ToastUtils.showShort(R.string.normal_share_call_back_success);
    }

    @Override
    public void onError(String error) {
      ToastUtils.showShort(R.string.normal_share_call_back_failed);
    }

    @Override
    public void onCancel() {
      ToastUtils.showShort(R.string.normal_share_call_back_cancel);
    }
  }


  private void showPokeAnim(View view) {
    // Springs translationX back to 0 from a start of -10 px; the low damping ratio of 0.2 makes it
    // overshoot and swing several times, and the high stiffness keeps the swing quick.
    SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
    anim.getSpring().setDampingRatio(0.2f);
    anim.getSpring().setStiffness(1500f);
    anim.setStartValue(-10);
    anim.start();
  }

  /**
   * Full load of the list: transformGet rebuilds cacheList as a side effect, and every adapter
   * item is replaced. Each error resubscribes after RETRY_TIME seconds, and the retry handler sets
   * no limit. This method is also called after a contact upload gets a response.
   */
  public void getDrawerList() {
    mDataManager.getHomeList()
            .map(this::transformGet)
            .retryWhen(throwable -> throwable.delay(RETRY_TIME, TimeUnit.SECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new RxSubscriber<ArrayList<Object>>() {
              @Override
              public void onNext(ArrayList<Object> obj) {
                mAdapter.setItems(obj);
                mAdapter.notifyDataSetChanged();
              }
            });

  }

  private void refreshHomeList() {
    // A refresh is dropped when no list has been loaded yet, because transformRefresh depends on
    // cacheList being filled by a full load.
    if (EmptyUtil.isEmpty(mAdapter) || mAdapter.getItemCount() <= 0) {
      return;
    }
    mDataManager.refreshHomeList()
            .map(this::transformRefresh)
            .retryWhen(throwable -> throwable.delay(RETRY_TIME, TimeUnit.SECONDS))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new RxSubscriber<ArrayList<Object>>() {
              @Override
              public void onNext(ArrayList<Object> obj) {
                mAdapter.setItems(obj);
                mAdapter.notifyDataSetChanged();
              }
            });
  }

  /**
   * The badge shows the server's unagreed count minus the count stored in SPUtil: 5 on the server
   * with 3 stored shows "2", and 5 with 5 stored hides the badge.
   */
  private void getAddFriendRequestCount() {
    mDataManager.getAddFriendCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscriber<FriendAddRequest>() {
              @Override
              public void onNext(FriendAddRequest data) {
                int oldCount = SPUtil.getInstance().getFriendAddRequestCount();
                int newCount = data.getUnagreeCount() - oldCount;
                if (newCount > 0) {
                  tvAddFriendRequest.setVisibility(View.VISIBLE);
                  tvAddFriendRequest.setText(String.valueOf(newCount));
                } else {
                  tvAddFriendRequest.setVisibility(View.GONE);
                }
              }
            });
  }

  // diff 算法
  private DiffUtil.DiffResult doDiff(List<Object> newData) {
    // The callback is built from the previous list before oldList is overwritten; calculateDiff
    // then compares the two with move detection on.
    DiffUtil.Callback callback = new DiffCallback(oldList, newData);
    oldList = newData;
    return DiffUtil.calculateDiff(callback, true);
  }

  // 数据格式转换
  private ArrayList<Object> transformGet(PartyList data) {
    // Rows come in a fixed order: one InviteModel, the parties without a title, then the friends,
    // users and contacts, each section led by a TitleModel and left out when its list is empty.
    ArrayList<Object> list = new ArrayList<>();
    // Cleared on every full load, so the cache always matches the latest server lists rather than
    // accumulating.
    cacheList.clear();
    list.add(new InviteModel(false));
    List<Party> pList = data.getPartyList();
    if (pList != null && pList.size() > 0) {
      list.addAll(PartyModel.transform(data.getPartyList(), ""));
    }

    List<User> fList = data.getFriendList();
    if (EmptyUtil.isNotEmpty(fList)) {
      list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_friends)));
      list.addAll(FriendModel.transform(fList));
    }

    List<User> uList = data.getUserList();
    if (EmptyUtil.isNotEmpty(uList)) {
      // start marks where the users title will go, so subList copies the title plus the user rows.
      // For example, with the invite, 2 parties, a friends title and 3 friends already in the list
      // (7 items), start is 7 and subList(7, 11) caches the title and 3 users.
      int start = list.size();
      list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_two_degree_relation)));
      list.addAll(UserModel.transform(uList));
      cacheList.addAll(list.subList(start, list.size()));
    }

    List<Contact> cList = data.getContactList();
    if (EmptyUtil.isNotEmpty(cList)) {
      list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_contact_out_app)));
      list.addAll(ContactModel.transform(cList));
      // The cached contact section comes from a second transform call rather than from the objects
      // added to list.
      cacheList.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_contact_out_app)));
      cacheList.addAll(ContactModel.transform(cList));
    }

    return list;
  }

  private ArrayList<Object> transformRefresh(PartyList data) {
    // Takes the invite, parties and friends from the fresh data, then appends cacheList as it
    // stands, so users and contacts come from the last full load minus any removed rows; user or
    // contact lists in the refresh data are not used.
    ArrayList<Object> list = new ArrayList<>();
    list.add(new InviteModel(false));
    List<Party> pList = data.getPartyList();
    if (pList != null && pList.size() > 0) {
      list.addAll(PartyModel.transform(data.getPartyList(), ""));
    }

    List<User> fList = data.getFriendList();
    if (EmptyUtil.isNotEmpty(fList)) {
      list.add(new TitleModel(ViewUtil.getString(R.string.main_house_menu_title_friends)));
      list.addAll(FriendModel.transform(fList));
    }

    if (EmptyUtil.isNotEmpty(cacheList)) {
      list.addAll(cacheList);
    }

    return list;
  }

  public void acceptFriend(int id) {
    // The result is ignored; the row has already been removed by the caller.
    mDataManager.agreeFriendRequest(String.valueOf(id))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new RxSubscriberEmpty());
  }

  public void sendFriendRequest(int id) {
    // On success, GlobalEvent(3, id) is posted on RxBus; errors are swallowed, and the row stays
    // marked as sent.
    mDataManager.inviteFriendRequest(String.valueOf(id))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(jsonObject -> {
              RxBus.get().post(new GlobalEvent(3, id));
            }, throwable -> {
            });
  }

  public void ignore(int id, int type) {
    // Unlike most calls here, this one is not bound to the fragment lifecycle.
    mDataManager.ignore(id, type)
            .subscribe(new RxSubscriberEmpty());
  }

  public void poke(int id) {
    // doOnTerminate shows the toast on both success and error.
    mDataManager.poke(id)
            .doOnTerminate(() -> ToastUtils.showShort(R.string.main_house_menu_send_poke_toast))
            .subscribe(new RxSubscriberEmpty());
  }

  private void rxBusSub() {
    // Events arrive on an io thread; the load methods switch back to the main thread before
    // touching the adapter. Only the first matching flag is handled, checked in the order refresh,
    // user card, friend count.
    RxBus.get().toObservable(HouseListEvent.class)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new RxObserver<HouseListEvent>() {
              @Override
              public void onNext(@io.reactivex.annotations.NonNull HouseListEvent event) {
                if (event.isRefreshDrawerList()) {
                  refreshHomeList();
                } else if (event.isUserCardSendAddFriendRequest()) {
                  refreshUserItem(event.getUserId());
                } else if (event.isUserFriendAddCountChange()) {
                  getAddFriendRequestCount();
                }
              }
            });
  }

  private void refreshUserItem(int userId) {
    // Walks the current adapter items and marks every UserModel whose id matches; each match
    // triggers its own full rebind.
    io.reactivex.Observable.fromIterable(mAdapter.getItems())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter(item -> {
              if (item instanceof UserModel && ((UserModel) item).getId() == userId) {
                return true;
              } else {
                return false;
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(userModel -> {
                      ((UserModel) userModel).setSendAddFriendRequest(true);
                      mAdapter.notifyDataSetChanged();
                    },
                    throwable -> {
                    });

  }

  /**
   * The bounds check guards against a position that has gone stale after an earlier removal or a
   * list reload. notifyItemRangeChanged rebinds the rows after the removed one so their stored
   * positions shift down by one. A refresh appends the cached sections again, so the row leaves
   * the cache too.
   */
  private void removeItem(int pos) {
    if (mAdapter.getItems().size() > pos) {
      // The item is looked up while it is still at pos, before the adapter list removes it.
      cacheList.remove(mAdapter.getItems().get(pos));
      mAdapter.getItems().remove(pos);
      mAdapter.notifyItemRemoved(pos);
      mAdapter.notifyItemRangeChanged(pos, mAdapter.getItemCount());
    }
  }

  @Override
  protected void inject() {
    // Builds the Dagger fragment component on top of the app component to fill every @Inject
    // field, including the view binders that initView registers.
    DaggerFragmentComponent
            .builder()
            .appComponent(getAppComponent())
            .build()
            .inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The background animation and the page tracking are paired with onPause, so both run only
    // while the fragment is resumed.
    lavBg.resumeAnimation();
    MobclickAgent.onPageStart(HouseListFragment.class.getSimpleName());
  }

  @Override
  public void onPause() {
    super.onPause();
    lavBg.pauseAnimation();
    MobclickAgent.onPageEnd(HouseListFragment.class.getSimpleName());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The popup is anchored to a view from this layout and is dismissed with it, and the unread
    // observer added in initView is removed here.
    closePopupWindow();
    RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
  }

  private void closePopupWindow() {
    // Does nothing when no popup was built or it is already hidden.
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  private void readContact() {
    List<Map<String, Object>> list = PhoneUtil.readContacts();
    // An empty read sends the user to the app's settings screen instead of uploading.
    if (EmptyUtil.isEmpty(list)) {
      PermissionUtil.startAppDetailSetting(_mActivity);
    } else {
      final List<Map<String, Object>> contactList = new ArrayList<>();
      // Groups entries by name, collecting each entry's phone under it, so two entries named A
      // with phones 1 and 2 become one map {name: A, phones: [1, 2]}.
      Flowable.fromIterable(list)
              .subscribeOn(Schedulers.io())
              .groupBy(item -> item.get("name"), item -> (String) item.get("phone"))
              .compose(bindUntilEvent(FragmentEvent.DESTROY))
              .doOnComplete(() -> saveOrUpdateContact(JSONUtils.parser2json(contactList)))
              .subscribe(new RxSubscriber<GroupedFlowable<Object, String>>() {
                @Override
                public void onNext(GroupedFlowable<Object, String> item) {
                  final Map<String, Object> map = new HashMap<>();
                  final List<String> arrList = new ArrayList<>();
                  String name = (String) item.getKey();
                  map.put("name", name);
                  // Each group's map is added to contactList only when that group completes, with
                  // its phones collected into an array.
                  item.doOnComplete(() -> {
                    map.put("phones", arrList.toArray());
                    contactList.add(map);
                  }).subscribe(new RxSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                      arrList.add(s);
                    }
                  });
                }
              });
    }
  }

  private void saveOrUpdateContact(String contact) {
    // When contactBus returns an empty Flowable nothing is emitted, so neither the stored hash nor
    // the list changes.
    Flowable.just(contact)
            .flatMap(item -> contactBus(item))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new RxSubscriber<JsonObject>() {
              @Override
              public void onNext(JsonObject obj) {
                // The hash is stored only after a server response, so a failed upload is attempted
                // again on the next readContact.
                String newContactMD5 = EncodeUtils.MD5(contact);
                SPUtil.getInstance().setContactsMD5(newContactMD5);
                getDrawerList();
              }
            });
  }

  final Flowable<JsonObject> contactBus(String str) {
    // Before the first upload recorded by isContact, contacts are always added; after it, they are
    // updated only when the MD5 of the JSON differs from the stored hash, and an unchanged set
    // returns an empty Flowable.
    String md5 = EncodeUtils.MD5(str);
    String restorMd5 = SPUtil.getInstance().getContactsMD5();
    if (!isContact) {
      return mDataManager.addContact(str);
    } else {
      if (!md5.equals(restorMd5)) {
        return mDataManager.updateContact(str);
      } else {
        return Flowable.empty();
      }
    }
  }

  private void showPermissionCheck() {
    // If READ_CONTACTS is already granted, contacts are read immediately; otherwise the request
    // flow starts.
    if (ActivityCompat.checkSelfPermission(_mActivity,
            android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions();
    } else {
      LogUtil.d("已经有权限了");
      readContact();
    }
  }

  private void requestPermissions() {
    // A rationale is due when the user has denied the permission before; that path shows a dialog
    // that leads to app settings instead of asking the system again.
    if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS)) {
      showRationaleDialog();
      LogUtil.d("之前请求过用户的权限，但是用户拒绝过");
    } else {
      requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS},
              REQUEST_CONTACTS);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @android.support.annotation.NonNull String[] permissions,
                                         @android.support.annotation.NonNull int[] grantResults) {
    if (requestCode == REQUEST_CONTACTS) {
      // Contacts are read only when the single result is granted; a denial is just logged.
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        readContact();
        LogUtil.d("授权成功");
      } else {
        LogUtil.d("授权失败");
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  private void showRationaleDialog() {
    // The dialog cannot be dismissed without a button: confirming opens the app settings and
    // cancelling only closes the dialog.
    new AlertDialog.Builder(_mActivity)
            .setPositiveButton(getString(R.string.normal_permission_contact_confirm),
                    (dialog, which) -> PermissionUtil.startAppDetailSetting(_mActivity))
            .setNegativeButton(getString(R.string.normal_permission_contact_cancel),
                    (dialog, which) -> dialog.dismiss())
            .setCancelable(false)
            .setMessage(R.string.normal_permission_contact_content)
            .show();
  }

}
