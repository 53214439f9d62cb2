/*
 * Shows the common-use settings screen: a hub that opens the account-management and
 * third-party-binding screens and holds a privacy-party switch. onCreateView binds the views and
 * then wires events; every click stream is throttled and disposed at DESTROY_VIEW. Turning the
 * switch on opens a confirmation dialog that cannot be dismissed without a choice, and its
 * negative button turns the switch back off. That programmatic uncheck passes through the same
 * listener without reopening the dialog.
 */
package com.zendavel.pa.ui.setting.commonuse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

public class CommonUseFragment extends RxBaseFragment {

    private static final String TAG = "CommonUseFragment";
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.tv_account_management)
    TextView tvAccountManagement;
    @BindView(R.id.tv_third_bind)
    TextView tvThirdBind;
    /**
     * The generated binding class assigns this field by its exact name, so renaming it means
     * changing the binding class too.
     */
    @BindView(R.id.tv_privacy_party)
    TextView tvPrivacyPatry;
    @BindView(R.id.switch_privacy_party)
    Switch switchPrivacyParty;

    public static CommonUseFragment newInstance() {
        CommonUseFragment fragment = new CommonUseFragment();
        return fragment;
    }

    @Override
    protected void inject() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_use, container, false);
        // The bound fields stay null until this call, and initView and initEvent both use them, so
        // the order matters.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.common_use);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        ibRight.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        // Each stream passes the first click and drops repeats within ONCLICK_INTERVAL_TIME
        // milliseconds, and is disposed when the view is destroyed.
        RxView.clicks(ibLeft).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    pop();
                });
        RxView.clicks(ibRight).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    _mActivity.finish();
                });
        // Each accepted tap builds a fresh AccountManagerFragment and pushes it with start(). The
        // throttle keeps a quick double tap from pushing two copies.
        RxView.clicks(tvAccountManagement).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    AccountManagerFragment accountManagerFragment = AccountManagerFragment.newInstance();
                    start(accountManagerFragment);
                });
        RxView.clicks(tvThirdBind).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    ThirdBindFragment thirdBindFragment = ThirdBindFragment.newInstance();
                    start(thirdBindFragment);
                });

        switchPrivacyParty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    switchPrivacyParty.setChecked(switchPrivacyParty.isChecked());
                }
                // Returning false leaves the touch to the Switch's own handling, so the toggle and
                // the checked listener below still run.
                return false;
            }
        });
        switchPrivacyParty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the off-to-on change opens the dialog. Turning the switch off, including
                // the uncheck done by the dialog's negative button, does nothing here, so the
                // dialog cannot reopen itself in a loop.
                if(isChecked){
                    showDialog();
                }
            }
        });
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        // setCancelable(false) blocks back-press and outside-tap dismissal, so the user must press
        // one of the two buttons.
        builder.setMessage("打开该功能后你将会在主页上看到私人Party👻按钮，点击该按钮会创建一个私人Party，别人会收不到你的开PA消息提示，邀请你的朋友来私密聊天吧~")
                .setCancelable(false)
                .setPositiveButton(R.string.setting_logout_confirm, (dialog, which) -> {
                    // The positive button only closes the dialog and leaves the switch on.
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.setting_logout_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    // Reverting the switch fires onCheckedChanged with false, which the listener
                    // ignores.
                    switchPrivacyParty.setChecked(false);
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same simple name.
        MobclickAgent.onPageStart(CommonUseFragment.class.getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CommonUseFragment.class.getSimpleName());
    }
}
