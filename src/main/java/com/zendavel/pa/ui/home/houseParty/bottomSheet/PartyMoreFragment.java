/*
 * Shows a bottom sheet of house-party actions and reports the chosen one by posting a
 * HousePartyEvent with a numeric code on RxBus, then closing itself. The lock and audio states
 * come in through newInstance arguments and are read back in onCreate. onCreateView then uses them
 * to pick the labels and the code each toggle posts. Clicks never change the two flags; each
 * button except cancel posts exactly one event, and every button dismisses the sheet.
 */
package com.zendavel.pa.ui.home.houseParty.bottomSheet;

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
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

public class PartyMoreFragment extends BottomSheetFragment {

    /**
     * Argument keys shared by newInstance and onCreate; renaming one side alone would make
     * onCreate read false for that flag.
     */
    public static final String INTENT_EXTRA_PARAM_LOCK_STATUS = "param_lock_status";
    public static final String INTENT_EXTRA_PARAM_AUDIO_STATUS = "param_audio_status";

    @BindView(R.id.tv_switch_camera) TextView tvSwitchCamera;
    @BindView(R.id.tv_microphone) TextView tvMicrophone;
    @BindView(R.id.tv_lock_house) TextView tvLockHouse;
    @BindView(R.id.tv_hide_house) TextView tvHideHouse;
    @BindView(R.id.tv_cancel) TextView tvCancel;

    private boolean isHouseLocked;
    private boolean isAudioOpened;

    /**
     * Passing state through arguments rather than fields lets it survive the system re-creating
     * the fragment, since arguments are restored with it.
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
        // Without arguments, or with a key missing, both flags stay false, so the sheet shows the
        // lock and open-audio choices.
        if (bundle != null) {
            isHouseLocked = bundle.getBoolean(INTENT_EXTRA_PARAM_LOCK_STATUS);
            isAudioOpened = bundle.getBoolean(INTENT_EXTRA_PARAM_AUDIO_STATUS);
        }
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_party_more, container, false);
        // Views must be bound before initView and initEvent, which both dereference the bound
        // TextViews.
        ButterKnife.bind(this, view);
        initView();
        initEvent();

        return view;
    }

    private void initView() {
        // Labels show the opposite action of the current state: a locked house offers unlock with
        // the unlock icon, and an open microphone offers close audio.
        if (isHouseLocked) {
            tvLockHouse.setText(R.string.main_house_party_more_unlock);
            ViewUtil.drawPicLeft(tvLockHouse, R.mipmap.ic_unlock);
        } else {
            tvLockHouse.setText(R.string.main_house_party_more_lock);
            ViewUtil.drawPicLeft(tvLockHouse, R.mipmap.ic_lock);
        }

        if (isAudioClosed()) {
            tvMicrophone.setText(R.string.main_house_party_more_open_audio);
        } else {
            tvMicrophone.setText(R.string.main_house_party_more_close_audio);
        }
    }

    /**
     * Each click stream keeps only the first tap in every ONCLICK_INTERVAL_TIME millisecond
     * window, so a double tap posts one event and one dismiss.
     */
    private void initEvent() {
        // 切换相机
        RxView.clicks(tvSwitchCamera)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    RxBus.get().post(new HousePartyEvent(3));
                    dismiss();
                });

        // 麦克风
        RxView.clicks(tvMicrophone)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Mirrors initView: with newInstance(false, true) the label reads close audio
                    // and a click posts 5; with audio closed it posts 4.
                    if (isAudioOpened) {
                        RxBus.get().post(new HousePartyEvent(5));
                    } else {
                        RxBus.get().post(new HousePartyEvent(4));
                    }

                    dismiss();
                });

        // 上锁
        RxView.clicks(tvLockHouse)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Locked posts 7 and unlocked posts 6, matching the unlock or lock label
                    // shown.
                    if (isHouseLocked) {
                        RxBus.get().post(new HousePartyEvent(7));
                    } else {
                        RxBus.get().post(new HousePartyEvent(6));
                    }

                    dismiss();
                });

        // 隐藏
        RxView.clicks(tvHideHouse)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    RxBus.get().post(new HousePartyEvent(9));
                    dismiss();
                });

        // 取消
        RxView.clicks(tvCancel)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    dismiss();
                });
    }

    /**
     * Negation of isAudioOpened, used only by initView's label choice.
     */
    private boolean isAudioClosed() {
        return isAudioOpened == false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the same simple class
        // name, so analytics time for this sheet covers only the resumed period.
        MobclickAgent.onPageStart(PartyMoreFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PartyMoreFragment.class.getSimpleName());
    }
}
