/*
 * Shows the wallet balance and lets the user withdraw a typed amount to WeChat. When the view is
 * built, the fields are bound, a loading dialog is created and the balance request starts, with a
 * progress bar shown in place of the balance text until the request ends. The withdraw button
 * first checks that WeChat is installed and asks it for authorisation, and the code it returns is
 * sent with the amount in the withdraw request. A successful response shows the server message,
 * posts a WalletEvent and pops this fragment, while a failure shows a toast and keeps the fragment
 * open.
 */
package com.zendavel.pa.ui.wallet;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.event.WalletEvent;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.zendavel.pa.wxapi.WXHandler;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 钱包提现页面
 */
public class WalletMoneyOutFragment extends RxBaseFragment {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.et_money_amount)
    EditText etMoneyAmount;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_wallet_money_out_do)
    TextView tvWalletMoneyOutDo;
    @BindView(R.id.pb_amount_loading)
    ContentLoadingProgressBar pbAmountLoading;

    /**
     * Created in initView and shown only while a withdraw request is running.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Taken in onCreate, before onCreateView wires the withdraw click that uses it.
     */
    private WXHandler mWXHandler;
    private String amount;

    /**
     * mDataManager is already used from onCreateView through getBalance, so inject() must have run
     * before the view is created.
     */
    @Inject
    Application application;
    @Inject
    DataManager mDataManager;

    public static WalletMoneyOutFragment newInstance() {
        WalletMoneyOutFragment fragment = new WalletMoneyOutFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWXHandler = WXHandler.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_money_out, container, false);
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        mLoadingDialog = new LoadingDialog(_mActivity);
        getBalance();
    }

    private void initEvent() {
        // throttleFirst passes the first click and drops any further clicks within
        // ONCLICK_INTERVAL_TIME ms, and each subscription ends at DESTROY_VIEW so that clicks on a
        // stale view are not handled.
        RxView.clicks(ibBack)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> pop());

        // Close finishes the whole host activity, whereas back only pops this fragment.
        RxView.clicks(ibClose)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());

        // Only texts shorter than 6 characters reach chaneInput, mapped to whether they are
        // non-empty: "" gives false and the grey style, "12345" gives true and the green style,
        // while "123456" is dropped and the button keeps its last style.
        RxTextView.textChanges(etMoneyAmount)
                .filter(charSequence -> charSequence.length() < 6)
                .map(charSequence -> charSequence.length() > 0)
                .compose(this.<Boolean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> chaneInput(o));

        // The button style does not block clicks, so an empty amount is caught only later in
        // doOutMoney, after WeChat authorisation.
        RxView.clicks(tvWalletMoneyOutDo)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    if (mWXHandler.isInstall()) {
                        mWXHandler.sendAuthRequest(new WechatAuthListener());
                    } else {
                        ToastUtils.showShort(R.string.normal_wechat_not_install_wallet_tip);
                    }
                });
    }

    private void doOutMoney(String code) {
        // The amount is read when the auth code arrives, not when the button was pressed, and an
        // empty trimmed text skips the request without any message.
        amount = etMoneyAmount.getText().toString().trim();
        LogUtil.d("amount = " + amount);
        if (!TextUtils.isEmpty(amount)) {
            mLoadingDialog.show();
            // The dialog closes on success or error. doOnComplete runs after the onNext toast and
            // event, so the fragment pops only after a handled response and never on error. The
            // request is disposed at DESTROY, not at DESTROY_VIEW.
            mDataManager.wechatWithdraw(code, amount)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {
                        mLoadingDialog.dismiss();
                    })
                    .doOnComplete(() -> pop())
                    .compose(this.<JsonObject>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(o -> {
                        ToastUtils.showShort(o.get("message").getAsString());
                        RxBus.get().post(new WalletEvent(2));
                    }, throwable -> {
                        // ApiException shows the server message; any other error shows a generic
                        // network message.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ToastUtils.showShort(apiException.getMsg());
                        } else {
                            LogUtil.d("withdraw error: " + throwable);
                            ToastUtils.showShort("网络异常，请稍后查看提现结果");
                        }
                    });
        }
    }

    private void getBalance() {
        // Errors go to an empty handler, and doOnTerminate still swaps the progress bar back, so
        // the balance text keeps whatever it showed before.
        mDataManager.getWalletBalance()
                .map(object -> {
                    // The amount is read as a double and turned into text: 12.5 gives "12.5" and
                    // 10 gives "10.0".
                    Double amount = object.get("amount").getAsDouble();
                    return String.valueOf(amount);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    showLoading();
                })
                .doOnTerminate(() -> {
                    hideLoading();
                })
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(o -> showBalance(o), throwable -> { });
    }

    final void showBalance(String amount) {
        // The wallet_balance_amount string is a format pattern that receives the amount text as
        // its argument.
        String showAmount = ViewUtil.getString(R.string.wallet_balance_amount);
        tvAccountBalance.setText(String.format(showAmount, amount));
    }

    private void showLoading() {
        // The progress bar and balance text swap visibility, and INVISIBLE keeps the balance's
        // space in the layout.
        pbAmountLoading.setVisibility(View.VISIBLE);
        tvAccountBalance.setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        pbAmountLoading.setVisibility(View.INVISIBLE);
        tvAccountBalance.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the withdraw button with white text on green when inputing is true and with the grey
     * colours otherwise, without enabling or disabling it.
     */
    final void chaneInput(boolean inputing) {
        LogUtil.d("inputing is " + inputing);
        if (inputing) {
            tvWalletMoneyOutDo.setTextColor(Color.WHITE);
            tvWalletMoneyOutDo.setBackground(ViewUtil.getDrawable(R.drawable.shape_wallet_money_out_green_bg));
        } else {
            tvWalletMoneyOutDo.setTextColor(ViewUtil.getColor(R.color.wallet_money_out_gravity_text));
            tvWalletMoneyOutDo.setBackground(ViewUtil.getDrawable(R.drawable.shape_wallet_money_out_gravity_bg));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void inject() {
          // Fills the @Inject fields application and mDataManager from a component built on the
          // app component.
          DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same simple class name, so the analytics can
        // pair them.
        MobclickAgent.onPageStart(WalletMoneyOutFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WalletMoneyOutFragment.class.getSimpleName());
    }

    /**
     * Receives the result of the WeChat auth request: a code starts the withdraw, an error is only
     * logged and a cancel does nothing.
     */
    private class WechatAuthListener implements WXHandler.AuthListener {
        @Override
        public void onComplete(String code) {
            doOutMoney(code);
        }

        @Override
        public void onError(String errorMsg) {
            LogUtil.d("wechat login error msg: " + errorMsg);
        }

        @Override
        public void onCancel() {
        }
    }
}
