/*
 * Shows another user's profile in a bottom sheet and handles the friend actions offered from it.
 * The user id and an optional list position arrive through the arguments bundle and are read in
 * onCreate. onCreateView binds the views, starts the profile request and wires the click streams;
 * the loaded User is cached so that the overflow popup can seed its switches from it. Friend
 * request, poke, report, unfriend and the two per-friend switches each fire a DataManager request
 * and post RxBus events instead of returning results. Every click subscription is collected in one
 * CompositeDisposable that is released in onDestroy.
 */
package com.zendavel.pa.ui.user.Friends.bottomSheet;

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
import android.widget.CompoundButton;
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
import com.google.gson.JsonObject;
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
import com.zendavel.pa.event.FriendsEvent;
import com.zendavel.pa.event.GlobalEvent;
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

public class FriendsUserInfoFragment extends BottomSheetFragment {

    /**
     * Argument keys shared by both factory methods and onCreate; they must stay identical across
     * those places.
     */
    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_POSITION = "param_position";

    /**
     * Holds every click subscription, including those added each time the popup opens, so one
     * dispose call in onDestroy releases them all.
     */
    private CompositeDisposable mDisposables;
    private int userId;
    /**
     * Id of the signed-in account, compared with userId in setUserInfo to choose the avatar
     * loader.
     */
    private int loginUserId;
    private DataManager mDataManager;
    private ImageLoader mImageLoader;
    /**
     * Bundle.getInt returns 0 for a missing key, so a fragment built with the one-argument factory
     * carries position 0.
     */
    private int position;
    /**
     * Null until getUserInfo succeeds; the popup and the switch handlers null-check it and fall
     * back to false or an empty name.
     */
    private User user;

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
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindColor(R.color.main_house_user_info_gift_count)
    int giftCountColor;
    @BindView(R.id.rl_invite_chat)
    RelativeLayout rlInviteChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.rl_user_relate)
    RelativeLayout rlUserRelate;
    @BindView(R.id.ib_more)
    ImageButton ibMore;

    private PopupWindow popupWindow;
    @BindString(R.string.normal_open_online_push)
    String openOnlinePush;
    @BindString(R.string.normal_close_online_push)
    String closeOnlinePush;
    @BindString(R.string.normal_visiable_to_user)
    String visiableToUser;
    @BindString(R.string.normal_invisiable_to_user)
    String invisiableToUser;
    @BindView(R.id.v_center)
    View vCenter;

    public static FriendsUserInfoFragment newInstance(int userId) {
        FriendsUserInfoFragment fragment = new FriendsUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this overload when the sheet is opened from a list, so a successful unfriend can report
     * which row it concerns.
     */
    public static FriendsUserInfoFragment newInstance(int userId, int position) {
        FriendsUserInfoFragment fragment = new FriendsUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        args.putInt(INTENT_EXTRA_PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application component rather than injection, so
        // getAppComponent needs the application to be a PaApp.
        mDataManager = getAppComponent().getDataManager();
        mImageLoader = getAppComponent().getImageLoader();
        if (getArguments() != null) {
            userId = getArguments().getInt(INTENT_EXTRA_PARAM_USER_ID);
            position = getArguments().getInt(INTENT_EXTRA_PARAM_POSITION);
        }
        mDisposables = new CompositeDisposable();
        // Read once at creation; a later account change while the sheet exists is not picked up.
        loginUserId = SPUtil.getInstance().getUserId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_party_list_user_info, container, false);
        ButterKnife.bind(this, view);
        // The request starts before the click streams exist, so taps that land before the response
        // see user as null and the placeholder nickname text.
        getUserInfo();
        initEvent(container, savedInstanceState);
        return view;
    }

    private void initEvent(ViewGroup container, Bundle savedInstanceState) {
        // throttleFirst passes the first click and drops the rest for
        // Constants.ONCLICK_INTERVAL_TIME milliseconds, which keeps double taps from sending
        // duplicate requests.
        mDisposables.add(RxView.clicks(tvAddFriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe((o) -> {
                    sendFriendRequest();
                }));
        mDisposables.add(RxView.clicks(tvInvite)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe((o) -> {
                    // The poke request and the shake animation start together; the animation does
                    // not wait for the server.
                    poke(userId);
                    showPokeAnim(tvInvite);
                }));
        mDisposables.add(RxView.clicks(tvChat)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map((o) -> tvNickName.getText().toString().trim())
                .subscribe((nickname) -> {
                    RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(userId), nickname);
                }));
        mDisposables.add(RxView.clicks(ibMore)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe((o) -> {
                    showPopuWindow(container, savedInstanceState);
                }));
    }

    /**
     * A new popup and new listeners are built only when none is showing, so a second tap while it
     * is open does nothing. Each reopening adds two more click subscriptions to mDisposables.
     */
    private void showPopuWindow(ViewGroup container, Bundle savedInstanceState) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            RelativeLayout layout = (RelativeLayout) getLayoutInflater(savedInstanceState).inflate(R.layout.item_popup_menu, container, false);
            // Width is 200dp converted to pixels; the height wraps its content.
            popupWindow = new PopupWindow(layout, ViewUtil.dip2px(200f), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside, or the back key, dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // Drops the popup 15dp below the more button with no horizontal shift.
            popupWindow.showAsDropDown(ibMore, 0, ViewUtil.dip2px(15f));
            setPopuwindowEvent(layout);
        }
    }

    private void setPopuwindowEvent(RelativeLayout layout) {
        Switch switchVisible = (Switch) layout.findViewById(R.id.switch_visible);
        Switch switchOnlineNotice = (Switch) layout.findViewById(R.id.switch_online_notice);
        TextView tvUnfriend = (TextView) layout.findViewById(R.id.tv_unfriend);
        TextView tvReport = (TextView) layout.findViewById(R.id.tv_report);

        // Initial states are set before the listeners are attached, so these setChecked calls do
        // not trigger a server update or a notification.
        switchVisible.setChecked(user != null ? user.isInvisible() : false);
        switchOnlineNotice.setChecked(user != null ? user.isPush() : false);

        // Captured once when the popup opens and reused by every handler below for text
        // formatting.
        String nickName = user != null ? user.getNickName() : "";

        // Each toggle first posts an in-app message through RxBus, with text formatted from the
        // open or close string and a Fresco res URI icon chosen by the new state, and then
        // persists the change.
        switchOnlineNotice.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? openOnlinePush : closeOnlinePush, nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_notification : R.mipmap.ic_online_no_notification));
            RxBus.get().post(new GlobalEvent(1, ims));
            setOnlineNotice(isChecked);
        });

        // The checked state of this switch mirrors user.isInvisible(), and the same boolean is
        // sent to setVisiable.
        switchVisible.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? visiableToUser : invisiableToUser, nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_stealth : R.mipmap.ic_online_no_stealth));
            RxBus.get().post(new GlobalEvent(1, ims));
            setVisiable(isChecked);
        });

        mDisposables.add(RxView.clicks(tvUnfriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe((o) -> {
                    showDialog(nickName);
                }));

        mDisposables.add(RxView.clicks(tvReport)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe((o) -> {
                    reportUser();
                }));
    }

    /**
     * The cached User is updated at once so a reopened popup shows the new state even before the
     * server answers; a failed request leaves this local value unchanged.
     */
    private void setOnlineNotice(boolean isChecked) {
        if (user != null) {
            user.setPush(isChecked);
        }
        LogUtil.d("is checked： " + isChecked);
        // retry(3) resubscribes on error at most three times. Success and failure are both
        // ignored.
        mDataManager.setOnlineNotice(String.valueOf(userId), isChecked ? 1 : 0)
                .retry(3)
                .subscribe((jsonObject) -> {

                }, (throwable) -> {
                });
    }

    /**
     * Same flow as setOnlineNotice: update the cached user, send 1 or 0, retry up to three times,
     * and ignore the outcome.
     */
    private void setVisiable(boolean isChecked) {
        if (user != null) {
            user.setInvisible(isChecked);
        }
        LogUtil.d("is checked： " + isChecked);
        mDataManager.setVisible(String.valueOf(userId), isChecked ? 1 : 0)
                .retry(3)
                .subscribe((jsonObject) -> {

                }, (throwable) -> {
                });
    }

    /**
     * The dialog cannot be dismissed by tapping outside or by back; only its two buttons close it.
     */
    private void showDialog(String userName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定解除与" + userName + "的好友关系？")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm, (dialog, id) -> {
                    // The sheet closes right after the request is sent, without waiting for the
                    // server's answer.
                    requestDeleteFriend();
                    dismiss();
                })
                .setNegativeButton(R.string.setting_logout_cancel, (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only a successful response posts a FriendsEvent carrying the position from the arguments;
     * errors are swallowed, so listeners hear nothing on failure.
     */
    private void requestDeleteFriend() {
        mDataManager.deleteFriend(String.valueOf(userId))
                .subscribe((jsonObject) -> {
                    RxBus.get().post(new FriendsEvent(1, position));
                }, (throwable) -> {

                });
    }

    private void getUserInfo() {
        // Results are switched to the main thread because setUserInfo writes to views; a failure
        // is only logged and leaves the placeholders in place.
        mDataManager.getUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user) -> {
                    this.user = user;
                    setUserInfo(user);
                }, (throwable) -> {
                    LogUtil.d(throwable.getMessage());
                });
    }

    /**
     * The confirmation toast appears before the request is sent, and the empty subscriber ignores
     * the response.
     */
    public void reportUser() {
        ToastUtils.showShort(R.string.normal_report_user_tip);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mDataManager.reportUser(userId)
                .subscribe(new RxSubscriberEmpty<JsonObject>());
    }

    /**
     * The button is switched to its applied state before the request, so it stays disabled even
     * when the request fails; failure is signalled only by the GlobalEvent posted with the target
     * user id.
     */
    public void sendFriendRequest() {
        addedFriend();
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .subscribe((jsonObject) -> {
                }, (throwable) -> {
                    RxBus.get().post(new GlobalEvent(3, userId));
                });
    }

    /**
     * Each optional text row is shown only when its value is non-empty, so fields left over from
     * earlier data never remain visible.
     */
    private void setUserInfo(User user) {
        LogUtil.d(user.toString());
        // Viewing your own profile uses loadAvatarNone; anyone else gets loadAvatarDefault.
        if (loginUserId == userId) {
            mImageLoader.loadAvatarNone(sdvAvatar, user.getAvatarUrl());
        } else {
            mImageLoader.loadAvatarDefault(sdvAvatar, user.getAvatarUrl());
        }
        tvNickName.setText(user.getNickName());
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
            String info = ViewUtil.getString(R.string.main_house_user_info_pa_id);
            tvPa.setText(String.format(info, paId));
            tvPa.setVisibility(View.VISIBLE);
        }
        String location = user.getLocation();
        if (TextUtils.isEmpty(location)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            String info = ViewUtil.getString(R.string.main_house_user_info_location);
            tvLocation.setText(String.format(info, location));
            tvLocation.setVisibility(View.VISIBLE);
        }
        // With relation 1 and a non-empty common-friends value, that line takes the place of the
        // ID and location rows by hiding them after they were filled above.
        if (1 == user.getUserRelation()) {
            String commonFriends = user.getCommonFriends();
            if (TextUtils.isEmpty(commonFriends)) {
                tvCommonFriend.setVisibility(View.GONE);
            } else {
                tvPa.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                tvCommonFriend.setVisibility(View.VISIBLE);
                tvCommonFriend.setText("共同好友：" + commonFriends);
            }
        }
        // Relation 6 shows the invite and chat row and the more button that opens the popup; any
        // other value shows the relation row instead, and relation 4 additionally starts with the
        // add button disabled.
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
        // Gender 1 gets the male symbol; every other value, including unset, gets the female
        // symbol.
        if (1 == user.getGender()) {
            ivGender.setImageResource(R.mipmap.ic_male_symbol);
        } else {
            ivGender.setImageResource(R.mipmap.ic_female_symbol);
        }
    }

    /**
     * Disables the button so repeat friend requests cannot be sent from this sheet.
     */
    private void addedFriend() {
        tvAddFriend.setText("已申请");
        tvAddFriend.setEnabled(false);
    }

    public void poke(int userId) {
        // doOnTerminate runs on both success and error, so the toast appears whatever the result.
        mDataManager.poke(userId)
                .doOnTerminate(() -> {
                    ToastUtils.showShort(R.string.main_house_menu_send_poke_toast);
                })
                .subscribe((jsonObject) -> {

                }, (throwable) -> {

                });
    }

    private void showPokeAnim(View view) {
        // The final position is 0; starting at -10 pixels, the spring pulls the view back to its
        // resting place.
        SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        SpringForce spring = anim.getSpring();
        // A damping ratio of 0.2 is well below 1, so the view overshoots and swings several times
        // before settling, which gives the shake.
        spring.setDampingRatio(0.2f);
        spring.setStiffness(1500f);

        anim.setStartValue(-10);
        anim.start();
    }

    private void showGiftCount(int giftCount) {

        // 礼物总数

        String giftCountStr = ViewUtil.getString(R.string.main_house_user_info_gift_count);
        // For example, if the formatted text is "Gifts: 12" with giftCount 12, start is 7 and end
        // is 9, so only "12" takes giftCountColor.
        String giftCountSpan = String.format(giftCountStr, giftCount);

        SpannableString spannableString = new SpannableString(giftCountSpan);
        // indexOf finds the first match, so the span lands on the first place where the count's
        // digits appear in the formatted text.
        int start = giftCountSpan.indexOf(String.valueOf(giftCount));
        int end = start + String.valueOf(giftCount).length();
        spannableString.setSpan(new ForegroundColorSpan(giftCountColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvGiftCount.setText(spannableString);
    }

    private AppComponent getAppComponent() {
        // Throws ClassCastException if the application object is not a PaApp.
        return ((PaApp) (PaApp.getContext().getApplicationContext())).getAppComponent();
    }

    @Override
    public void onDestroy() {
        // Disposing also cuts every popup subscription added through setPopuwindowEvent.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        // Closing a still-open popup here keeps its window from outliving the fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause so the analytics SDK can time how
        // long the sheet is visible.
        MobclickAgent.onPageStart(FriendsUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(FriendsUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Hides any open soft keyboard using the activity window's token before the view is torn
        // down; getActivity must still be non-null here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onDestroyView();
    }
}
