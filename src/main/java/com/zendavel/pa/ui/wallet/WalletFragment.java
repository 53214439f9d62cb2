/*
 * Shows the wallet balance and opens the top-up, withdrawal and record screens. In onCreate it
 * subscribes to WalletEvent on the bus, and that subscription lasts until DESTROY. Each view
 * creation binds the views, loads the balance with the spinner shown and wires throttled click
 * streams. A balance load reads the JSON "amount", formats it on the main thread and writes it
 * into tvAccountBalance. getBalance relies on mDataManager having been set by inject().
 */
package com.zendavel.pa.ui.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxHelper;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.event.WalletEvent;
import com.zendavel.pa.ui.wallet.record.WalletRecordFragment;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WalletFragment extends RxBaseFragment {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.pb_amount_loading)
    ContentLoadingProgressBar pbAmountLoading;
    @BindView(R.id.tv_account_balance_text)
    TextView tvAccountBalanceText;
    @BindView(R.id.tv_wallet_add_money)
    TextView tvWalletAddMoney;
    @BindView(R.id.tv_wallet_out_money)
    TextView tvWalletOutMoney;
    @BindView(R.id.tv_wallet_record)
    TextView tvWalletRecord;
    /**
     * Set by inject() through the component; getBalance reads it for every load.
     */
    @Inject
    DataManager mDataManager;

    public static WalletFragment newInstance() {
        WalletFragment fragment = new WalletFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus subscription is made here, not in onCreateView, so it outlives view recreation
        // and is bound to DESTROY.
        rxBusSub();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Binding must come before initView, because showLoading already touches pbAmountLoading
        // and tvAccountBalance.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        getBalance(true);
    }

    /**
     * Each stream keeps only the first click in every ONCLICK_INTERVAL_TIME milliseconds and ends
     * at DESTROY_VIEW, so a recreated view wires fresh streams without stacking old ones. The
     * top-up button only posts WalletEvent(1) on the bus, and any bus subscriber, including
     * rxBusSub here, decides what to do with it.
     */
    private void initEvent() {
        //返回按钮
        RxView.clicks(ibBack)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());
        //关闭按钮
        RxView.clicks(ibClose)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());
        //充值按钮
        RxView.clicks(tvWalletAddMoney)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> RxBus.get().post(new WalletEvent(1)));
        //点击进入提现页面
        RxView.clicks(tvWalletOutMoney)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> startMoneyOut());
        // Opens the record screen.
        RxView.clicks(tvWalletRecord)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> startRecord());
    }

    /**
     * Only the first load passes true; bus-triggered refreshes pass false so the current balance
     * stays visible. doOnTerminate hides the spinner on success and on error, and a failed load
     * leaves the balance text as it was.
     */
    private void getBalance(boolean isShowLoading) {
        mDataManager.getWalletBalance()
                .map(object -> {
                    // String.valueOf on a Double always keeps a decimal, so 12.5 gives "12.5" and
                    // 10 gives "10.0".
                    Double amount = object.get("amount").getAsDouble();
                    return String.valueOf(amount);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    // doOnSubscribe runs on the thread that calls subscribe, which is the main
                    // thread from onCreateView or from the rxMain bus stream.
                    if (isShowLoading) showLoading();
                }).doOnTerminate(() -> {
                    if (isShowLoading) hideLoading();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(amount -> showBalance(amount), throwable -> {
                });
    }

    /**
     * INVISIBLE rather than GONE keeps the balance's layout space, so swapping views doesn't shift
     * the screen.
     */
    private void showLoading() {
        pbAmountLoading.setVisibility(View.VISIBLE);
        tvAccountBalance.setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        pbAmountLoading.setVisibility(View.INVISIBLE);
        tvAccountBalance.setVisibility(View.VISIBLE);
    }

    /**
     * String.format puts the amount string into the wallet_balance_amount resource template.
     */
    final void showBalance(String amount) {
        String showAmount = ViewUtil.getString(R.string.wallet_balance_amount);
        tvAccountBalance.setText(String.format(showAmount, amount));
    }

    /**
     * Each tap passes a new instance to the base class's start.
     */
    private void startRecord() {
        WalletRecordFragment fragment = new WalletRecordFragment();
        start(fragment);
    }

    private void startMoneyOut() {
        WalletMoneyOutFragment fragment = new WalletMoneyOutFragment();
        start(fragment);
    }

    private void rxBusSub() {
        RxBus.get().toObservable(WalletEvent.class)
                .compose(RxHelper.rxMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Events without the refresh flag are ignored, and refreshes here never show
                    // the spinner.
                    if (event.isRefreshWalletBalance()) {
                        getBalance(false);
                    }
                }, throwable -> {

                });
    }

    @Override
    protected void inject() {
        // Builds the component on the app component and injects this fragment, which fills
        // mDataManager.
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * 友盟计数
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts on resume and, at onPause, ends under the same simple class name,
        // so the two calls stay paired.
        MobclickAgent.onPageStart(WalletFragment.class.getSimpleName());
    }

    /**
     * 友盟计数
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(WalletFragment.class.getSimpleName());
    }
}
