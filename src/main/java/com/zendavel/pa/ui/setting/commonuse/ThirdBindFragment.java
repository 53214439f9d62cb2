/*
 * Runs a settings screen where the user links or unlinks WeChat and Weibo accounts for login. Each
 * switch row starts from the flags stored in SPUtil. A click on a checked row calls the matching
 * unbind API. A click on an unchecked row first runs third-party authorization, whose listener
 * passes the returned code, or token and uid, to the bind API. Only a successful API response
 * changes the switch and the stored flag together, so they stay in step; failures show a toast and
 * leave both as they were.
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

import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.rx.RxSubscriber;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.ui.common.WBHandler;
import com.zendavel.pa.ui.setting.widget.SwitchRelativelayout;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.wxapi.WXHandler;
import com.jakewharton.rxbinding2.view.RxView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 类说明：第三方登录绑定
 */
public class ThirdBindFragment extends RxBaseFragment {
    private static final String TAG = "ThirdBindFragment";

    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.rl_wechat_bind)
    SwitchRelativelayout rlWechatBind;

    @BindView(R.id.rl_sina_bind)
    SwitchRelativelayout rlWeiboBind;

    @Inject
    DataManager mDataManager;

    /**
     * Both handlers are singletons; the listeners handed to them are inner classes that call back
     * into this fragment's bind methods.
     */
    private WXHandler mWXHandler;
    private WBHandler mWBHandler;

    public static ThirdBindFragment newInstance() {
        ThirdBindFragment fragment = new ThirdBindFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate, which runs before onCreateView, so both handlers exist before any
        // click handler can fire.
        mWXHandler = WXHandler.getInstance();
        mWBHandler = WBHandler.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third_bind, container, false);
        // Must run before initView and initEvent, because both read the @BindView fields, which
        // are null until ButterKnife binds them.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.third_bind);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        // The right button is shown, and its click finishes the whole host activity rather than
        // only popping this fragment.
        ibRight.setVisibility(View.VISIBLE);

        LogUtil.d("is bind wechat: " + SPUtil.getInstance().getIsBindWechat());
        LogUtil.d("is bind weibo: " + SPUtil.getInstance().getIsBindWeibo());
        // The switches show the locally stored flags, not the server's state, and they change only
        // after a bind or unbind call succeeds.
        rlWechatBind.setChecked(SPUtil.getInstance().getIsBindWechat());
        rlWeiboBind.setChecked(SPUtil.getInstance().getIsBindWeibo());
    }

    private void initEvent() {
        // throttleFirst keeps the first click and drops any others within
        // Constants.ONCLICK_INTERVAL_TIME milliseconds, so a double tap pops only once; the
        // subscription is disposed at DESTROY_VIEW because the views are bound again on the next
        // onCreateView.
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> pop());
        RxView.clicks(ibRight)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> _mActivity.finish());

        RxView.clicks(rlWechatBind)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    // isCheck reads the state currently shown; nothing toggles the switch here, so
                    // it keeps its old value until the API call succeeds.
                    if (rlWechatBind.isCheck()) {
                        // 微信 --> 是否已经绑定
                        // 解除绑定
                        unBindWechatLogin();
                    } else {
                        // 未绑定，中间会有授权过程
                        bindWechatLogin();
                    }
                });

        RxView.clicks(rlWeiboBind)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(o -> {
                    if (rlWeiboBind.isCheck()) {
                        // 微博 --> 是否已经绑定
                        unBindWeiboLogin();
                    } else {
                        // The authorization result arrives later in WeiboAuthListener, whose
                        // onSuccess is what calls bindWeibo.
                        mWBHandler.authorize(_mActivity, new WeiboAuthListener());
                    }
                });
    }

    private void unBindWeiboLogin() {
        // The switch and the stored flag are cleared only in onNext; doOnError shows the generic
        // toast for any error, and the error then still reaches the subscriber.
        mDataManager.unBindWeiboLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> ToastUtils.showShort(R.string.setting_third_bind_api_failed))
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        rlWeiboBind.setChecked(false);
                        SPUtil.getInstance().setIsBindWeibo(false);
                    }
                });
    }

    // 解除微信绑定
    private void unBindWechatLogin() {
        mDataManager.unBindWechatLogin()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> ToastUtils.showShort(R.string.setting_third_bind_api_failed))
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        rlWechatBind.setChecked(false);
                        SPUtil.getInstance().setIsBindWechat(false);
                    }
                });
    }

    // 绑定微信
    private void bindWechatLogin() {
        // The auth request goes out only when WeChat is installed; otherwise the user gets a toast
        // and nothing else happens.
        if (mWXHandler.isInstall()) {
            mWXHandler.sendAuthRequest(new WechatAuthListener());
        } else {
            ToastUtils.showShort(R.string.normal_wechat_not_install_bind_tip);
        }
    }

    /**
     * The code comes from WechatAuthListener.onComplete. This call is bound to the fragment's
     * DESTROY event rather than DESTROY_VIEW, so it is disposed only when the fragment itself is
     * destroyed.
     */
    private void bindWechat(String code) {
        mDataManager.bindWechatLogin(code)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        rlWechatBind.setChecked(true);
                        SPUtil.getInstance().setIsBindWechat(true);
                        LogUtil.d("is bind wechat: " + SPUtil.getInstance().getIsBindWechat());
                        LogUtil.d("is bind weibo: " + SPUtil.getInstance().getIsBindWeibo());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An ApiException shows its own message from getMsg; any other throwable,
                        // such as a network failure, shows the generic failure string.
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            ToastUtils.showShort(exception.getMsg());
                            LogUtil.d("is bind wechat: " + SPUtil.getInstance().getIsBindWechat());
                            LogUtil.d("is bind weibo: " + SPUtil.getInstance().getIsBindWeibo());
                        } else {
                            ToastUtils.showShort(R.string.setting_third_bind_api_failed);
                        }
                    }
                });
    }

    /**
     * The accessToken and uId come from the Oauth2AccessToken handed to
     * WeiboAuthListener.onSuccess.
     */
    private void bindWeibo(String accessToken, String uId) {
        LogUtil.d("bind weibo, uId = " + uId);
        mDataManager.bindWeiboLogin(accessToken, uId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        rlWeiboBind.setChecked(true);
                        SPUtil.getInstance().setIsBindWeibo(true);
                        LogUtil.d("is bind wechat: " + SPUtil.getInstance().getIsBindWechat());
                        LogUtil.d("is bind weibo: " + SPUtil.getInstance().getIsBindWeibo());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            ToastUtils.showShort(exception.getMsg());
                        } else {
                            ToastUtils.showShort(R.string.setting_third_bind_api_failed);
                        }
                    }
                });
    }

    @Override
    protected void inject() {
        // Builds the fragment component on top of the app component and injects this fragment,
        // which sets mDataManager; every bind and unbind method needs it set.
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same simple class name so that analytics can pair them
        // and measure how long the page is shown.
        MobclickAgent.onPageStart(ThirdBindFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ThirdBindFragment.class.getSimpleName());
    }

    private class WeiboAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
            // An empty token object, as judged by EmptyUtil, counts as a failed authorization: the
            // user gets a toast and no API call is made.
            if (EmptyUtil.isNotEmpty(oauth2AccessToken)) {
                String accessToken = oauth2AccessToken.getToken();
                String uId = oauth2AccessToken.getUid();
                bindWeibo(accessToken, uId);
                LogUtil.d("wechat login accessToken received");
            } else ToastUtils.showShort(R.string.setting_third_bind_weibo_authorize_failed);
        }

        @Override
        public void cancel() {
            LogUtil.d("wechat login cancel");
            ToastUtils.showShort(R.string.setting_third_bind_weibo_authorize_cancel);
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            // A failure only logs and shows a toast, and the switch keeps its unchecked state.
            LogUtil.d("wechat login error msg: " + wbConnectErrorMessage.getErrorMessage());
            ToastUtils.showShort(R.string.setting_third_bind_weibo_authorize_failed);
        }
    }

    private class WechatAuthListener implements WXHandler.AuthListener {

        @Override
        public void onComplete(String code) {
            // Passes the authorization code to bindWechat, which sends it to the bind API.
            bindWechat(code);
            LogUtil.d("wechat login code received");
        }

        @Override
        public void onError(String errorMsg) {
            LogUtil.d("wechat login error msg: " + errorMsg);
            ToastUtils.showShort(R.string.setting_third_bind_wechat_authorize_failed);
        }

        @Override
        public void onCancel() {
            // A cancel changes no state; the switch remains unchecked.
            LogUtil.d("wechat login cancel");
            ToastUtils.showShort(R.string.setting_third_bind_wechat_authorize_cancel);
        }
    }
}
