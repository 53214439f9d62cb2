/*
 * Shows one user's profile card in a bottom sheet and offers friend, poke, chat, visibility,
 * notice, unfriend and report actions based on the relation code the server returns. onCreate
 * reads the target id, list position and logged-in id. onCreateView binds views, starts the
 * profile fetch and wires click streams. The user field stays null until getUserInfo delivers, so
 * the handlers check it before use. Relation 6 shows the chat, poke and more-menu controls, and
 * every other code shows the relation area. Click subscriptions are collected in mDisposables,
 * which is disposed in onDestroy.
 */
package com.zendavel.pa.ui.user.bottomSheet;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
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
import com.zendavel.pa.event.ProfileEvent;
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

/**
 * 功    能：用户详情弹出框
 */

public class UserUserInfoFragment extends BottomSheetFragment {

    /**
     * Argument keys read back in onCreate; the one-argument newInstance never writes the position
     * key, so position then reads as 0.
     */
    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_POSITION = "param_user_position";
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_pa)
    TextView tvPa;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_common_friend)
    TextView tvCommonFriend;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;
    @BindView(R.id.rl_user_relate)
    RelativeLayout rlUserRelate;
    @BindView(R.id.v_center)
    View vCenter;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rl_invite_chat)
    RelativeLayout rlInviteChat;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Colour applied only to the digits of the number inside the gift-count text built by
     * showGiftCount.
     */
    @BindColor(R.color.main_house_user_info_gift_count)
    int giftCountColor;
    /**
     * These four are format strings that take the nickname as their argument and become the in-app
     * message text when a popup switch is toggled.
     */
    @BindString(R.string.normal_open_online_push)
    String openOnlinePush;
    @BindString(R.string.normal_close_online_push)
    String closeOnlinePush;
    @BindString(R.string.normal_visiable_to_user)
    String visiableToUser;
    @BindString(R.string.normal_invisiable_to_user)
    String invisiableToUser;

    /**
     * userId comes from the arguments and is what every server call uses; user holds the fetched
     * profile and is null until getUserInfo succeeds; position is echoed back in ProfileEvent.
     */
    private int userId;
    private int position;
    private User user;
    private int loginUserId;
    private DataManager mDataManager;
    private CompositeDisposable mDisposables;
    private ImageLoader mImageLoader;
    /**
     * Rebuilt each time the menu is opened while not showing; dismissed by reportUser and
     * onDestroy.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application-wide component rather than from the host
        // activity.
        mDataManager = getAppComponent().getDataManager();
        mImageLoader = getAppComponent().getImageLoader();

        Bundle arguments = getArguments();
        // Without arguments both userId and position keep their default of 0.
        if (null != arguments) {
            userId = arguments.getInt(INTENT_EXTRA_PARAM_USER_ID);
            position = arguments.getInt(INTENT_EXTRA_PARAM_POSITION);
        }

        // Created here, before onCreateView, because initEvent and setPopuwindowEvent add
        // subscriptions to it.
        mDisposables = new CompositeDisposable();
        loginUserId = SPUtil.getInstance().getUserId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_user_info, container, false);
        ButterKnife.bind(this, view);
        // The fetch runs asynchronously, so handlers wired on the next line can fire before user
        // is set.
        getUserInfo();
        initEvent(container, savedInstanceState);
        return view;
    }

    /**
     * 绑定点击事件
     */
    private void initEvent(ViewGroup container, Bundle savedInstanceState) {

        // 添加好友 / 通过申请
        mDisposables.add(RxView.clicks(tvAddFriend).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Relation 1 sends a request and 5 accepts a pending one; other codes, or a
                    // tap before the profile arrives, do nothing.
                    if (user != null) {
                        switch (user.getUserRelation()) {
                            case 1:
                                sendFriendRequest();
                                break;
                            case 5:
                                acceptRequest();
                                break;
                            default:
                                break;
                        }
                    }
                }));

        // 戳
        mDisposables.add(RxView.clicks(tvInvite).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Uses the argument id, so poking works even before the profile loads; the
                    // animation starts at once without waiting for the server.
                    poke(userId);
                    showPokeAnim(tvInvite);
                }));

        // 私聊
        mDisposables.add(RxView.clicks(tvChat).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(o -> tvNickName.getText().toString().trim())
                .subscribe(s -> RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(userId), s)));

        // 设置
        mDisposables.add(RxView.clicks(ibMore).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> showPopuWindow(container, savedInstanceState)));

    }

    /**
     * 戳
     */
    public void poke(int userId) {
        // doOnTerminate runs on both success and error, so the toast appears whatever the outcome;
        // both consumers are empty so a failure is absorbed rather than raised.
        mDataManager.poke(userId)
                .doOnTerminate(() -> ToastUtils.showShort(R.string.main_house_menu_send_poke))
                .subscribe(o -> {
                }, throwable -> {
                });
    }

    /**
     * 戳 动画
     */
    private void showPokeAnim(View tvInvite) {
        // The spring rests at translationX 0 and starts at -10 pixels, so the view snaps 10 px
        // left and bounces back with overshoot from the high-bouncy damping ratio.
        SpringAnimation anim = new SpringAnimation(tvInvite, SpringAnimation.TRANSLATION_X, 0);
        anim.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
        anim.getSpring().setStiffness(SpringForce.STIFFNESS_MEDIUM);
        anim.setStartValue(-10);
        anim.start();
    }

    /**
     * 显示弹出菜单
     */
    private void showPopuWindow(ViewGroup container, Bundle savedInstanceState) {
        // A tap while the menu is showing does nothing; otherwise a fresh layout is inflated and
        // its click streams are subscribed again into mDisposables.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // 加载布局文件
            RelativeLayout view = (RelativeLayout) getLayoutInflater(savedInstanceState).inflate(R.layout.item_popup_menu, container, false);
            // 创建PopuWindow对象
            popupWindow = new PopupWindow(view, ViewUtil.dip2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable plus a background drawable plus outside-touchable together let a touch
            // outside the window dismiss it.
            popupWindow.setFocusable(true);
            // 给窗口设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 点击外部可消失
            popupWindow.setOutsideTouchable(true);
            // 弹出窗口,固定在ibMore底部
            popupWindow.showAsDropDown(ibMore, 0, ViewUtil.dip2px(15));
            // Bound after showing so the switches read the user flags as they are at the moment
            // the menu opens.
            setPopuwindowEvent(view);
        }
    }

    /**
     * 设置popuwindow点击事件
     */
    private void setPopuwindowEvent(RelativeLayout view) {
        Switch switchVisible = view.findViewById(R.id.switch_visible);
        Switch switchOnlineNotice = view.findViewById(R.id.switch_online_notice);
        TextView tvUnfriend = view.findViewById(R.id.tv_unfriend);
        TextView tvReport = view.findViewById(R.id.tv_report);

        // With no profile loaded both switches start unchecked; setChecked runs before the
        // listeners are attached, so this initial state does not post a message or call the
        // server.
        boolean visible = user != null && user.isInvisible();
        switchVisible.setChecked(visible);

        boolean isOnlineNotice = user != null && user.isPush();
        switchOnlineNotice.setChecked(isOnlineNotice);

        // Captured once per menu opening; an empty name is used if the profile has not loaded.
        final String userName;
        if (user != null)
            userName = user.getNickName();
        else
            userName = "";
        // Builds the in-app message text and icon, posts it as GlobalEvent code 1, then stores the
        // new flag locally and on the server.
        switchOnlineNotice.setOnCheckedChangeListener((compoundButton, b) -> {

            InstMessage ims = new InstMessage();
            ims.setContent(String.format(b ? openOnlinePush : closeOnlinePush, userName));
            // The icon URI joins a res scheme prefix with the numeric mipmap id chosen by the new
            // switch state.
            ims.setIconUrl("res://com.zendavel.pa/" + (b ? R.mipmap.ic_online_notification : R.mipmap.ic_online_no_notification));
            RxBus.get().post(new GlobalEvent(1, ims));

            setOnlineNotice(b);
        });
        switchVisible.setOnCheckedChangeListener((compoundButton, b) -> {

            InstMessage ims = new InstMessage();
            ims.setContent(String.format(b ? visiableToUser : invisiableToUser, userName));
            ims.setIconUrl("res://com.zendavel.pa/" + (b ? R.mipmap.ic_online_stealth : R.mipmap.ic_online_no_stealth));
            RxBus.get().post(new GlobalEvent(1, ims));

            setVisiable(b);
        });

        // 解除好友
        mDisposables.add(RxView.clicks(tvUnfriend).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> showDialog(userName)));

        // 举报
        mDisposables.add(RxView.clicks(tvReport).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> reportUser()));
    }

    /**
     * 设置上线通知
     */
    private void setOnlineNotice(boolean isOnlineNotice) {
        // The local flag changes before the request, so reopening the menu shows the new state
        // even if the server call fails; errors are swallowed.
        user.setPush(isOnlineNotice);
        // retry(3) resubscribes on error at most three times, so a persistent failure ends after
        // the fourth attempt.
        mDataManager.setOnlineNotice(String.valueOf(userId), isOnlineNotice ? 1 : 0)
                .retry(3)
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    /**
     * 设置隐身
     */
    private void setVisiable(boolean visiable) {
        // Same ordering as setOnlineNotice: the local flag flips first and the server call retries
        // at most three times.
        user.setInvisible(visiable);
        // Sends 1 for true and 0 for false, keyed by the target id as a string.
        mDataManager.setVisible(String.valueOf(userId), visiable ? 1 : 0)
                .retry(3)
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    /**
     * 显示解除好友弹窗
     */
    private void showDialog(String userName) {
        // Not cancelable, so only the two buttons close it; confirming dismisses the whole sheet
        // first and then fires the delete request.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定解除与" + userName + "的好友关系？")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm, (dialog, do_logout) -> {
                    dismiss();
                    requestDeleteFriend();
                })
                .setNegativeButton(R.string.setting_logout_cancel, (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 解除好友关系
     */
    private void requestDeleteFriend() {
        // Result and error are both ignored; nothing on screen changes after the call.
        mDataManager.deleteFriend(String.valueOf(userId))
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Results are moved to the main thread so setUserInfo can touch views; a failure is only
        // logged and the card keeps its layout defaults.
        mDataManager.getUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    this.user = user;
                    setUserInfo(user);
                }, throwable -> LogUtil.d(throwable.getMessage()));
    }

    /**
     * 举报
     */
    public void reportUser() {
        // The toast shows before the request, regardless of its result, and the menu closes so the
        // tap gives immediate feedback.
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
        // The button switches to the requested style and ProfileEvent code 1 with the list
        // position is posted before the server answers; GlobalEvent code 3 carrying the user id is
        // posted only on success.
        addedFriend();
        RxBus.get().post(new ProfileEvent(1, position));
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .subscribe(jsonObject -> {
                    RxBus.get().post(new GlobalEvent(3, userId));
                }, throwable -> {
                });
    }

    /**
     * 接受好友请求
     */
    public void acceptRequest() {
        // The request is fired without waiting; event code 2, the toast and disabling the button
        // all happen immediately whatever the server replies.
        mDataManager.agreeFriendRequest(String.valueOf(userId))
                .subscribe(o -> {
                }, throwable -> {
                });
        RxBus.get().post(new ProfileEvent(2, position));
        ToastUtils.showShort("已通过好友申请");
        tvAddFriend.setEnabled(false);
    }

    /**
     * 设置详细的用户信息
     */
    private void setUserInfo(User user) {
        LogUtil.d(user.toString());
        // Viewing one's own profile picks loadAvatarNone, any other user loadAvatarDefault.
        if (loginUserId == userId) {
            mImageLoader.loadAvatarNone(sdvAvatar, user.getAvatarUrl());
        } else {
            mImageLoader.loadAvatarDefault(sdvAvatar, user.getAvatarUrl());
        }
        tvNickName.setText(user.getNickName());

        // TextUtils.isEmpty treats null and "" alike, hiding the row in both cases.
        String intro = user.getIntro();
        if (TextUtils.isEmpty(intro)) {
            tvIntro.setVisibility(View.GONE);
        } else {
            tvIntro.setText(user.getIntro());
            tvIntro.setVisibility(View.VISIBLE);
        }

        String paId = user.getPaId();
        if (TextUtils.isEmpty(paId)) {
            tvPa.setVisibility(View.GONE);
        } else {
            // The resource string is a format whose single argument is the id text.
            String pa_id = ViewUtil.getString(R.string.main_house_user_info_pa_id);
            tvPa.setText(String.format(pa_id, paId));
            tvPa.setVisibility(View.VISIBLE);
        }

        String location = user.getLocation();
        if (TextUtils.isEmpty(location)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            String location_format = ViewUtil.getString(R.string.main_house_user_info_location);
            tvLocation.setText(String.format(location_format, location));
            tvLocation.setVisibility(View.VISIBLE);
        }

        // For relation 1 with common friends, that line replaces the id and location rows; for
        // other relations tvCommonFriend keeps whatever visibility the layout gives it.
        if (1 == user.getUserRelation()) {
            String commonFriends = user.getCommonFriends();
            if (!TextUtils.isEmpty(commonFriends)) {
                tvPa.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);

                tvCommonFriend.setVisibility(View.VISIBLE);
                tvCommonFriend.setText("共同好友：" + commonFriends);
            } else {
                tvCommonFriend.setVisibility(View.GONE);
            }
        }


        // Example: code 4 shows the relation area with a disabled requested button, and code 5
        // relabels the button so its click handler calls acceptRequest.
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
            if (5 == user.getUserRelation()) {
                tvAddFriend.setText("通过申请");
            }
        }

        int gender = user.getGender();
        // Only 1 selects the male icon; any other value, including 0, shows the female icon.
        if (1 == gender) {
            ivGender.setImageResource(R.mipmap.ic_male_symbol);
        } else {
            ivGender.setImageResource(R.mipmap.ic_female_symbol);
        }
    }

    /**
     * 已申请样式
     */
    private void addedFriend() {
        // Disabling the button stops further taps from reaching sendFriendRequest.
        tvAddFriend.setText("已申请");
        tvAddFriend.setEnabled(false);
    }

    /**
     * 显示礼物数量
     */
    private void showGiftCount(int giftCount) {
        // Example: giftCount 12 formats into text containing "12"; indexOf finds the first
        // occurrence of those digits, so the coloured span covers that match, which may be an
        // earlier matching run of digits in the format.
        String giftCountFormat = ViewUtil.getString(R.string.main_house_user_info_gift_count);
        String formatGiftCount = String.format(giftCountFormat, giftCount);

        SpannableString spannableString = new SpannableString(formatGiftCount);
        int start = formatGiftCount.indexOf(String.valueOf(giftCount));
        int end = start + String.valueOf(giftCount).length();
        spannableString.setSpan(new ForegroundColorSpan(giftCountColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftCount.setText(spannableString);
    }

    /**
     * Leaves position unset, so ProfileEvent is later posted with position 0.
     */
    public static UserUserInfoFragment newInstance(int userId) {
        UserUserInfoFragment fragment = new UserUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UserUserInfoFragment newInstance(int userId, int position) {
        UserUserInfoFragment fragment = new UserUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        bundle.putInt(INTENT_EXTRA_PARAM_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reaches the component through the static application context, so it works before the
     * fragment is attached.
     */
    private AppComponent getAppComponent() {
        return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
    }

    @Override
    public void onDestroy() {
        // Disposing stops click streams from both initEvent and every popup opening; the popup is
        // dismissed so its window does not outlive the fragment.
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
        // Analytics page start and end are paired through onResume and onPause under the class's
        // simple name.
        MobclickAgent.onPageStart(UserUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(UserUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Hides any soft keyboard bound to the activity's decor window before the view is torn
        // down.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onDestroyView();
    }
}
