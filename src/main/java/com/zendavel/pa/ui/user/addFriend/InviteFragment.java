/*
 * Shows a bottom sheet with four invite choices and routes each tap to its action. onCreate makes
 * the subscription container, then onCreateView inflates the layout, binds the four TextViews and
 * wires a throttled click stream to each. The contact choice hands off to PhoneUtil.sendSMS and
 * leaves the sheet open. The two social choices post a UserEvent on RxBus and close the sheet, and
 * cancel only closes it. onDestroy disposes every click subscription, and onResume/onPause report
 * the page start and end to MobclickAgent.
 */
package com.zendavel.pa.ui.user.addFriend;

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
import com.zendavel.pa.event.UserEvent;
import com.zendavel.pa.utils.PhoneUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class InviteFragment extends BottomSheetFragment {

    @BindView(R.id.tv_invite_contact)
    TextView tvInviteContact;
    @BindView(R.id.tv_invite_weibo)
    TextView tvInviteWeibo;
    @BindView(R.id.tv_invite_wechat)
    TextView tvInviteWechat;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Holds every click subscription made in initEvent so onDestroy can drop them together; it is
     * created in onCreate, which runs before onCreateView, so initEvent always finds it set.
     */
    private CompositeDisposable mDisposables;

    public static InviteFragment newInstance() {
        InviteFragment inviteFragment = new InviteFragment();
        return inviteFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisposables = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friend_invite, container, false);
        // Binding must come before initEvent, because RxView.clicks needs the TextView fields
        // already filled.
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }


    private void initEvent() {
        // throttleFirst passes the first click, then ignores further clicks for
        // Constants.ONCLICK_INTERVAL_TIME milliseconds, so a quick double tap runs the action
        // once.
        mDisposables.add(RxView.clicks(tvInviteContact)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(c -> {
                    PhoneUtil.sendSMS(getActivity(), "", "");
                }));

        mDisposables.add(RxView.clicks(tvInviteWeibo)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(c -> {
                    // Listeners on RxBus receive a UserEvent built with 7, and the sheet closes
                    // afterwards; the WeChat option below does the same with 6.
                    RxBus.get().post(new UserEvent(7));
                    dismiss();
                }));
        mDisposables.add(RxView.clicks(tvInviteWechat)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(c -> {
                    RxBus.get().post(new UserEvent(6));
                    dismiss();
                }));
        mDisposables.add(RxView.clicks(tvCancel)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(c -> {
                    dismiss();
                }));
    }



    @Override
    public void onDestroy() {
        // Disposing stops all four click streams so they no longer call into this fragment; a
        // disposed CompositeDisposable also disposes anything added to it later.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page name is the class's simple name, the same string onPause passes to onPageEnd,
        // so each start and end pair matches.
        MobclickAgent.onPageStart(InviteFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(InviteFragment.class.getSimpleName());
    }
}
