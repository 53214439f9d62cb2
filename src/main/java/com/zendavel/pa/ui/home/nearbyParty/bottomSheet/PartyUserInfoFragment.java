/*
 * Shows a bottom sheet for one user whose id is passed in through the fragment arguments.
 * newInstance stores the id, onCreate reads it back and creates a CompositeDisposable, and
 * onCreateView inflates the user info layout, binds it with ButterKnife, then calls getUserInfo
 * before initView. DataManager and ImageLoader are field-injected through
 * PartyUserInfoFragment_MembersInjector, which must run before any code uses them. Page start and
 * end are reported to MobclickAgent on resume and pause.
 */
package com.zendavel.pa.ui.home.nearbyParty.bottomSheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PartyUserInfoFragment extends BottomSheetFragment {

    public static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";
    private static final String TAG = "PartyUserInfoFragment";
    /**
     * These fields are package-private rather than private so the members injector in this package
     * can assign them directly.
     */
    @Inject
    DataManager mDataManager;
    @Inject
    ImageLoader mImageLoader;
    private CompositeDisposable mDisposables;
    /**
     * This stays 0 when the fragment has no arguments, because onCreate overwrites it only from a
     * non-null Bundle.
     */
    private int userId = 0;

    public static PartyUserInfoFragment newInstance(int userId) {

        PartyUserInfoFragment fragment = new PartyUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_EXTRA_PARAM_USER_ID, userId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getInt(INTENT_EXTRA_PARAM_USER_ID);
        }

        // A new container is made on every onCreate, so a recreated fragment starts with an empty
        // one.
        mDisposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_party_user_info, container, false);
        ButterKnife.bind(this, view);

        getUserInfo();
        initView();

        return view;
    }

    private void initView() {
    }

    private void inviteUserPush(int userId) {
    }

    private void getUserInfo() {
    }

    private void showGiftCount(int productCount) {
    }

    private void followUser(int userId) {
    }

    private void showFollowType(int followType) {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PartyUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PartyUserInfoFragment.class.getSimpleName());
    }
}
