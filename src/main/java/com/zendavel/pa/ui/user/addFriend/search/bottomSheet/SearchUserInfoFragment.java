/*
 * Shows a searched user's profile in a bottom sheet and lets the viewer act on that user. The user
 * id and list position come from the fragment arguments, the profile is fetched through
 * DataManager, and setUserInfo fills the bound views and picks the action area from the relation
 * code. Throttled click streams for add-friend, poke, chat and the more button are collected in
 * one CompositeDisposable, which onDestroy disposes. The fetched User is kept in a field that the
 * popup switches read for their starting state and that the server callbacks later update.
 */
package com.zendavel.pa.ui.user.addFriend.search.bottomSheet;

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
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.GlobalEvent;
import com.zendavel.pa.event.SearchEvent;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.rong.imkit.RongIM;

import java.util.concurrent.TimeUnit;

public class SearchUserInfoFragment extends BottomSheetFragment {

    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_POSITION = "param_user_position";

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R.id.tv_intro)
    TextView tvIntro;

    @BindView(R.id.tv_pa)
    TextView tvPa;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.v_center)
    View vCenter;

    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;

    @BindView(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;

    @BindView(R.id.rl_invite_chat)
    RelativeLayout rlInviteChat;

    @BindView(R.id.rl_user_relate)
    RelativeLayout rlUserRelate;

    @BindView(R.id.tv_invite)
    TextView tvInvite;

    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindView(R.id.rl_info)
    LinearLayout rlInfo;

    @BindView(R.id.ib_more)
    ImageButton ibMore;

    @BindView(R.id.iv_gender)
    ImageView ivGender;

    @BindView(R.id.tv_chat)
    TextView tvChat;

    /**
     * Created in onCreate and filled with the click subscriptions from initEvent and
     * setPopuwindowEvent, so they all end together in onDestroy.
     */
    private CompositeDisposable mDisposables;
    private ImageLoader mImageLoader;
    private DataManager mDataManager;

    /**
     * Rebuilt on each more-button click while none is showing, and kept so the report item and
     * onDestroy can dismiss the current one.
     */
    private PopupWindow popupWindow;
    private int userId;
    /**
     * Index of this user in the caller's list, sent back unchanged in the SearchEvent posted by
     * sendFriendRequest.
     */
    private int position;
    /**
     * Read once in onCreate and compared with userId to choose which avatar loader setUserInfo
     * uses.
     */
    private int loginUserId;

    @BindColor(R.color.main_house_user_info_gift_count)
    int giftCountColor;

    /**
     * The four strings below are format templates whose single argument is the nickname, used for
     * the popup's RxBus notices.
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
     * Stays null until getUserInfo succeeds, which is why the popup code checks for null before
     * reading it.
     */
    private User user;

    /**
     * The position key is never put in this form, so onCreate reads 0 for it.
     */
    public static SearchUserInfoFragment newInstance(int userId) {
        SearchUserInfoFragment fragment = new SearchUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchUserInfoFragment newInstance(int userId, int position) {
        SearchUserInfoFragment fragment = new SearchUserInfoFragment();

        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        args.putInt(INTENT_EXTRA_PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application component and not from injection, so they are
        // ready before onCreateView runs.
        mDataManager = getAppComponent().getDataManager();
        mImageLoader = getAppComponent().getImageLoader();
        Bundle bundle = getArguments();
        // Without arguments, userId and position keep their default of 0.
        if (bundle != null) {
            userId = bundle.getInt(INTENT_EXTRA_PARAM_USER_ID);
            position = bundle.getInt(INTENT_EXTRA_PARAM_POSITION);
        }

        mDisposables = new CompositeDisposable();
        loginUserId = SPUtil.getInstance().getUserId();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup cintainer, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_user_user_info, cintainer, false);
        // Binding has to come first, because both getUserInfo's callback and initEvent use the
        // bound views.
        ButterKnife.bind(this, root);
        // Asynchronous: the views keep their layout defaults until the result arrives on the main
        // thread.
        getUserInfo();
        // The container and saved state are handed on so the popup layout can later be inflated
        // against the same parent.
        initEvent(cintainer, savedInstanceState);
        return root;
    }

    /**
     * throttleFirst passes the first click of each interval and drops the rest until the interval
     * ends, which blocks double taps.
     */
    private void initEvent(ViewGroup cintainer, Bundle savedInstanceState) {
        // 添加好友
        mDisposables.add(
                RxView.clicks(tvAddFriend)
                        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                        .subscribe(o -> sendFriendRequest())
        );

        // 邀请会话
        mDisposables.add(
                RxView.clicks(tvInvite)
                        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            // The request and the shake start together, so the animation does not
                            // wait for the server result.
                            poke(userId);
                            showPokeAnim(tvInvite);
                        }));


        // 开始聊天
        mDisposables.add(
                RxView.clicks(tvChat)
                        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                        .map(o -> tvNickName.getText().toString().trim())
                        .subscribe(nickName -> RongIM.getInstance().startPrivateChat(getActivity(),
                                String.valueOf(userId), nickName))
        );

        // 显示更多弹窗
        mDisposables.add(
                RxView.clicks(ibMore)
                        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                        .subscribe(o -> showPopuWindow(cintainer, savedInstanceState))
        );
    }

    /**
     * The toast is in doOnTerminate, so it shows on success and on error alike, while both
     * subscriber callbacks do nothing.
     */
    public void poke(int friendId) {
        this.mDataManager.poke(friendId)
                .doOnTerminate(() -> ToastUtils.showShort(R.string.main_house_menu_send_poke))
                .subscribe(object -> {
                }, throwable -> {
                });
    }

    /**
     * 邀请动画
     */
    private void showPokeAnim(View view) {
        // The spring pulls TRANSLATION_X toward 0 from a start of -10 pixels; with damping 0.2 it
        // overshoots and swings several times, and stiffness 1500 keeps the swing short.
        SpringAnimation animX = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        animX.getSpring().setDampingRatio(0.2f);
        animX.getSpring().setStiffness(1500f);
        animX.setStartValue(-10);
        animX.start();
    }

    private void showPopuWindow(ViewGroup cintainer, Bundle savedInstanceState) {
        // A new popup is built only when none is showing, so repeated clicks do not stack windows.
        if (popupWindow == null || !popupWindow.isShowing()) {
            RelativeLayout layout = (RelativeLayout) getLayoutInflater(savedInstanceState)
                    .inflate(R.layout.item_popup_menu, cintainer, false);
            popupWindow = new PopupWindow(layout, ViewUtil.dip2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);

            //设置弹框可以响应点击事件
            popupWindow.setFocusable(true);
            // Older Android versions need a background drawable before outside touches or the back
            // key can dismiss a PopupWindow.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            //窗体之外可以点击
            popupWindow.setOutsideTouchable(true);

            // Drops below the more button, 15dp lower than its bottom edge.
            popupWindow.showAsDropDown(ibMore, 0, ViewUtil.dip2px(15));

            //设置监听
            setPopuwindowEvent(layout);
        }
    }

    private void setPopuwindowEvent(RelativeLayout layout) {
        Switch switchVisible = (Switch) layout.findViewById(R.id.switch_visible);
        Switch switchOnlineNotice = (Switch) layout.findViewById(R.id.switch_online_notice);
        TextView tvUnfriend = (TextView) layout.findViewById(R.id.tv_unfriend);
        TextView tvReport = (TextView) layout.findViewById(R.id.tv_report);

        // Checked states are set before the listeners are attached, so this seeding does not post
        // notices or send requests.
        switchVisible.setChecked(user != null && user.isInvisible());
        switchOnlineNotice.setChecked(user != null && user.isPush());

        String nickName = "";
        if (user != null) {
            nickName = user.getNickName();
        }

        // The lambdas below need an effectively final copy of the nickname.
        String finalNickName = nickName;
        switchOnlineNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? openOnlinePush : closeOnlinePush, finalNickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_notification : R.mipmap.ic_online_no_notification));
            RxBus.get().post(new GlobalEvent(1, ims));
            // The local notice is posted before the request, so it shows even if the server call
            // later fails.
            setOnlineNotice(isChecked);
        });

        switchVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(isChecked ? visiableToUser : invisiableToUser, finalNickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked ? R.mipmap.ic_online_stealth : R.mipmap.ic_online_no_stealth));
            RxBus.get().post(new GlobalEvent(1, ims));
            // A checked switch is stored through setInvisible, the same flag that seeded the
            // switch in the first place.
            setVisiable(isChecked);
        });

        // Unfriend asks for confirmation first; the request itself goes out only from the dialog's
        // positive button.
        mDisposables.add(
                RxView.clicks(tvUnfriend)
                        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                        .subscribe(o -> showDialog(finalNickName))
        );

        mDisposables.add(
                RxView.clicks(tvReport)
                        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            // Reporting only shows a toast and closes the popup if it is still
                            // open.
                            ToastUtils.showShort("已举报");
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        })
        );
    }

    /**
     * 设置上线提醒
     */
    private void setOnlineNotice(boolean isChecked) {
        // Sends 1 for on and 0 for off; retry(3) resubscribes up to three more times, so there are
        // at most four attempts, and a final error is dropped. user is updated only on success.
        this.mDataManager.setOnlineNotice(String.valueOf(userId), isChecked ? 1 : 0)
                .retry(3)
                .subscribe(
                        jsonObject -> {
                            user.setPush(isChecked);
                        },
                        throwable -> {
                        });
    }

    /**
     * 设置隐身
     */
    private void setVisiable(boolean isChecked) {
        // Same encoding and retry as setOnlineNotice; on success the choice is copied into user.
        this.mDataManager.setVisible(String.valueOf(userId), isChecked ? 1 : 0)
                .retry(3)
                .subscribe(
                        jsonObject -> {
                            user.setInvisible(isChecked);
                        },
                        throwable -> {
                        });
    }

    /**
     * 确认解除好友关系
     */
    private void showDialog(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // setCancelable(false) means only the two buttons can close the dialog.
        builder.setMessage("确定解除与" + name + "的好友关系？")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm,
                        (dialog, id) -> {
                            // The bottom sheet closes before the delete request is sent, and the
                            // request's result is not shown to the user.
                            dismiss();
                            requestDeleteFriend();
                        })
                .setNegativeButton(R.string.setting_logout_cancel,
                        (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }


    private void requestDeleteFriend() {
        this.mDataManager.deleteFriend(String.valueOf(userId))
                .subscribe(
                        jsonObject -> {
                        },
                        throwable -> {
                        });
    }


    private void getUserInfo() {
        // observeOn moves the result to the main thread because setUserInfo touches views; a
        // failure is only logged, leaving user null and the layout defaults in place.
        this.mDataManager.getUserInfo(userId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    this.user = user;
                    setUserInfo(user);
                }, throwable -> LogUtil.d(throwable.getMessage()));
    }


    /**
     * 发送好友申请
     */
    public void sendFriendRequest() {
        // GlobalEvent code 3 with the user id is posted only when the request succeeds.
        this.mDataManager.inviteFriendRequest(String.valueOf(userId))
                .subscribe(jsonObject -> RxBus.get().post(new GlobalEvent(3, userId))
                        , throwable -> {

                        });

        // The button shows the applied state and the SearchEvent is posted at once, before the
        // request finishes and whatever its outcome.
        addedFriend();
        RxBus.get().post(new SearchEvent(1, position));
    }

    private void setUserInfo(User user) {
        LogUtil.d(user.toString());
        // Viewing your own profile uses loadAvatarNone, and any other user uses loadAvatarDefault.
        if (loginUserId == userId) {
            this.mImageLoader.loadAvatarNone(sdvAvatar, user.getAvatarUrl());
        } else {
            this.mImageLoader.loadAvatarDefault(sdvAvatar, user.getAvatarUrl());
        }

        tvNickName.setText(user.getNickName());

        String intro = user.getIntro();
        // TextUtils.isEmpty covers both null and "", so a missing intro hides the row and leaves
        // no empty gap.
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
            // The template holds one placeholder that is filled with the id.
            String text = ViewUtil.getString(R.string.main_house_user_info_pa_id);
            tvPa.setText(String.format(text, paId));
            tvPa.setVisibility(View.VISIBLE);
        }

        String location = user.getLocation();
        if (TextUtils.isEmpty(location)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            String text = ViewUtil.getString(R.string.main_house_user_info_location);
            tvLocation.setText(String.format(text, location));
            tvLocation.setVisibility(View.VISIBLE);
        }

        // 按用户关系切换操作区
        if (6 == user.getUserRelation()) {
            // Relation 6 shows the invite/chat row and the more button; every other code shows the
            // relation row and hides the more button.
            rlInviteChat.setVisibility(View.VISIBLE);
            rlUserRelate.setVisibility(View.GONE);
            ibMore.setVisibility(View.VISIBLE);
        } else {
            rlInviteChat.setVisibility(View.GONE);
            rlUserRelate.setVisibility(View.VISIBLE);
            ibMore.setVisibility(View.GONE);

            // Code 4 shows the applied, disabled state, code 5 relabels the button, and any other
            // code keeps the layout's label.
            if (4 == user.getUserRelation()) {
                addedFriend();
            }
            if (5 == user.getUserRelation()) {
                tvAddFriend.setText("通过申请");
            }
        }

        // Only gender 1 gets the male symbol; any other value, 0 included, gets the female one.
        if (1 == user.getGender()) {
            ivGender.setImageResource(R.mipmap.ic_male_symbol);
        } else {
            ivGender.setImageResource(R.mipmap.ic_female_symbol);
        }
    }

    private void addedFriend() {
        tvAddFriend.setText("已申请");
        // Once disabled, the button delivers no more clicks to the throttled stream, so
        // sendFriendRequest cannot run again from it.
        tvAddFriend.setEnabled(false);
    }

    private void showGiftCount(int count) {
        String giftCount = ViewUtil.getString(R.string.main_house_user_info_gift_count);

        String text = String.format(giftCount, count);
        SpannableString result = new SpannableString(text);

        // The span covers the first place the count's digits appear; if the template formats to
        // "12 gifts" for count 12, start is 0 and end is 2.
        int start = text.indexOf(String.valueOf(count));
        int end = start + String.valueOf(count).length();
        result.setSpan(new ForegroundColorSpan(giftCountColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvGiftCount.setText(result);
    }

    private AppComponent getAppComponent() {
        // The component is reached through PaApp's application context, so it does not depend on
        // this fragment being attached.
        return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
    }

    @Override
    public void onDestroy() {
        // Disposing ends every click subscription, so no handler runs against views that are gone.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        // A popup still showing is closed here so its window does not outlive the fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The soft keyboard is hidden using the decor view's window token before the view
        // hierarchy is torn down.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }

        super.onDestroyView();
    }
}
