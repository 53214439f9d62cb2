/*
 * Shows another user's profile in a bottom sheet and offers actions that depend on how that user
 * relates to the logged-in user. The user id arrives through the fragment arguments and is read in
 * onCreate. onCreateView binds the views, starts the profile request and wires throttled click
 * streams. The fetched User is cached in the user field, which is null until the request succeeds,
 * and setUserInfo uses it to choose which rows are shown. The "more" popup reads the same cached
 * user to preset its switches, and its toggles post in-app notices on RxBus and send settings
 * requests. Click subscriptions go into mDisposables, which onDestroy disposes.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.rongYun.InstMessage;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxSubscriberEmpty;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.event.NearbyPartyEvent;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

public class NearbyPartyUserInfoFragment extends BottomSheetFragment {

    /**
     * Bundle keys under which the factory methods store the arguments that onCreate reads back.
     */
    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_POSITION = "param_position";
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_common_friend)
    TextView tvCommonFriend;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.rl_invite_chat)
    RelativeLayout rlInviteChat;
    @BindView(R.id.tv_pa)
    TextView tvPa;
    @BindView(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.rl_user_relate)
    RelativeLayout rlUserRelate;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindColor(R.color.main_house_user_info_gift_count)
    int giftCountColor;
    @BindView(R.id.v_center)
    View vCenter;
    @BindString(R.string.normal_open_online_push)
    String openOnlinePush;
    @BindString(R.string.normal_close_online_push)
    String closeOnlinePush;
    @BindString(R.string.normal_visiable_to_user)
    String visiableToUser;
    @BindString(R.string.normal_invisiable_to_user)
    String invisiableToUser;
    /**
     * Resolved from the application's component in onCreate, along with mDataManager.
     */
    private ImageLoader mImageLoader;
    /**
     * Id of the profile being shown. It is read from the arguments and used in every request and
     * chat call.
     */
    private int userId;
    private int position;
    /**
     * Id of the logged-in user from SPUtil. setUserInfo compares it with userId to pick the avatar
     * style.
     */
    private int loginUserId;
    /**
     * Holds the click-stream subscriptions only. Data requests are subscribed outside it.
     */
    private CompositeDisposable mDisposables;
    private DataManager mDataManager;
    /**
     * Recreated each time the menu opens while no popup is showing.
     */
    private PopupWindow popupWindow;
    /**
     * Cached profile, set only when getUserInfo succeeds. The popup and the two settings methods
     * read it.
     */
    private User user;

    /**
     * Stores only the user id, so onCreate reads the position as 0, the default of Bundle.getInt.
     */
    public static NearbyPartyUserInfoFragment newInstance(int userId) {
        NearbyPartyUserInfoFragment fragment = new NearbyPartyUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static NearbyPartyUserInfoFragment newInstance(int userId, int position) {
        NearbyPartyUserInfoFragment fragment = new NearbyPartyUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        args.putInt(INTENT_EXTRA_PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, userId and position stay 0. The disposable container must exist before
     * onCreateView, which adds to it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataManager = getAppComponent().getDataManager();
        mImageLoader = getAppComponent().getImageLoader();
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt(INTENT_EXTRA_PARAM_USER_ID);
            position = bundle.getInt(INTENT_EXTRA_PARAM_POSITION);
        }
        mDisposables = new CompositeDisposable();
        loginUserId = SPUtil.getInstance().getUserId();
    }

    /**
     * ButterKnife.bind must run before getUserInfo and initEvent, because both touch the bound
     * views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_party_list_user_info, container,
                false);
        ButterKnife.bind(this, view);
        getUserInfo();
        initEvent(container, savedInstanceState);
        return view;
    }

    /**
     * Each stream uses throttleFirst, so taps that follow within Constants.ONCLICK_INTERVAL_TIME
     * milliseconds of an accepted tap are dropped. The container and saved state are passed
     * through so the popup can be inflated later.
     */
    private void initEvent(final ViewGroup container, final Bundle savedInstanceState) {
        //发消息请求添加好友
        mDisposables.add(RxView.clicks(tvAddFriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    sendFriendRequest();
                }));

        //拍一拍
        mDisposables.add(RxView.clicks(tvInvite)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The request and the spring shake start together. The animation does not wait
                    // for the response.
                    poke(userId);
                    showPokeAnim(tvInvite);
                }));

        //进入聊天界面
        mDisposables.add(RxView.clicks(tvChat)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(o -> tvNickName.getText().toString().trim())
                .subscribe(nickName -> RongIM.getInstance().startPrivateChat(getActivity(),
                        String.valueOf(userId), nickName)));

        //其他更多操作
        mDisposables.add(RxView.clicks(ibMore)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The chat stream above reads the nickname text at tap time, so before the
                    // profile loads it opens the chat with whatever text the layout shows.
                    showPopuWindow(container, savedInstanceState);
                }));
    }

    /**
     * 显示PopupWindow
     */
    private void showPopuWindow(ViewGroup container, Bundle savedInstanceState) {
        // A new popup is built only when none is showing. Each open inflates a fresh menu and
        // rewires its listeners, which adds two more click subscriptions to mDisposables.
        if (popupWindow == null || !popupWindow.isShowing()) {
            LayoutInflater inflater = getLayoutInflater(savedInstanceState);
            RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout
                            .item_popup_menu, container,
                    false);
            // The popup is 200dp wide and wraps its height. It drops 15dp below the more button.
            popupWindow = new PopupWindow(contentView,
                    ViewUtil.dip2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A background is set together with outside-touchable, so a tap outside the popup
            // closes it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.showAsDropDown(ibMore, 0, ViewUtil.dip2px(15));

            setPopuwindowEvent(contentView);
        }
    }

    /**
     * 添加PopuWindow的点击事件
     */
    private void setPopuwindowEvent(RelativeLayout contentView) {

        Switch switchVisible = (Switch) contentView.findViewById(R.id.switch_visible);
        Switch switchOnlineNotice = (Switch) contentView.findViewById(R.id.switch_online_notice);
        TextView tvUnfriend = (TextView) contentView.findViewById(R.id.tv_unfriend);
        TextView tvReport = (TextView) contentView.findViewById(R.id.tv_report);

        // The switches are preset before their listeners are attached, so the initial state does
        // not post notices or send requests. Without a cached user, both switches start off and
        // the nickname is empty.
        switchVisible.setChecked(user != null && user.isInvisible());
        switchOnlineNotice.setChecked(user != null && user.isPush());
        // The nickname is captured once per popup open and used in both notices and the unfriend
        // dialog.
        String nickName = user != null ? user.getNickName() : "";

        //设置上线提醒
        switchOnlineNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? openOnlinePush : closeOnlinePush, nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap
                    .ic_online_notification : R.mipmap.ic_online_no_notification));
            RxBus.get().post(new GlobalEvent(1, ims));
            setOnlineNotice(isChecked);
        });

        // A checked switch means invisible to this user: it is preset from isInvisible and passes
        // true to setVisiable.
        switchVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? visiableToUser : invisiableToUser, nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ?
                    R.mipmap.ic_online_stealth : R.mipmap.ic_online_no_stealth));
            RxBus.get().post(new GlobalEvent(1, ims));
            setVisiable(isChecked);
        });

        //解除好友
        mDisposables.add(RxView.clicks(tvUnfriend).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> showDialog(nickName)));

        //举报
        mDisposables.add(RxView.clicks(tvReport).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> reportUser()));
    }


    /**
     * Sends 1 when enabling and 0 when disabling. The response and any final error are discarded,
     * so the local flag keeps the new value even if every attempt fails.
     */
    private void setOnlineNotice(boolean isPush) {
        user.setPush(isPush);
        // The local flag is updated before the request, and retry(3) resubscribes on error at
        // most three times.
        mDataManager.setOnlineNotice(String.valueOf(userId), isPush ? 1 : 0)
                .retry(3)
                .subscribe(jsonObject -> {
                }, throwable -> {

                });
    }

    private void setVisiable(boolean isVisiable) {
        // Same ordering as the online notice: local state first, then a request retried at most
        // three times whose result is ignored.
        user.setInvisible(isVisiable);
        // A true argument stores invisible = true locally and sends 1.
        mDataManager.setVisible(String.valueOf(userId), isVisiable ? 1 : 0)
                .retry(3)
                .subscribe((jsonObject -> {
                }), throwable -> {

                });
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Confirm starts the delete request
     * and closes the bottom sheet without waiting for the response; cancel closes only the dialog.
     */
    private void showDialog(String userName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定解除与" + userName + "的好友关系？")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm, (dialog, id) -> {
                    //解除好友关系
                    requestDeleteFriend();
                    NearbyPartyUserInfoFragment.this.dismiss();
                })
                .setNegativeButton(R.string.setting_logout_cancel, (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 删除好友
     */
    private void requestDeleteFriend() {
        // Fire and forget: neither success nor failure changes the UI, and no scheduler is set
        // here.
        mDataManager.deleteFriend(String.valueOf(userId))
                .subscribe(jsonObject -> {

                }, throwable -> {

                });
    }


    /**
     * 获取用户详细信息
     */
    private void getUserInfo() {
        // Results are moved to the main thread because setUserInfo updates views. On error the
        // message is only logged, so user stays null and the views keep their layout defaults.
        mDataManager.getUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    NearbyPartyUserInfoFragment.this.user = user;
                    setUserInfo(user);
                }, throwable -> {
                    LogUtil.d(throwable.getMessage());
                });
    }


    /**
     * 发送举报用户请求
     */
    public void reportUser() {
        // The toast and the popup dismissal happen before the request, and RxSubscriberEmpty
        // consumes its outcome.
        ToastUtils.showShort(R.string.normal_report_user_tip);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mDataManager.reportUser(userId)
                .subscribe(new RxSubscriberEmpty());
    }

    /**
     * 发送好友请求
     */
    public void sendFriendRequest() {
        // Optimistic: NearbyPartyEvent type 3 is posted and the button is disabled before the
        // request. GlobalEvent type 3 follows only on success, and after a failure the button
        // stays disabled.
        RxBus.get().post(new NearbyPartyEvent(3, userId));
        addedFriend();
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .subscribe(jsonObject -> {
                    RxBus.get().post(new GlobalEvent(3, userId));
                }, throwable -> {

                });
    }


    /**
     * 显示用户详细信息
     */
    private void setUserInfo(User user) {
        LogUtil.d(user.toString());
        // The logged-in user's own avatar uses loadAvatarNone; every other user uses
        // loadAvatarDefault.
        if (loginUserId == userId) {//自己的遮罩
            mImageLoader.loadAvatarNone(sdvAvatar, user.getAvatarUrl());
        } else {//其他用户的遮罩
            mImageLoader.loadAvatarDefault(sdvAvatar, user.getAvatarUrl());
        }

        tvNickName.setText(user.getNickName());
        String userIntro = user.getIntro();
        // The intro row is hidden for a null or empty intro. Otherwise it is filled and made
        // visible again.
        if (TextUtils.isEmpty(userIntro)) {
            tvIntro.setVisibility(View.GONE);
        } else {
            tvIntro.setText(user.getIntro());
            tvIntro.setVisibility(View.VISIBLE);
        }

        String paUserId = user.getPaId();
        if (TextUtils.isEmpty(paUserId)) {
            tvPa.setVisibility(View.GONE);
        } else {
            // The resource template is formatted with the id, and the row is hidden when the id is
            // empty.
            String paId =
                    ViewUtil.getString(R.string.main_house_user_info_pa_id);
            tvPa.setText(String.format(paId, paUserId));
            tvPa.setVisibility(View.VISIBLE);
        }
        String userLocation = user.getLocation();
        if (TextUtils.isEmpty(userLocation)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            String location =
                    ViewUtil.getString(R.string.main_house_user_info_location);
            tvLocation.setText(String.format(location, userLocation));
            tvLocation.setVisibility(View.VISIBLE);
        }

        //显示共同好友信息
        if (1 == user.getUserRelation()) {
            String commonFriend = user.getCommonFriends();
            if (TextUtils.isEmpty(commonFriend)) {
                tvCommonFriend.setVisibility(View.GONE);
            } else {
                tvPa.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                tvCommonFriend.setVisibility(View.VISIBLE);
                tvCommonFriend.setText("共同好友：" + commonFriend);
            }
        }


        //按用户关系切换显示的操作条目
        if (6 == user.getUserRelation()) {
            rlInviteChat.setVisibility(View.VISIBLE);
            rlUserRelate.setVisibility(View.GONE);
            ibMore.setVisibility(View.VISIBLE);
        } else {
            rlInviteChat.setVisibility(View.GONE);
            rlUserRelate.setVisibility(View.VISIBLE);
            ibMore.setVisibility(View.GONE);
            if (4 == user.getUserRelation()) {
                addedFriend();
            }
        }
        //设置用户性别
        if (1 == user.getGender()) {
            ivGender.setImageResource(R.mipmap.ic_male_symbol);
        } else {
            ivGender.setImageResource(R.mipmap.ic_female_symbol);
        }
    }

    /**
     * Sets a fixed "applied" label and disables the button so it takes no more taps. It is used
     * both optimistically and for relation 4.
     */
    private void addedFriend() {
        tvAddFriend.setText("已申请");
        tvAddFriend.setEnabled(false);
    }

    /**
     * 拍一拍
     */
    public void poke(int userId) {
        // doOnTerminate shows the same toast on success and on error, and the result is otherwise
        // ignored.
        mDataManager.poke(userId).doOnTerminate(() -> ToastUtils.showShort(R.string
                .main_house_menu_send_poke_toast))
                .subscribe(object -> {

                }, throwable -> {
                });
    }

    private void showPokeAnim(View view) {
        // The spring pulls translationX back to 0 from -10 pixels. Damping 0.2 makes it overshoot
        // and oscillate, and stiffness 1500 keeps the shake short.
        final SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0f);
        anim.getSpring().setDampingRatio(0.2f);
        anim.getSpring().setStiffness(1500f);
        anim.setStartValue(-10f);
        anim.start();
    }

    /**
     * Colours the digits of the count in the formatted text. For count 12, start is the index of
     * the first "12" and end is start + 2.
     */
    private void showGiftCount(int count) {
        String giftString = ViewUtil.getString(R.string.main_house_user_info_gift_count);
        String gift = String.format(giftString, count);
        SpannableString spannableString = new SpannableString(gift);
        int start = gift.indexOf(String.valueOf(count));
        int end = start + String.valueOf(count).length();
        spannableString.setSpan(new ForegroundColorSpan(giftCountColor),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftCount.setText(spannableString);
    }

    /**
     * Goes through the application context, so the component is available before any view exists.
     */
    private AppComponent getAppComponent() {
        return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
    }

    @Override
    public void onDestroy() {
        // Disposes the click streams, including those added by popup opens, and closes a
        // still-open popup so it does not outlive the fragment.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so page time is counted only while the sheet is
        // resumed.
        MobclickAgent.onPageStart(NearbyPartyUserInfoFragment.class.getSimpleName()); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(NearbyPartyUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard using the activity's decor-view window token before the views
        // are torn down.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
        super.onDestroyView();
    }
}
