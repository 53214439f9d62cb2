/*
 * A bottom sheet offering five share actions: SMS, WeChat, WeChat Moments, Weibo and copying a
 * link. onCreateView inflates the layout, binds the views with ButterKnife and then wires each
 * button's clicks. Each click is throttled, dismisses the sheet and then either opens SMS, posts a
 * MainEvent code on RxBus for elsewhere to handle, or copies the share URL. onResume and onPause
 * record page start and end for analytics.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.annotation.SuppressLint;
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
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.utils.PhoneUtil;
import com.zendavel.pa.utils.ViewUtil;
import com.zendavel.pa.wxapi.WXHandler;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

/**
 * Description： 分享的底部弹窗 入口有 短信 微信 微信朋友圈 微博 以及 复制链接
 */

public class InviteFragment extends BottomSheetFragment {


    @BindView(R.id.ib_weibo)
    TextView ibWeibo;
    @BindView(R.id.ib_wechat_circle)
    TextView ibWechatCircle;
    @BindView(R.id.ib_wechat)
    TextView ibWechat;
    @BindView(R.id.ib_sms)
    TextView ibSms;
    @BindView(R.id.ib_copy_link)
    TextView ibCopyLink;



    private ImageLoader mImageLoader;
    private WXHandler mWXHandler;


    /**
     * Creates the sheet with no arguments bundle.
     */
    public static InviteFragment newInstance() {

        return new InviteFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_invite, container, false);
        // Must run before initEvent, which subscribes to clicks on the bound views and would get
        // null fields otherwise.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @SuppressLint("CheckResult")
    private void initView() {


    }

    @SuppressLint("CheckResult")
    private void initEvent() {
        //短信分享
        RxView.clicks(ibSms).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).subscribe((o) -> {
            // The sheet closes before the SMS screen opens, which is given empty strings for both
            // arguments.
            dismiss();
            //分享到短信
            PhoneUtil.sendSMS(getActivity(),"","");


        });



        //分享到微信
        RxView.clicks(ibWechat).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).subscribe((o) -> {


            // This fragment does not share anything here; it posts MainEvent code 11 and leaves
            // the work to RxBus subscribers.
            RxBus.get().post(new MainEvent(11));
            dismiss();
        });
        //分享到朋友圈
        RxView.clicks(ibWechatCircle).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).subscribe((o) -> {


            // Same pattern as the WeChat button, with code 12.
            RxBus.get().post(new MainEvent(12));
            dismiss();
        });
        //分享到微博
        RxView.clicks(ibWeibo).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).subscribe((o) -> {

            // Same pattern again, with code 13.
            RxBus.get().post(new MainEvent(13));
            dismiss();
        });

        //复制链接分享
        RxView.clicks(ibCopyLink).throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS).subscribe((o) -> {
            // Unlike the other buttons, this one does its work locally, copying the normal share
            // page URL before closing.
            ViewUtil.copy(ShareHelper.getNormalSharePageUrl());
            dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause using the same class simple name, so each visible
        // period is counted as one page view.
        MobclickAgent.onPageStart(InviteFragment.class.getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(InviteFragment.class.getSimpleName());
    }
}
