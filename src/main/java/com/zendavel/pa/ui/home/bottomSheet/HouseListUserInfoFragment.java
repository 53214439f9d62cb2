/*
 * Shows another user's profile in a bottom sheet along with the actions available for that person.
 * The user id comes in through the fragment arguments. onCreate gets the data manager and image
 * loader; onCreateView binds the views, requests the profile and wires the click streams. The
 * fetched User is kept in the user field and decides both the layout chosen in setUserInfo and the
 * starting switch states of the overflow popup. Click subscriptions go into one
 * CompositeDisposable, including those made for each popup, and onDestroy disposes it and
 * dismisses any popup still showing.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.zendavel.pa.event.HouseListEvent;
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

public class HouseListUserInfoFragment extends BottomSheetFragment {

    /**
     * Argument keys are written by the two factories and read back in onCreate, so both sides must
     * use the same constants.
     */
    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_POSITION = "param_position";

    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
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
    @BindView(R.id.rl_user_relate)
    RelativeLayout rlUserRelate;
    @BindView(R.id.tv_common_friend)
    TextView tvCommonFriend;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;
    @BindView(R.id.rl_invite_chat)
    RelativeLayout rlInviteChat;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.v_center)
    View vCenter;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.ib_more)
    ImageButton ibMore;

    @BindColor(R.color.main_house_user_info_gift_count)
    int giftCountColor;

    private ImageLoader mImageLoader;
    private DataManager mDataManager;
    private CompositeDisposable mDisposables;
    /**
     * Stays 0 when the one-argument factory built the fragment, because Bundle.getInt returns 0
     * for a missing key.
     */
    private int position;
    private int userId;
    /**
     * Read once in onCreate and compared with userId in setUserInfo to choose how the avatar is
     * loaded.
     */
    private int loginUserId;
    /**
     * Replaced each time the menu is opened while no popup is showing; the field lets reportUser
     * and onDestroy dismiss the current one.
     */
    private PopupWindow popupWindow;
    /**
     * Null until getUserInfo succeeds; the popup then falls back to unchecked switches and an
     * empty nickname.
     */
    private User user;

    public static HouseListUserInfoFragment newInstance(int userId) {
        HouseListUserInfoFragment fragment = new HouseListUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static HouseListUserInfoFragment newInstance(int userId, int position) {
        HouseListUserInfoFragment fragment = new HouseListUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        args.putInt(INTENT_EXTRA_PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application-level component, so they are in place before
        // onCreateView starts the profile request.
        mDataManager = getAppComponent().getDataManager();
        mImageLoader = getAppComponent().getImageLoader();
        Bundle arguments = getArguments();
        if(arguments != null) {
            userId = arguments.getInt(INTENT_EXTRA_PARAM_USER_ID);
            // Without arguments, both userId and position keep their default of 0.
            position = arguments.getInt(INTENT_EXTRA_PARAM_POSITION);
        }
        mDisposables = new CompositeDisposable();

        loginUserId = SPUtil.getInstance().getUserId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_party_list_user_info, container, false);
        ButterKnife.bind(this, view);

        // Starts the profile request; its result fills the views bound just above, so the request
        // must come after ButterKnife.bind.
        getUserInfo();

        initEvent(container, savedInstanceState);
        return view;
    }

    private void initEvent(ViewGroup container, Bundle savedInstanceState) {
        // throttleFirst passes the first click and drops any further clicks within
        // Constants.ONCLICK_INTERVAL_TIME milliseconds, so a double tap sends one request.
        mDisposables.add(RxView.clicks(tvAddFriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> sendFriendRequest())
        );

        mDisposables.add(RxView.clicks(tvInvite)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    poke(userId);
                    showPokeAnim(tvInvite);
                })
            );

        mDisposables.add(RxView.clicks(tvChat)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(o -> tvNickName.getText().toString().trim())
                .subscribe(nickName -> {
                    // The Rong IM private chat is keyed by the profile's user id as a string.
                    RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(userId), nickName);
                }));

        mDisposables.add(RxView.clicks(ibMore)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> showPopuWindow(container, savedInstanceState)));
    }

    private void showPopuWindow(ViewGroup container, Bundle savedInstanceState) {
        // A new popup is built only when none exists or the last one is closed, so repeated taps
        // on the more button do not stack popups.
        if(popupWindow == null || !popupWindow.isShowing()) {
            View parent = getLayoutInflater(savedInstanceState).inflate(R.layout.item_popup_menu, container, false);
            RelativeLayout layout = (RelativeLayout) parent;
            // Width is fixed at 200dp converted to pixels; height wraps the menu content.
            popupWindow = new PopupWindow(layout, ViewUtil.dip2px(200), RelativeLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // With focus, outside touch and a background drawable set, a tap outside the popup
            // dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // Anchored under the more button, shifted 15dp down.
            popupWindow.showAsDropDown(ibMore, 0, ViewUtil.dip2px(15));
            //设置PopuWindow的点击事件
            setPopuwindowEvent(layout);
        }
    }

    private void setPopuwindowEvent(RelativeLayout layout) {
        //可见性
        final Switch mVisibleSwitch = (Switch)layout.findViewById(R.id.switch_visible);
        //推送
        final Switch mPushSwitch = (Switch)layout.findViewById(R.id.switch_online_notice);
        //解除好友
        final TextView mTvUnfriend = (TextView)layout.findViewById(R.id.tv_unfriend);
        //举报
        final TextView mTvReport = (TextView)layout.findViewById(R.id.tv_report);
        // Initial states are set before the change listeners are attached, so filling the switches
        // does not post events or send requests.
        mVisibleSwitch.setChecked(user != null && user.isInvisible());
        mPushSwitch.setChecked(user != null && user.isPush());
        // The nickname is captured when the popup is built and used in every message and the
        // unfriend dialog for that popup.
        final String nickName = user != null ? user.getNickName() : "";
        mVisibleSwitch.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                //重新设置Switch的当前状态
                mVisibleSwitch.setChecked(mVisibleSwitch.isChecked() ? true : false);
            }
            return false;
        });
        mPushSwitch.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                //重新设置Switch的当前状态
                mPushSwitch.setChecked(mPushSwitch.isChecked() ? true : false);
            }
            return false;
        });

        //可见性监听
        mVisibleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Posts a GlobalEvent of type 1 whose InstMessage text is the visible or invisible
            // string formatted with the nickname, then stores the value in user and sends it to
            // the server as 1 or 0; the reply and any error are ignored.
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(ViewUtil.getString(isChecked ? R.string.normal_visiable_to_user : R.string.normal_invisiable_to_user), nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_stealth : R.mipmap.ic_online_no_stealth));
            RxBus.get().post(new GlobalEvent(1, ims));

            user.setInvisible(isChecked);
            mDataManager.setVisible(String.valueOf(userId), isChecked ? 1 : 0)
                                                .subscribe(cookRecipesBeen -> {

                                                }, throwable -> {
                                                });

        });

        //推送监听
        mPushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Same sequence as the visibility switch: event of type 1, local update, then the
            // online notice request with 1 or 0.
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(ViewUtil.getString(isChecked ? R.string.normal_open_online_push : R.string.normal_close_online_push), nickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_notification : R.mipmap.ic_online_no_notification));
            RxBus.get().post(new GlobalEvent(1, ims));

            user.setPush(isChecked);
            mDataManager.setOnlineNotice(String.valueOf(userId), isChecked ? 1 : 0)
                    .subscribe(cookRecipesBeen -> {

                    }, throwable -> {
                    });
        });

        //解除好友
        mDisposables.add(RxView.clicks(mTvUnfriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(giftId -> {
                    // Unfriending always goes through a confirmation dialog first.
                    showDialog(nickName);
                }));

        //举报
        mDisposables.add(RxView.clicks(mTvReport)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> reportUser()));
    }

    private void showDialog(String userName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setMessage("确定解除与"+userName+"的好友关系？")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm, (dialog, id) -> {
                    // The delete request is fired without waiting for it, and the sheet closes
                    // right away.
                    requestDeleteFriend();
                    dismiss();
                })
                .setNegativeButton(R.string.setting_logout_cancel, (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void requestDeleteFriend() {
        // The reply and any error are discarded; nothing in the UI changes from this call.
        mDataManager.deleteFriend(String.valueOf(userId))
                .subscribe(cookRecipesBeen -> {

                }, throwable -> {
                });
    }

    private void getUserInfo() {
        // Results are moved to the main thread because the success handler writes to views.
        mDataManager.getUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    this.user = user;
                    setUserInfo(user);
                }, throwable -> {
                    // Failure is only logged; the views keep whatever the layout shows by default.
                    LogUtil.d(throwable.getMessage());
                });
    }

    /**
     * 举报用户
     */
    public void reportUser() {
        // The tip toast and popup dismissal happen before the report request, whatever its
        // outcome.
        ToastUtils.showShort(R.string.normal_report_user_tip);
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        mDataManager.reportUser(userId)
                .subscribe(new RxSubscriberEmpty());
    }

    public void sendFriendRequest() {
        // Posts a HouseListEvent of type 2 with the user id before the request is sent.
        RxBus.get().post(new HouseListEvent(2, userId));

        // The button switches to its applied state at once, before the server replies.
        addedFriend();

        // Only a successful request posts a GlobalEvent of type 3 with the user id; errors are
        // swallowed.
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .subscribe(cookRecipesBeen -> RxBus.get().post(new GlobalEvent(3, userId)),
                        throwable -> {

                        });
    }

    private void setUserInfo(User user) {
        LogUtil.d(user.toString());

        // Viewing one's own profile loads the avatar through loadAvatarNone, while anyone else
        // gets loadAvatarDefault.
        if(loginUserId == userId) {
            mImageLoader.loadAvatarNone(sdvAvatar, user.getAvatarUrl());
        } else {
            mImageLoader.loadAvatarDefault(sdvAvatar, user.getAvatarUrl());
        }

        tvNickName.setText(user.getNickName());

        String intro = user.getIntro();
        // TextUtils.isEmpty is true for null as well as "", so a missing intro hides the row.
        if(TextUtils.isEmpty(intro)) {
            tvIntro.setVisibility(View.GONE);
        } else {
            tvIntro.setText(user.getIntro());
            tvIntro.setVisibility(View.VISIBLE);
        }

        String paId = user.getPaId();
        if(TextUtils.isEmpty(paId)) {
            tvPa.setVisibility(View.GONE);
        } else {
            String text = ViewUtil.getString(R.string.main_house_user_info_pa_id);
            tvPa.setText(String.format(text, paId));
            tvPa.setVisibility(View.VISIBLE);
        }

        String location = user.getLocation();
        if(TextUtils.isEmpty(location)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            String text = ViewUtil.getString(R.string.main_house_user_info_location);
            tvLocation.setText(String.format(text, location));
            tvLocation.setVisibility(View.VISIBLE);
        }

        // Relation 1 with common friends hides the id and location rows set above, so this block
        // must run after them to override their visibility.
        if(1 == user.getUserRelation()) {
            String commonFriends = user.getCommonFriends();
            if(TextUtils.isEmpty(commonFriends)) {
                tvCommonFriend.setVisibility(View.GONE);
            } else {
                tvPa.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                tvCommonFriend.setVisibility(View.VISIBLE);
                tvCommonFriend.setText("共同好友：" + commonFriends);
            }
        }
        // Relation 6 shows the invite and chat row plus the more button; any other value shows the
        // relation row and hides the more button.
        if(6 == user.getUserRelation()) {
            rlInviteChat.setVisibility(View.VISIBLE);
            rlUserRelate.setVisibility(View.GONE);
            ibMore.setVisibility(View.VISIBLE);
        } else {
            rlInviteChat.setVisibility(View.GONE);
            rlUserRelate.setVisibility(View.VISIBLE);
            ibMore.setVisibility(View.GONE);
            // Relation 4 shows the add button already in its applied, disabled state.
            if(4 == user.getUserRelation()) {
                addedFriend();
            }
        }

        // Gender 1 gets the male symbol; every other value, including 0, gets the female one.
        if(1 == user.getGender()) {
            ivGender.setImageResource(R.mipmap.ic_male_symbol);
        } else {
            ivGender.setImageResource(R.mipmap.ic_female_symbol);
        }
    }

    /**
     * Shared by sendFriendRequest and setUserInfo so both paths leave the button in the same
     * disabled state.
     */
    private void addedFriend() {
        tvAddFriend.setText("已申请");
        tvAddFriend.setEnabled(false);
    }

    public void poke(int userId) {
        // doOnTerminate runs on success or error, so the poke toast appears either way.
        mDataManager.poke(userId)
                .doOnTerminate(() -> {
                    ToastUtils.showShort(R.string.main_house_menu_send_poke_toast);
                })
                .subscribe(cookRecipesBeen -> {

                }, throwable -> {

                });
    }

    private void showPokeAnim(View view) {
        // Springs translationX back to a rest position of 0.
        SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);

        // A damping ratio of 0.2 lets the view overshoot and oscillate several times before
        // settling, which gives the shake.
        anim.getSpring().setDampingRatio(0.2f);
        anim.getSpring().setStiffness(1500f);
        // Starting 10 pixels left of rest makes the spring pull the view right first.
        anim.setStartValue(-10);
        anim.start();
    }

    private void showGiftCount(int giftCount) {
        String text = ViewUtil.getString(R.string.main_house_user_info_gift_count);
        String string = String.format(text, giftCount);
        SpannableString spannableString = new SpannableString(string);
        // The span covers the first occurrence of the count; for example, if 12 starts at index 3,
        // start is 3 and end is 3 + 2 = 5.
        int start = string.indexOf(String.valueOf(giftCount));
        int end = start + String.valueOf(giftCount).length();
        spannableString.setSpan(new ForegroundColorSpan(giftCountColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftCount.setText(spannableString);
    }

    private AppComponent getAppComponent() {
        // Assumes the application context is a PaApp; any other application class makes the cast
        // throw.
        return ((PaApp)PaApp.getContext().getApplicationContext()).getAppComponent();
    }

    @Override
    public void onDestroy() {
        // Disposing removes every click subscription, including those added for each popup.
        if(!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        // A popup still on screen is closed so it does not outlive the fragment.
        if(popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so Umeng records each visible period under the class's
        // simple name.
        MobclickAgent.onPageStart(HouseListUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(HouseListUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard by the activity's decor view window token; getActivity is
        // assumed to be non-null here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                            .getWindowToken(), 0);
        }
        super.onDestroyView();
    }
}
