/*
 * Shows a bottom sheet with male, female and cancel options. Picking a gender posts an
 * EditProfileEvent on the shared RxBus and closes the sheet; cancel only closes it. The disposable
 * container is made in onCreate, before onCreateView binds the views and calls initEvent to add
 * the click subscriptions. onResume and onPause bracket the page for analytics.
 */
package com.zendavel.pa.ui.user.editProfile;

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
import com.zendavel.pa.event.EditProfileEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class GenderFragment extends BottomSheetFragment {

    @BindView(R.id.tv_select_male)
    TextView tvSelectMale;
    @BindView(R.id.tv_select_female)
    TextView tvSelectFemale;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Holds every click subscription from initEvent, so it must exist before onCreateView runs;
     * the lifecycle runs onCreate first, which makes that so.
     */
    private CompositeDisposable mDisposables;


    public static GenderFragment newInstance() {
        GenderFragment fragment = new GenderFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile_gender, container, false);
        // Binding must happen before initEvent, because the click streams read the bound
        // TextViews.
        ButterKnife.bind(this, view);

        initEvent();

        return view;
    }

    /**
     * throttleFirst passes only the first click in each ONCLICK_INTERVAL_TIME window, so a quick
     * double tap posts one event and calls dismiss once.
     */
    private void initEvent() {
        // gender value: 1 = male, 0 = female
        mDisposables.add(RxView.clicks(tvSelectMale)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The first argument is 1 for both genders; only the second, the gender value,
                    // differs between the two buttons.
                    RxBus.get().post(new EditProfileEvent(1, 1));
                    dismiss();
                }));

        mDisposables.add(RxView.clicks(tvSelectFemale)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    RxBus.get().post(new EditProfileEvent(1, 0));
                    dismiss();
                }));

        mDisposables.add(RxView.clicks(tvCancel)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    dismiss();
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so that the two calls pair up.
        MobclickAgent.onPageStart(GenderFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(GenderFragment.class.getSimpleName());
    }
}
