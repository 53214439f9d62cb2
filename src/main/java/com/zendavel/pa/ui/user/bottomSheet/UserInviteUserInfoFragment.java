/*
 * A bottom sheet that shows a phone contact who is not yet registered and lets the user send an
 * invite. onCreate reads the user id, display name and mobile number from the fragment arguments
 * and takes the DataManager from the application component. onCreateView inflates and binds the
 * layout, asks the DataManager for that mobile number's shared-contact info, and wires the invite
 * button. The server reply is delivered on the main thread and shown in the views. Click
 * subscriptions live in one CompositeDisposable that is disposed in onDestroy. onResume and
 * onPause report page start and end for analytics.
 */
package com.zendavel.pa.ui.user.bottomSheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.InviteUserInfo;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PhoneUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 邀请用户注册显示的 fragment
 */

public class UserInviteUserInfoFragment extends BottomSheetFragment {

  /**
   * Argument keys shared by the newInstance methods, which write them, and onCreate, which reads
   * them back.
   */
  private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
  private static final String INTENT_EXTRA_PARAM_USER_NAME = "param_user_name";
  private static final String INTENT_EXTRA_PARAM_MOBILE = "param_user_mobile";

  private CompositeDisposable mDisposables;
  private DataManager mDataManager;

  private int userId;
  private String userName;
  private String mobile;

  @BindView(R.id.tv_nick_name)
  TextView tvNickName;
  @BindView(R.id.tv_common_friend)
  TextView tvCommonFriend;
  @BindView(R.id.tv_invite_friend)
  TextView tvInviteFriend;

  /**
   * Stores only the id; onCreate then reads null for both the name and the mobile number.
   */
  public static UserInviteUserInfoFragment newInstance(int userId) {
    UserInviteUserInfoFragment fragment = new UserInviteUserInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static UserInviteUserInfoFragment newInstance(int userId, String userName,
      String mobile) {
    UserInviteUserInfoFragment fragment = new UserInviteUserInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
    bundle.putString(INTENT_EXTRA_PARAM_USER_NAME, userName);
    bundle.putString(INTENT_EXTRA_PARAM_MOBILE, mobile);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Taken from the application-wide component, not injected into this fragment.
    mDataManager = getAppComponent().getDataManager();
    Bundle bundle = getArguments();
    // Without arguments, userId stays 0 and the name and mobile stay null.
    if (bundle != null) {
      userId = bundle.getInt(INTENT_EXTRA_PARAM_USER_ID);
      userName = bundle.getString(INTENT_EXTRA_PARAM_USER_NAME);
      mobile = bundle.getString(INTENT_EXTRA_PARAM_MOBILE);
    }
    // Created here so that it exists before onCreateView adds the click subscription to it.
    mDisposables = new CompositeDisposable();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_user_invite_user_info, container, false);
    ButterKnife.bind(this, view);

    // Both calls must follow ButterKnife.bind, because they use the bound views; the reply handler
    // writes to tvNickName and tvCommonFriend.
    getContactUserInfo();
    initEvent();

    return view;
  }

  /*
  ** 获取用户的信息
   */
  private void getContactUserInfo() {
    // Switching to the main thread is needed because setUserInfo touches views; on error the
    // message is only logged and the views keep their layout defaults.
    mDataManager.getContactUserInfo(mobile)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(userInfo -> setUserInfo(userInfo),
            throwable -> LogUtil.d(throwable.getMessage()));
  }

  /*
   ** 设置用户信息
   */
  private void setUserInfo(InviteUserInfo user) {
    // The nickname comes from the launch arguments, and only the shared-contact text comes from
    // the server reply.
    tvNickName.setText(userName);
    tvCommonFriend.setText(user.getCommonContact());
  }

  /**
   * throttleFirst accepts a click and then drops any further clicks for ONCLICK_INTERVAL_TIME
   * milliseconds, so a burst of taps sends one invite.
   */
  private void initEvent() {
    // 邀请联系人
    mDisposables.add(RxView.clicks(tvInviteFriend)
        .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
        .subscribe(giftId -> {
          // The click event itself is unused; the invite goes to the mobile number read from the
          // arguments.
          PhoneUtil.inviteContact(getContext(), mobile);
        }));
  }

  private AppComponent getAppComponent() {
    // The cast assumes the process's Application object is a PaApp; any other type throws
    // ClassCastException.
    return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
  }

  @Override
  public void onDestroy() {
    // Disposes the click subscription added in initEvent; once disposed, the container rejects and
    // disposes anything added to it later.
    if (!mDisposables.isDisposed()) {
      mDisposables.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Uses the class's simple name as the page key, so this start matches the end reported in
    // onPause.
    MobclickAgent.onPageStart(UserInviteUserInfoFragment.class.getSimpleName());
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(UserInviteUserInfoFragment.class.getSimpleName());
  }
}
