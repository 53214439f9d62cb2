/*
 * Shows a bottom sheet of party actions whose labels and click results depend on two flags passed
 * in when the sheet is created. newInstance stores the lock and audio flags in the arguments
 * Bundle, onCreate copies them into fields, and onCreateView inflates the layout, binds the views
 * with ButterKnife, sets the labels, then wires the click handlers. Each action button posts an
 * event carrying a numeric code on the shared RxBus and then dismisses the sheet, so the sheet
 * itself changes no state; the cancel button only dismisses. Page start and end are reported to
 * MobclickAgent on resume and pause.
 */
package com.zendavel.pa.ui.home.nearbyParty.bottomSheet;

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
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.HousePartyEvent;
import com.zendavel.pa.event.NearbyPartyEvent;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

public class PartyMoreFragment extends BottomSheetFragment {

    /**
     * newInstance and onCreate share these keys; if one side changes a key without the other,
     * onCreate reads false for that flag.
     */
    public static final String INTENT_EXTRA_PARAM_LOCK_STATUS = "param_lock_status";
    public static final String INTENT_EXTRA_PARAM_AUDIO_STATUS = "param_audio_status";
    @BindView(R.id.tv_switch_camera)
    TextView tvSwitchCamera;
    @BindView(R.id.tv_microphone)
    TextView tvMicrophone;
    @BindView(R.id.tv_lock_house)
    TextView tvLockHouse;
    @BindView(R.id.tv_hide_house)
    TextView tvHideHouse;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Both flags default to false and change only in onCreate, so a fragment created without
     * arguments behaves as unlocked with audio closed.
     */
    private boolean isHouseLocked = false;
    private boolean isAudioOpened = false;


    /**
     * Keeping the flags in the arguments rather than only in fields lets them survive the system
     * recreating the fragment, because arguments are restored and fields are not.
     */
    public static PartyMoreFragment newInstance(boolean isHouseLocked, boolean isAudioOpened) {

        PartyMoreFragment fragment = new PartyMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(INTENT_EXTRA_PARAM_LOCK_STATUS, isHouseLocked);
        bundle.putBoolean(INTENT_EXTRA_PARAM_AUDIO_STATUS, isAudioOpened);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing Bundle leaves both flags at false.
        if (bundle != null) {
            isHouseLocked = bundle.getBoolean(INTENT_EXTRA_PARAM_LOCK_STATUS);
            isAudioOpened = bundle.getBoolean(INTENT_EXTRA_PARAM_AUDIO_STATUS);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_house_party_more, container, false);
        // Binding must happen before initView and initEvent, because both use the bound TextViews.
        ButterKnife.bind(this, view);

        initView();
        initEvent();

        return view;
    }

    private void initView() {

        // Example: with isHouseLocked true the button shows the unlock text and icon, and a click
        // posts code 7; with false it shows lock, and a click posts code 8.
        if (isHouseLocked) {
            tvLockHouse.setText(R.string.main_house_party_more_unlock);
            ViewUtil.drawPicLeft(tvLockHouse, R.mipmap.ic_unlock);
        } else {
            tvLockHouse.setText(R.string.main_house_party_more_lock);
            ViewUtil.drawPicLeft(tvLockHouse, R.mipmap.ic_lock);
        }

        // isAudioClosed is just the negation of isAudioOpened, so this label and the code posted
        // by the microphone click handler come from the same flag.
        if (isAudioClosed()) {
            tvMicrophone.setText(R.string.main_house_party_more_open_audio);
        } else {
            tvMicrophone.setText(R.string.main_house_party_more_close_audio);
        }
    }

    private void initEvent() {
        // throttleFirst passes the first click and drops any further clicks until the interval has
        // passed, so a quick double tap posts one event and calls dismiss once.
        RxView.clicks(tvSwitchCamera)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    RxBus.get().post(new NearbyPartyEvent(2));
                    dismiss();
                });

        RxView.clicks(tvMicrophone)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // Code 5 is posted when audio is open and code 6 when it is closed.
                    if (isAudioOpened) {
                        RxBus.get().post(new NearbyPartyEvent(5));
                    } else {
                        RxBus.get().post(new NearbyPartyEvent(6));
                    }
                    dismiss();
                });

        RxView.clicks(tvLockHouse)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    if (isHouseLocked) {
                        RxBus.get().post(new NearbyPartyEvent(7));
                    } else {
                        RxBus.get().post(new NearbyPartyEvent(8));
                    }
                    dismiss();
                });

        RxView.clicks(tvHideHouse)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // Unlike the other actions, this posts a HousePartyEvent rather than a
                    // NearbyPartyEvent, so it reaches subscribers of a different event type.
                    RxBus.get().post(new HousePartyEvent(9));
                    dismiss();
                });

        RxView.clicks(tvCancel)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    dismiss();
                });

    }

    private boolean isAudioClosed() {
        return !isAudioOpened;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name is the page key, so onPageStart and onPageEnd pair up only because
        // both use the same string.
        MobclickAgent.onPageStart(PartyMoreFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PartyMoreFragment.class.getSimpleName());
    }

}
