/*
 * Shows a bottom sheet with a contact's name and common-contact text, and lets the user invite
 * that contact. A factory method stores the arguments, and onCreate copies them into fields.
 * onCreateView then binds the views, starts a lookup by mobile number whose result is shown on the
 * main thread, and wires the invite button. The click subscription lives in a CompositeDisposable
 * that onDestroy disposes. onResume and onPause report the page start and end to the analytics
 * agent, and onDestroyView hides the soft keyboard.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

public class InviteUserInfoFragment extends BottomSheetFragment {

    /**
     * These keys are shared by both factory methods and onCreate, so renaming one side silently
     * makes the value read back as 0 or null.
     */
    private static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String INTENT_EXTRA_PARAM_MOBILE = "param_mobile";
    private static final String INTENT_EXTRA_PARAM_USER_NAME = "param_user_name";

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_common_friend)
    TextView tvCommonFriend;
    @BindView(R.id.tv_invite_friend)
    TextView tvInviteFriend;

    private int userId;
    private String userName;
    private String mobile;

    private DataManager mDataManager;
    private CompositeDisposable mDisposables;

    public InviteUserInfoFragment() {
    }

    /**
     * Only the id is stored, so onCreate reads null for both the name and the mobile number.
     */
    public static InviteUserInfoFragment newInstance(int userId) {
        InviteUserInfoFragment fragment = new InviteUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Values go into the arguments Bundle rather than a constructor, so they survive when the
     * system re-creates the fragment.
     */
    public static InviteUserInfoFragment newInstance(int userId, String userName, String mobile) {
        InviteUserInfoFragment fragment = new InviteUserInfoFragment();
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

        mDataManager = getAppComponent().getDataManager();
        Bundle bundle = getArguments();
        // Without arguments, userId stays 0 and userName and mobile stay null.
        if (bundle != null) {
            userId = bundle.getInt(INTENT_EXTRA_PARAM_USER_ID);
            userName = bundle.getString(INTENT_EXTRA_PARAM_USER_NAME);
            mobile = bundle.getString(INTENT_EXTRA_PARAM_MOBILE);
        }
        // Created here so that initEvent, called later from onCreateView, has a container to add
        // to.
        mDisposables = new CompositeDisposable();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invite_user_info, container, false);
        // Binding has to come before getContactUserInfo and initEvent, because both use the bound
        // TextViews.
        ButterKnife.bind(this, view);

        getContactUserInfo();
        initEvent();
        return view;
    }

    private void getContactUserInfo() {
        // The result is moved to the main thread because setUserInfo writes to views; an error is
        // only logged, so the texts keep their layout defaults.
        mDataManager.getContactUserInfo(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> setUserInfo(userInfo), throwable -> LogUtil.d(throwable.getMessage()));
    }

    private void setUserInfo(InviteUserInfo userInfo) {
        // The name shown comes from the fragment arguments, not from the looked-up record; only
        // the common-contact text comes from the result.
        tvNickName.setText(userName);
        tvCommonFriend.setText(userInfo.getCommonContact());
    }

    private void initEvent() {
        // throttleFirst passes the first click and drops the rest inside the interval; with a 500
        // ms interval, taps at 0, 200 and 600 ms fire only at 0 and 600.
        mDisposables.add(RxView.clicks(tvInviteFriend)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(event -> PhoneUtil.inviteContact(getContext(), mobile)));
    }

    private AppComponent getAppComponent() {
        return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable disposes anything added later, so the container is only
        // made fresh in onCreate.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so each visible period is counted
        // once.
        MobclickAgent.onPageStart(InviteUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(InviteUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {

        //hide the soft keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The activity's decor view token is used so any keyboard open in that window closes;
        // getSystemService may return null, hence the check.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onDestroyView();
    }
}
