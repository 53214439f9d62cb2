/*
 * Bottom sheet for topping up the wallet through WeChat Pay. The six reward checkboxes act as a
 * single-choice amount picker. Tapping pay reads the chosen amount, asks DataManager for a
 * recharge order, turns it into a pay model and hands it to WXPayHandler. When the payment
 * completes, the server is told the trade number, a WalletEvent is posted and the sheet closes.
 * Every Rx subscription shares mDisposables, which is created when the view is built and disposed
 * in onDestroy.
 */
package com.zendavel.pa.ui.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.zendavel.pa.R;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.event.WalletEvent;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class WalletMoneyInFragment extends BottomSheetFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.cb_reward_01)
    CheckBox cbReward01;

    @BindView(R.id.cb_reward_02)
    CheckBox cbReward02;

    @BindView(R.id.cb_reward_03)
    CheckBox cbReward03;

    @BindView(R.id.cb_reward_04)
    CheckBox cbReward04;

    @BindView(R.id.cb_reward_05)
    CheckBox cbReward05;

    @BindView(R.id.cb_reward_06)
    CheckBox cbReward06;

    @BindView(R.id.ib_close)
    ImageButton ibClose;

    private CompositeDisposable mDisposables;
    /**
     * Holds the six reward checkboxes in fixed order. switchCheckBox uses it to keep at most one
     * box checked, and getPayAmount uses it to find the checked one.
     */
    private List<CheckBox> checkBoxList;

    private WXPayHandler mWXPayHandler;

    private DataManager mDataManager;

    private LoadingDialog mLoadingDialog;

    public static WalletMoneyInFragment newInstance() {
        WalletMoneyInFragment fragment = new WalletMoneyInFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWXPayHandler = WXPayHandler.getInstance();
        mDataManager = getAppComponent().getDataManager();
        mLoadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_money_in, container, false);
        ButterKnife.bind(this, view);
        // This order matters: the list and mDisposables must exist before initEvent wires clicks
        // that use them, or the subscriptions would hit null.
        initCheckBoxList();
        initView();
        initEvent();
        return view;
    }

    /**
     * 初始化checkbox 集合
     */
    private void initCheckBoxList() {
        checkBoxList = new ArrayList();
        checkBoxList.add(cbReward01);
        checkBoxList.add(cbReward02);
        checkBoxList.add(cbReward03);
        checkBoxList.add(cbReward04);
        checkBoxList.add(cbReward05);
        checkBoxList.add(cbReward06);
    }

    private void initView() {
        // Replaces the dialog built in onCreate with one that carries a loading message, so
        // rechargeWechat shows this instance.
        mLoadingDialog = new LoadingDialog(getActivity(), R.string.normal_doing_loading);
        mDisposables = new CompositeDisposable();
    }

    private void initEvent() {

        // Each click subscription goes into mDisposables so that onDestroy releases them all
        // together.
        mDisposables.add(
                RxView.clicks(ibClose)
                        .subscribe(o -> dismiss())
        );
        mDisposables.add(
                RxView.clicks(cbReward01)
                        .subscribe(o -> switchCheckBox(cbReward01))
        );
        mDisposables.add(
                RxView.clicks(cbReward02)
                        .subscribe(o -> switchCheckBox(cbReward02))
        );
        mDisposables.add(
                RxView.clicks(cbReward03)
                        .subscribe(o -> switchCheckBox(cbReward03))
        );
        mDisposables.add(
                RxView.clicks(cbReward04)
                        .subscribe(o -> switchCheckBox(cbReward04))
        );
        mDisposables.add(
                RxView.clicks(cbReward05)
                        .subscribe(o -> switchCheckBox(cbReward05))
        );
        mDisposables.add(
                RxView.clicks(cbReward06)
                        .subscribe(o -> switchCheckBox(cbReward06))
        );
        mDisposables.add(
                RxView.clicks(tvPay)
                        .subscribe(o -> {
                            // Without WeChat installed, no order is requested and only a tip is
                            // shown.
                            if (mWXPayHandler.isInstall()) {
                                String payAmount = getPayAmount();
                                // getPayAmount returns null when no box is checked, so the tap
                                // does nothing. The remaining text must parse as a double.
                                if (!TextUtils.isEmpty(payAmount)) {
                                    rechargeWechat(Double.parseDouble(payAmount));
                                }
                            } else {
                                ToastUtils.showShort(R.string.normal_not_install_wechat_tip);
                            }
                        })
        );
    }

    private void rechargeWechat(double amount) {
        // doOnTerminate dismisses the dialog on both success and error, so it never stays up after
        // the request ends.
        mLoadingDialog.show();
        mDisposables.add(
                mDataManager.wechatRecharge(amount)
                        .map(order -> WechatPayModel.transform(order))
                        .doOnTerminate(() -> mLoadingDialog.dismiss())
                        .subscribe(
                                model -> mWXPayHandler.sendPayRequest(model, new WXPayListener()),
                                throwable -> {
                                    // Only ApiException errors reach the user, with the server
                                    // message. Any other failure closes the dialog silently.
                                    if (throwable instanceof ApiException) {
                                        ApiException apiException = (ApiException) throwable;
                                        ToastUtils.showShort(apiException.getMsg());
                                    }
                                })
        );
    }

    /**
     * 充值回调
     *
     * @param tradeNo 交易号
     */
    private void rechargeCallBack(String tradeNo) {
        // Called only from WXPayListener.onComplete. Results are observed on the main thread
        // because both the toast and dismiss touch the UI. The sheet is dismissed whether the
        // confirmation succeeds or fails, and errors are ignored.
        mDisposables.add(
                mDataManager.rechargeCallBack(tradeNo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(() -> dismiss())
                        .subscribe(object -> {
                                    RxBus.get().post(new WalletEvent(2));
                                    ToastUtils.showShort(R.string.wallet_wechat_pay_success);
                                },
                                throwable -> {
                                })
        );
    }

    /**
     * 切换按钮样式
     */
    private void switchCheckBox(CheckBox checkBox) {
        // Runs after the CheckBox has already toggled itself on click, so checkBox.isChecked() is
        // its new state. Boxes are compared by view id, and every other checked box is cleared and
        // restyled red.
        for (CheckBox cb : checkBoxList) {
            if (cb.isChecked() && cb.getId() != checkBox.getId()) {
                cb.setChecked(false);
                cb.setTextColor(getResources().getColor(R.color.wallet_money_in_amount_red));
            }
        }
        // A checked box turns the pay button green. Clicking the selected box again unchecks it,
        // and the button returns to grey.
        if (checkBox.isChecked()) {
            checkBox.setTextColor(Color.WHITE);
            tvPay.setBackground(ViewUtil.getDrawable(R.drawable.shape_wallet_money_in_green_bg));
            tvPay.setTextColor(Color.WHITE);
        } else {
            checkBox.setTextColor(ViewUtil.getColor(R.color.wallet_money_in_gravity_text));
            tvPay.setBackground(ViewUtil.getDrawable(R.drawable.shape_wallet_money_in_gravity_bg));
            tvPay.setTextColor(ViewUtil.getColor(R.color.wallet_money_in_gravity_text));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageEnd(WalletMoneyInFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(WalletMoneyInFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        // Disposing ends the click subscriptions and any pending recharge request, so their
        // callbacks cannot run after the fragment is destroyed.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * 获取支付金额
     */
    public String getPayAmount() {
        // Stays null when no box is checked. The first checked box's trimmed text loses its first
        // character. For example, a label " ¥100 " trims to "¥100" and yields "100", which becomes
        // 100.0 in the pay handler.
        String s = null;
        for (CheckBox cb : checkBoxList) {
            if (cb.isChecked()) {
                String content = cb.getText().toString().trim();
                s = content.substring(1);
                break;
            }
        }
        return s;
    }

    private AppComponent getAppComponent() {
        // Assumes the application context is a PaApp; the cast fails otherwise.
        return ((PaApp) PaApp.getContext().getApplicationContext()).getAppComponent();
    }


    /**
     * This is an inner, non-static class, so its callbacks act on this fragment's state and
     * disposables.
     */
    class WXPayListener implements WXPayHandler.PayListener {

        @Override
        public void onComplete(String tradeNo) {
            // Only a completed payment is confirmed with the server, and the sheet stays open
            // until that call ends.
            rechargeCallBack(tradeNo);
        }

        @Override
        public void onError(String errorMsg) {
            // The errorMsg argument is not shown; the user always sees the same fixed failure
            // text.
            ToastUtils.showShort("支付失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("取消支付");
        }
    }
}
