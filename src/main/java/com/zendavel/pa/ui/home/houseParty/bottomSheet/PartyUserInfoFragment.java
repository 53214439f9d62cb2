/*
 * Shows a house-party user sheet for one user id, taken from the newInstance arguments in
 * onCreate. onCreateView inflates the layout, binds views, then calls getUserInfo before initView.
 * onResume and onPause report the page to analytics under the class's simple name.
 */
package com.zendavel.pa.ui.home.houseParty.bottomSheet;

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

    private static final String TAG = "PartyUserInfoFragment";

    public static final String INTENT_EXTRA_PARAM_USER_ID = "param_user_id";

    /**
     * Field-injected, so both are null until an injector sets them; the fragment itself never
     * assigns them.
     */
    @Inject DataManager mDataManager;
    @Inject ImageLoader mImageLoader;

    private int userId;
    /**
     * Created in onCreate, so it is non-null from then on but null if used earlier.
     */
    private CompositeDisposable mDisposables;

    /**
     * The id travels in arguments, which the system keeps when it re-creates the fragment, so it
     * is not lost on recreation.
     */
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
        // If arguments are absent or lack the key, userId stays 0.
        if (bundle != null) {
            userId = bundle.getInt(INTENT_EXTRA_PARAM_USER_ID);
        }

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

    private void showGiftCount(int giftCount) {

    }

    private void followUser(int userId) {

    }

    private void showFollowType(int followType) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name.
        MobclickAgent.onPageStart(PartyUserInfoFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PartyUserInfoFragment.class.getSimpleName());
    }
}
