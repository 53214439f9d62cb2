/*
 * Shows the account-management settings screen. onCreateView inflates the layout, binds the views,
 * sets the header and then wires the two header buttons. The left button calls pop() and the right
 * one finishes the hosting activity. The resume/pause pair reports the page to analytics under the
 * class's simple name.
 */
package com.zendavel.pa.ui.setting.commonuse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public class AccountManagerFragment extends RxBaseFragment {
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right)
    ImageButton ibRight;

    /**
     * Takes no arguments, so a new instance carries no state beyond its layout.
     */
    public static AccountManagerFragment newInstance() {
        AccountManagerFragment fragment = new AccountManagerFragment();
        return fragment;
    }

    @Override
    protected void inject() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_manager, container, false);
        // Binding must come before initView and initEvent, because both read the bound fields,
        // which are null until this call.
        ButterKnife.bind(this,view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.account_manager);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        ibRight.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        // throttleFirst lets the first click through and drops any others within
        // ONCLICK_INTERVAL_TIME milliseconds, so a double tap acts once. bindUntilEvent disposes
        // the stream at DESTROY_VIEW, so a re-created view does not pile up old subscriptions.
        RxView.clicks(ibLeft).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    pop();
                });
        // Finishing the activity closes the whole settings flow at once, not just this fragment.
        RxView.clicks(ibRight).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    _mActivity.finish();
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // This onPageStart and the onPageEnd in onPause must use the same page name, or the
        // analytics page visit is not paired.
        MobclickAgent.onPageStart(AccountManagerFragment.class.getSimpleName());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AccountManagerFragment.class.getSimpleName());
    }
}
