/*
 * Shows a bottom-sheet card for one user id taken from the fragment arguments. onCreate reads that
 * id, the optional list position and the logged-in id, and onCreateView binds the views, starts
 * the profile fetch and wires throttled click streams. When the profile arrives, it is stored in
 * the user field, and setUserInfo picks which rows, labels and buttons appear from the user's
 * relation code. The more button opens a popup whose switches and actions post a GlobalEvent over
 * RxBus and call DataManager with the same user id. Those handlers read the stored user, so they
 * rely on the fetch having completed.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.animation.SpringAnimation;
import android.support.annotation.Nullable;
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

public class HouseMovieUserInfoFragment extends BottomSheetFragment {

    /**
     * Bundle keys shared by both newInstance factories and onCreate; the position key is only
     * written by the two-argument factory.
     */
    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_POSITION = "param_position";

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_get_gift_num)
    TextView tvGetGiftNum;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.tv_pa)
    TextView tvPa;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_common_friend)
    TextView tvCommonFriend;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.v_center)
    View vCenter;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.rl_user_relate)
    RelativeLayout rlUserRelate;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.rl_invite_chat)
    RelativeLayout rlInviteChat;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @BindColor(R.color.main_house_user_info_gift_count)
    int giftCountColor;

    private ImageLoader mImageLoader;
    private DataManager mDataManager;

    /**
     * Both are read from the arguments in onCreate; a key that was never written reads back as 0
     * from Bundle.getInt, so position is 0 after the one-argument factory.
     */
    private int userId;
    private int position;

    /**
     * Holds the click subscriptions from initEvent and setPopuwindowEvent so onDestroy can cancel
     * them together; the DataManager requests subscribed elsewhere are not added here.
     */
    private CompositeDisposable mDisposables;
    /**
     * Kept so showPopuWindow can skip building a second popup while one is showing, and so
     * reportUser and onDestroy can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Null until getUserInfo succeeds; the popup reads it to preset its switches and the nickname
     * used in messages.
     */
    private User user;
    /**
     * Compared with userId in setUserInfo to choose which avatar loader is used.
     */
    private int loginUserId;


    /**
     * Builds the fragment with only a user id; position then reads as 0 in onCreate.
     */
    public static HouseMovieUserInfoFragment newInstance(int userId) {
        HouseMovieUserInfoFragment fragment = new HouseMovieUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    public static HouseMovieUserInfoFragment newInstance(int userId, int position) {
        HouseMovieUserInfoFragment fragment = new HouseMovieUserInfoFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        args.putInt(INTENT_EXTRA_PARAM_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Services are fetched here rather than in onCreateView so they exist before getUserInfo runs.
     * The disposable container is also created here because initEvent adds to it during view
     * creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataManager = getAppComponent().getDataManager();
        mImageLoader = getAppComponent().getImageLoader();

        Bundle data = getArguments();
        if (data != null) {
            userId = data.getInt(INTENT_EXTRA_PARAM_USER_ID);
            position = data.getInt(INTENT_EXTRA_PARAM_POSITION);
        }

        mDisposables = new CompositeDisposable();
        loginUserId = SPUtil.getInstance().getUserId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_party_list_user_info, container, false);
        // Binding must happen before getUserInfo and initEvent, since both touch the bound views.
        ButterKnife.bind(this, view);

        // The request is asynchronous; the views keep their layout defaults until setUserInfo runs
        // on the main thread.
        getUserInfo();

        initEvent(container, savedInstanceState);

        return view;
    }

    /**
     * Every click stream uses throttleFirst, so taps within Constants.ONCLICK_INTERVAL_TIME
     * milliseconds after an accepted one are dropped. The container and saved state are passed
     * through only so the popup can inflate its layout later.
     */
    private void initEvent(ViewGroup container, Bundle savedInstanceState)
    {

        mDisposables.add(RxView.clicks(tvAddFriend).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> sendFriendRequest())
        );

        mDisposables.add(RxView.clicks(tvInvite).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    poke(userId);
                    showPokeAnim(tvInvite);
                })
        );
        // The nickname is read from the text view at click time, so before the profile loads it is
        // whatever the layout shows.
        mDisposables.add(RxView.clicks(tvChat).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(click -> tvNickName.getText().toString().trim())
                .subscribe(nickName -> RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(userId),nickName))
        );

        mDisposables.add(RxView.clicks(ibMore).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o ->  {
                    showPopuWindow(container, savedInstanceState);
                } )
        );

    }

    private void showPopuWindow(ViewGroup container, Bundle savedInstanceState)
    {
        // A new popup is built on each open unless one is currently showing, so its switch and
        // click listeners are attached fresh each time.
        if (popupWindow == null || !popupWindow.isShowing())
        {
            RelativeLayout layout = (RelativeLayout) getLayoutInflater(savedInstanceState).inflate( R.layout.item_popup_menu, container, false);
            // Width is 200 dp converted to pixels, and height follows the content. Being
            // focusable, with a background drawable and outside touches enabled, lets a tap
            // outside close the popup.
            popupWindow = new PopupWindow(layout, ViewUtil.dip2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置屏幕外可点击
            popupWindow.setOutsideTouchable(true);
            // Anchored below the more button and shifted down by 15 dp.
            popupWindow.showAsDropDown(ibMore, 0, ViewUtil.dip2px(15));

            setPopuwindowEvent(layout);
        }
    }

    private void setPopuwindowEvent(RelativeLayout layout){
        Switch switchVisible = layout.findViewById(R.id.switch_visible);
        Switch switchOnlineNotice = layout.findViewById(R.id.switch_online_notice);
        TextView tvUnfriend = layout.findViewById(R.id.tv_unfriend);
        TextView tvReport = layout.findViewById(R.id.tv_report);

        // Both switches start unchecked when the profile has not loaded yet.
        switchVisible.setChecked(  null != user && user.isInvisible());

        switchOnlineNotice.setChecked( null != user && user.isPush());


        // Falls back to an empty string so the formatted notices and the unfriend dialog still
        // have a name to insert without a profile.
        String nickName = "";
        if (null != user)
            nickName = user.getNickName();

        // Returning false leaves the touch to the Switch's own handling, so the toggle still
        // happens; the ACTION_UP branch only reassigns the current checked state.
        switchVisible.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP){
                switchVisible.setChecked(switchVisible.isChecked() );
            }
            return false;
        });

        switchOnlineNotice.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP){
                switchOnlineNotice.setChecked(switchOnlineNotice.isChecked() );
            }
            return false;
        });

        // Copied into an effectively final local because the lambdas below capture it.
        String finalNickName = nickName;
        // On each toggle, a notice with a formatted message and a resource icon is posted as
        // GlobalEvent code 1. The cached user is then updated, and the setting is sent as 1 for
        // checked or 0 for unchecked; the request's result and errors are ignored.
        switchVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(ViewUtil.getString(isChecked ? R.string.normal_visiable_to_user : R.string.normal_invisiable_to_user), finalNickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked?R.mipmap.ic_online_stealth:R.mipmap.ic_online_no_stealth));
            RxBus.get().post(new GlobalEvent(1, ims));

            user.setInvisible(isChecked);
            mDataManager.setVisible(String.valueOf(userId), isChecked == true ? 1 : 0)
                    .subscribe(jsonObject -> {

                    }, throwable -> {

                    });

        });

        // Mirrors the visibility switch for the online notification setting, using its own
        // strings, icons and DataManager call.
        switchOnlineNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            InstMessage ims = new InstMessage();
            ims.setContent(String.format(ViewUtil.getString(isChecked ? R.string.normal_open_online_push : R.string.normal_close_online_push), finalNickName));
            ims.setIconUrl("res://com.zendavel.pa/" + (isChecked?R.mipmap.ic_online_notification:R.mipmap.ic_online_no_notification));
            RxBus.get().post(new GlobalEvent(1, ims));

            user.setPush(isChecked);
            mDataManager.setOnlineNotice(String.valueOf(userId), isChecked == true ? 1 : 0)
                    .subscribe(jsonObject -> {

                    }, throwable -> {

                    });
        });

        mDisposables.add(RxView.clicks(tvUnfriend).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> showDialog(finalNickName))
        );

        mDisposables.add(RxView.clicks(tvReport).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> reportUser())
        );
    }

    /**
     * setCancelable(false) means only the two buttons close the dialog. Confirming sends the
     * delete request and closes the whole bottom sheet without waiting for the result.
     */
    private void showDialog(String userName)
    {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setMessage("确定解除与"+userName+"的好友关系？")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm, (dialog, id) -> {
                    requestDeleteFriend();
                    dismiss();
                }).setNegativeButton(R.string.setting_logout_cancel, (dialog, id) -> {
            dialog.cancel();
        });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

    private void requestDeleteFriend()
    {
        mDataManager.deleteFriend(String.valueOf(userId)).subscribe(jsonObject -> {

        }, throwable -> {

        });
    }

    private void getUserInfo()
    {
        // Only this request switches to the main thread before its callbacks, because setUserInfo
        // updates views; failures are only logged.
        mDataManager.getUserInfo(userId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    this.user = user;
                    setUserInfo(user);
                },
                throwable -> LogUtil.d(throwable.getMessage())
        );
    }

    /**
     * The button is disabled before the request is sent. On success, GlobalEvent code 3 carrying
     * the user id is posted; on failure nothing changes, so the button stays disabled.
     */
    public void sendFriendRequest() {
        addedFriend();
        mDataManager.inviteFriendRequest(String.valueOf(userId))
                .subscribe(jsonObject -> RxBus.get().post(new GlobalEvent(3, userId)), throwable -> {});
    }

    /**
     * The tip toast and the popup dismissal happen before the request, whatever its outcome.
     */
    public void reportUser() {
        ToastUtils.showShort(R.string.normal_report_user_tip);
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        mDataManager.reportUser(userId)
                .subscribe(new RxSubscriberEmpty());
    }

    private void setUserInfo(User user)
    {
        LogUtil.d(user.toString());

        // Viewing one's own profile uses loadAvatarNone; any other user gets loadAvatarDefault.
        if (loginUserId == userId)
            mImageLoader.loadAvatarNone(sdvAvatar, user.getAvatarUrl());
        else
            mImageLoader.loadAvatarDefault(sdvAvatar, user.getAvatarUrl());

        tvNickName.setText(user.getNickName());
        String intro = user.getIntro();
        // Each optional field hides its row when the value is null or empty, since
        // TextUtils.isEmpty treats both alike. Otherwise it fills a format string from resources.
        if (TextUtils.isEmpty(intro))
            tvIntro.setVisibility(View.GONE);
        else {
            tvIntro.setText(user.getIntro());
            tvIntro.setVisibility(View.VISIBLE);
        }

        String paId = user.getPaId();
        if (TextUtils.isEmpty(paId))
            tvPa.setVisibility(View.GONE);
        else
        {
            String text = ViewUtil.getString(R.string.main_house_user_info_pa_id);
            tvPa.setText(String.format(text, paId));
            tvPa.setVisibility(View.VISIBLE);
        }

        String location = user.getLocation();
        if (TextUtils.isEmpty(location))
            tvLocation.setVisibility(View.GONE);
        else
        {
            String text = ViewUtil.getString(R.string.main_house_user_info_location);
            tvLocation.setText(String.format(text, location));
            tvLocation.setVisibility(View.VISIBLE);
        }

        // With relation code 1 and non-empty common friends, the id and location rows are hidden
        // and the common-friends row is shown in their place. With code 1 and no common friends,
        // that row is hidden; for other codes it keeps its layout visibility.
        if (1 == user.getUserRelation())
        {
            String commonFriends = user.getCommonFriends();
            if (TextUtils.isEmpty(commonFriends))
                tvCommonFriend.setVisibility(View.GONE);
            else
            {
                tvPa.setVisibility(View.GONE);
                tvLocation.setVisibility(View.GONE);
                tvCommonFriend.setVisibility(View.VISIBLE);
                tvCommonFriend.setText("共同好友："+commonFriends);
            }
        }

         // Relation code 6 shows the invite-and-chat row and the more button. Any other code shows
         // the relation row instead and hides the more button, and code 4 also marks the
         // add-friend button as already requested.
         if (6 == user.getUserRelation())
        {
            rlInviteChat.setVisibility(View.VISIBLE);
            rlUserRelate.setVisibility(View.GONE);
            ibMore.setVisibility(View.VISIBLE);
        }
        else
        {
            rlInviteChat.setVisibility(View.GONE);
            rlUserRelate.setVisibility(View.VISIBLE);
            ibMore.setVisibility(View.GONE);
            if (4 == user.getUserRelation())
                addedFriend();

        }

        // Gender 1 gets the male symbol; every other value, including unset ones, gets the female
        // symbol.
        if (1 == user.getGender())
            ivGender.setImageResource(R.mipmap.ic_male_symbol);
        else
            ivGender.setImageResource(R.mipmap.ic_female_symbol);

        showGiftCount(user.getGiftCount());
    }

    /**
     * Shared by the click handler and setUserInfo; replacing the label and disabling the view
     * stops further requests from this button.
     */
    private void addedFriend()
    {
        tvAddFriend.setText("已申请");
        tvAddFriend.setEnabled(false);
    }


    public void poke(int userId) {

        // doOnTerminate shows the toast on both success and error, and the result itself is
        // discarded.
        mDataManager.poke(userId)
                .doOnTerminate(() -> ToastUtils.showShort(R.string.main_house_menu_send_poke_toast))
                .subscribe(object->{

                }, throwable -> {

                });
    }

    private void showPokeAnim(View view)
    {
        // The view starts 10 pixels left of its rest position and springs back to 0. A damping
        // ratio of 0.2 is well below critical, so it overshoots and wobbles briefly before
        // settling.
        SpringAnimation anim = new SpringAnimation(view, SpringAnimation.TRANSLATION_X, 0);
        anim.getSpring().setDampingRatio(0.2f);
        anim.getSpring().setStiffness(1500f);
        anim.setStartValue(-10);
        anim.start();
    }

    private void showGiftCount(int count)
    {
        String giftCount = ViewUtil.getString(R.string.main_house_user_info_gift_count);
        String text = String.format(giftCount, count);

        SpannableString result = new SpannableString(text);
        // Locates the number inside the formatted text so only the number is colored. For example,
        // if formatting yields "Gifts 12", indexOf finds "12" at 6 and the span covers 6 to 8.
        int startPosition = text.indexOf(String.valueOf(count));

        int endPosition = startPosition + String.valueOf(count).length();

        result.setSpan(new ForegroundColorSpan(giftCountColor), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        tvGiftCount.setVisibility(View.VISIBLE);
        tvGiftCount.setText(result);
    }

    /**
     * Reaches the DI component through the application object from the static PaApp context, so it
     * does not depend on the fragment's own context.
     */
    private AppComponent getAppComponent() {
        return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels every collected click subscription, and the popup is dismissed too so
        // it does not outlive the fragment.
        if (!mDisposables.isDisposed())
            mDisposables.dispose();
        if(popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the class's simple name
        // for analytics.
        MobclickAgent.onPageStart(HouseMovieUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(HouseMovieUserInfoFragment.class.getSimpleName());
    }


    @Override
    public void onDestroyView() {
        // Hides any open soft keyboard using the activity's decor view token before the view is
        // torn down; getActivity is called directly, so this relies on the fragment still being
        // attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),0);
        }

        super.onDestroyView();
    }
}
