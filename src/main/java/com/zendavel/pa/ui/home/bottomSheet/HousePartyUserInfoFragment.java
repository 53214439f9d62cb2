/*
 * Shows one user's profile in a bottom sheet and offers actions on that user: add friend, poke,
 * private chat, and an overflow menu with push, visibility, unfriend and report. onCreate reads
 * the target and logged-in ids, and onCreateView binds views, starts the profile request and wires
 * throttled click streams. When the profile arrives on the main thread it is kept in user, and
 * setUserInfo picks which rows to show from its relation and profile fields. The overflow popup
 * reads that stored user for its starting switch states and writes changes back to it before
 * calling the server. Click subscriptions share one CompositeDisposable that onDestroy disposes,
 * while the write requests are not kept and mostly ignore their results.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zendavel.pa.event.HousePartyEvent;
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

public class HousePartyUserInfoFragment extends BottomSheetFragment {

    /**
     * Argument keys for the bundle built by newInstance and read back in onCreate.
     */
    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_POSITION = "param_position";
    /**
     * These four strings are String.format patterns, each given the nickname as its only argument
     * for the popup's in-app notices.
     */
    @BindString(R.string.normal_invisiable_to_user)
    String invisiableToUser;
    @BindString(R.string.normal_close_online_push)
    String closeOnlinePush;
    @BindString(R.string.normal_open_online_push)
    String openOnlinePush;
    @BindString(R.string.normal_visiable_to_user)
    String visiableToUser;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_pa)
    TextView tvPa;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_common_friend)
    TextView tvCommonFriend;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;
    @BindView(R.id.rl_user_relate)
    RelativeLayout rlUserRelate;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_invite_chat)
    RelativeLayout rlInviteChat;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.v_center)
    View vCenter;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    /**
     * Highlight colour that showGiftCount applies to the digits of the gift count.
     */
    @BindColor(R.color.main_house_user_info_gift_count)
    int giftCountColor;
    /**
     * Created in onCreate, so it exists before onCreateView calls initEvent and the popup adds
     * more subscriptions to it.
     */
    private CompositeDisposable mDisposables;
    /**
     * Id of the profile owner; it stays 0 when the fragment has no arguments.
     */
    private int userId;
    /**
     * Null until getUserInfo succeeds; the popup guards its reads of it with null checks.
     */
    private User user;
    /**
     * Most recent overflow popup, checked so a second one is not built while it is showing.
     */
    private PopupWindow popupWindow;
    /**
     * Compared with userId in setUserInfo to choose how the avatar is loaded.
     */
    private int loginUserId;
    private int position;
    private DataManager mDataManager;
    private ImageLoader mImageLoader;

    /**
     * Bundle.getInt returns 0 for a missing key, so this variant leaves position at 0.
     */
    public static HousePartyUserInfoFragment newInstance(int userId) {
        HousePartyUserInfoFragment fragment = new HousePartyUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HousePartyUserInfoFragment newInstance(int userId, int position) {
        HousePartyUserInfoFragment fragment = new HousePartyUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        bundle.putInt(INTENT_EXTRA_PARAM_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application component, so they are ready before any view or
        // request uses them.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_party_list_user_info, container, false);
        // Binding must come before getUserInfo and initEvent, since both reach the bound views.
        ButterKnife.bind(this, view);
        // The request is asynchronous, so views keep their layout defaults until the profile
        // arrives.
        getUserInfo();
        initEvent(container, savedInstanceState);
        return view;
    }

    /**
     * throttleFirst passes only the first click in each window of ONCLICK_INTERVAL_TIME
     * milliseconds; with a 500 ms window, taps at 0 ms and 300 ms run the action once.
     */
    private void initEvent(ViewGroup container, Bundle savedInstanceState) {
        mDisposables.add(RxView.clicks(tvAddFriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> sendFriendRequest()));

        mDisposables.add(RxView.clicks(tvInvite)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    poke(userId);
                    showPokeAnim(tvInvite);
                }));

        // The map reads the nickname at click time, so the chat title is whatever setUserInfo
        // wrote, or the layout text if the profile has not loaded.
        mDisposables.add(RxView.clicks(tvChat)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(aVoid -> tvNickName.getText().toString().trim())
                .subscribe(nickName -> {
                    RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(userId), nickName);
                }));

        // container and savedInstanceState are kept only so the popup layout can be inflated
        // later.
        mDisposables.add(RxView.clicks(ibMore)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    showPopuWindow(container, savedInstanceState);
                }));
    }

    /**
     * Each new popup inflates a fresh layout and registers fresh listeners, and its click
     * subscriptions go into mDisposables too.
     */
    private void showPopuWindow(ViewGroup container, Bundle savedInstanceState) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            final RelativeLayout layout = (RelativeLayout) getLayoutInflater(savedInstanceState)
                    .inflate(R.layout.item_popup_menu, container, false);
            // Width is 200 dp converted to pixels; height wraps the menu content.
            popupWindow = new PopupWindow(layout,
                    ViewUtil.dip2px(200),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // Anchored below the more button and shifted 15 dp lower.
            popupWindow.showAsDropDown(ibMore, 0, ViewUtil.dip2px(15));
            setPopuwindowEvent(layout);
        }
    }

    private void setPopuwindowEvent(RelativeLayout layout) {
        Switch switchVisible = (Switch) layout.findViewById(R.id.switch_visible);
        Switch switchOnlineNotice = (Switch) layout.findViewById(R.id.switch_online_notice);
        TextView tvUnfriend = (TextView) layout.findViewById(R.id.tv_unfriend);
        TextView tvReport = (TextView) layout.findViewById(R.id.tv_report);
        // Initial states are set before the listeners are attached, so this setup posts no notices
        // and sends no requests.
        switchVisible.setChecked(user != null && user.isInvisible());
        switchOnlineNotice.setChecked(user != null && user.isPush());
        // The nickname is captured once when the menu opens, for the notices and the unfriend
        // dialog.
        String nickName = user != null ? user.getNickName() : "";

        // Each toggle first posts a local notice through RxBus, then updates the stored user and
        // the server.
        switchOnlineNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? openOnlinePush : closeOnlinePush, nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_notification :
                    R.mipmap.ic_online_no_notification));
            RxBus.get().post(new GlobalEvent(1, ims));
            setOnlineNotice(isChecked);
        });
        switchVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? visiableToUser : invisiableToUser, nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_stealth :
                    R.mipmap.ic_online_no_stealth));
            RxBus.get().post(new GlobalEvent(1, ims));
            setVisiable(isChecked);
        });
        mDisposables.add(RxView.clicks(tvUnfriend).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    showDialog(nickName);
                }));
        mDisposables.add(RxView.clicks(tvReport).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    reportUser();
                }));
    }

    /**
     * Expects user to be loaded; isChecked is sent as 1 or 0.
     */
    private void setOnlineNotice(boolean isChecked) {
        user.setPush(isChecked);
        // The local flag is changed before the request, so reopening the menu shows the new state
        // even while the request is pending; retry(3) resubscribes on error at most three times,
        // and errors are swallowed.
        mDataManager.setOnlineNotice(String.valueOf(userId), isChecked ? 1 : 0)
                .retry(3)
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    /**
     * Mirrors setOnlineNotice for the invisibility flag: local user first, then a request retried
     * up to three times with errors ignored.
     */
    private void setVisiable(boolean isChecked) {
        user.setInvisible(isChecked);
        mDataManager.setVisible(String.valueOf(userId), isChecked ? 1 : 0)
                .retry(3)
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    /**
     * setCancelable(false) means back or outside taps cannot close the dialog; only the two
     * buttons can.
     */
    private void showDialog(String userName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定解除与" + userName + "的好友关系？")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm,
                        (dialog, id) -> {
                            requestDeleteFriend();
                            // The sheet closes right after the delete request starts, without
                            // waiting for its result.
                            dismiss();
                        })
                .setNegativeButton(R.string.setting_logout_cancel,
                        (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The result and any error are both discarded, so a failed delete is silent.
     */
    private void requestDeleteFriend() {
        mDataManager.deleteFriend(String.valueOf(userId))
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    /**
     * observeOn moves the result to the main thread, because setUserInfo changes views; a failure
     * is only logged and the views keep their defaults.
     */
    private void getUserInfo() {
        mDataManager.getUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    this.user = user;
                    setUserInfo(user);
                }, throwable -> LogUtil.d(throwable.getMessage()));
    }

    /**
     * The toast shows and the popup closes before the request is sent, whatever its result.
     */
    public void reportUser() {
        ToastUtils.showShort(R.string.normal_report_user_tip);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mDataManager.reportUser(userId)
                .subscribe(new RxSubscriberEmpty<>());
    }

    /**
     * The event is posted and the button disabled before the request; a disabled view gets no
     * clicks, which stops repeat sends. GlobalEvent is posted only on success.
     */
    public void sendFriendRequest() {
        RxBus.get().post(new HousePartyEvent(11, userId));
        addedFriend();
        mDataManager
                .inviteFriendRequest(String.valueOf(userId))
                .subscribe(jsonObject -> RxBus.get().post(new GlobalEvent(3, userId)),
                        throwable -> {
                        });
    }

    private void setUserInfo(User user) {
        LogUtil.d(user.toString());
        // The viewer's own profile uses loadAvatarNone; anyone else's uses loadAvatarDefault.
        if (loginUserId == userId) {
            mImageLoader.loadAvatarNone(sdvAvatar, user.getAvatarUrl());
        } else {
            mImageLoader.loadAvatarDefault(sdvAvatar, user.getAvatarUrl());
        }
        tvNickName.setText(user.getNickName());
        final String intro = user.getIntro();
        // An empty or null field hides its row instead of showing an empty line.
        if (TextUtils.isEmpty(intro)) {
            tvIntro.setVisibility(View.GONE);
        } else {
            tvIntro.setText(user.getIntro());
            tvIntro.setVisibility(View.VISIBLE);
        }

        final String paId = user.getPaId();
        if (TextUtils.isEmpty(paId)) {
            tvPa.setVisibility(View.GONE);
        } else {
            final String pa = ViewUtil.getString(R.string.main_house_user_info_pa_id);
            tvPa.setText(String.format(pa, paId));
            tvPa.setVisibility(View.VISIBLE);
        }

        final String location = user.getLocation();
        if (TextUtils.isEmpty(location)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            final String loc = ViewUtil.getString(R.string.main_house_user_info_location);
            tvLocation.setText(String.format(loc, location));
            tvLocation.setVisibility(View.VISIBLE);
        }

        // This block runs after the PA id and location blocks, so for relation 1 with common
        // friends it overrides them and hides both rows in favour of the common-friend line.
        if (1 == user.getUserRelation()) {
            final String commonFriends = user.getCommonFriends();
            if (TextUtils.isEmpty(commonFriends)) {
                tvCommonFriend.setVisibility(View.GONE);
            } else {
                tvPa.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                tvCommonFriend.setVisibility(View.VISIBLE);
                tvCommonFriend.setText("共同好友：" + commonFriends);
            }
        }

        // Relation 6 shows the invite/chat row and the more button; any other relation shows the
        // add-friend row instead, and relation 4 also marks it as already requested.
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

        // Gender 1 gets the male symbol; every other value, 0 included, gets the female symbol.
        if (1 == user.getGender()) {
            ivGender.setImageResource(R.mipmap.ic_male_symbol);
        } else {
            ivGender.setImageResource(R.mipmap.ic_female_symbol);
        }
    }

    /**
     * Shared by sendFriendRequest and setUserInfo; the button shows the requested state and is
     * disabled.
     */
    private void addedFriend() {
        tvAddFriend.setText("已申请");
        tvAddFriend.setEnabled(false);
    }

    /**
     * doOnTerminate runs on both success and error, so the same toast appears either way.
     */
    public void poke(int userId) {
        mDataManager
                .poke(userId)
                .doOnTerminate(() -> ToastUtils.showShort(R.string.main_house_menu_send_poke_toast))
                .subscribe(jsonObject -> {
                }, throwable -> {
                });
    }

    /**
     * The view starts 10 px left of its place and springs back to a translation of 0, overshooting
     * with a high-bounce damping ratio.
     */
    private void showPokeAnim(View v) {
        SpringAnimation anim = new SpringAnimation(v, SpringAnimation.TRANSLATION_X, 0);
        anim.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY);
        anim.getSpring().setStiffness(SpringForce.STIFFNESS_MEDIUM);
        anim.setStartValue(-10);
        anim.start();
    }

    /**
     * show gift counts with different color
     */
    private void showGiftCount(int number) {
        final String giftCount = ViewUtil.getString(R.string.main_house_user_info_gift_count);
        final String text = String.format(giftCount, number);
        final SpannableString result = new SpannableString(text);
        final ForegroundColorSpan span = new ForegroundColorSpan(giftCountColor);
        // indexOf finds the first place the digits appear; for number 12, start is that index and
        // end is start plus 2, so only those two characters are coloured.
        int start = text.indexOf(String.valueOf(number));
        int end = start + String.valueOf(number).length();

        result.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftCount.setText(result);
    }

    /**
     * Casts the application context to PaApp to reach its dependency component.
     */
    private AppComponent getAppComponent() {
        return ((PaApp) PaApp.getContext().getApplicationContext())
                .getAppComponent();
    }

    @Override
    public void onDestroy() {
        // Disposing stops every click subscription registered by initEvent and the popups.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        // Closing the popup here keeps its window from outliving the fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause mark each visible period for analytics.
        MobclickAgent.onPageStart(HousePartyUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(HousePartyUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden through the activity's decor view token before the view is torn
        // down.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //强制隐藏键盘
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onDestroyView();
    }

}
