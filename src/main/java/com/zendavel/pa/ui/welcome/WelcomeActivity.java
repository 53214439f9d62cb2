/*
 * Runs the launch screen. onCreate injects the presenter and navigator, wires the three login-menu
 * buttons and the event subscriber, then asks the presenter to check login. Button taps and the
 * WeChat auth code all travel as WelcomeEvent over RxBus and reach a single main-thread
 * subscriber. That subscriber opens phone login, starts Weibo or WeChat authorization, or passes
 * the WeChat code to the presenter. The presenter answers through the View methods: a logged-in or
 * returning user is saved and sent to main, a new third-party user goes to phone binding, and a
 * not-logged-in state reveals the menu.
 */
package com.zendavel.pa.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.base.RxBaseActivity;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxObserver;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.event.WelcomeEvent;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.common.WBHandler;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.wxapi.WXHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 启动页：检查登录状态，未登录时显示登录菜单
 */
public class WelcomeActivity extends RxBaseActivity implements WelcomeContract.View {

    @Inject
    WelcomePresenter mPresenter;
    @Inject
    Navigator mNavigator;

    private View llLoginMenu;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Injection has to finish before mPresenter is used below. The module passes this activity
        // to the presenter as its view.
        DaggerWelcomeComponent.builder()
                .appComponent(((PaApp) getApplication()).getAppComponent())
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);
        // notLogin is the only code here that makes this menu visible.
        llLoginMenu = findViewById(R.id.ll_login_menu);
        mLoadingDialog = new LoadingDialog(this);
        initEvent();
        rxBusSub();
        // Runs last because its answers call hasLogin or notLogin, which rely on the menu, the
        // navigator and the subscriber already set up above.
        mPresenter.checkLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 微博客户端授权的结果
        WBHandler.getInstance().authorizeCallBack(requestCode, resultCode, data);
    }

    private void initEvent() {
        postOnClick(R.id.tv_login_mobile, WelcomeEvent.OPERATE_MENU_LOGIN_MOBILE);
        postOnClick(R.id.tv_login_weibo, WelcomeEvent.OPERATE_MENU_LOGIN_WEIBO);
        postOnClick(R.id.tv_login_wechat, WelcomeEvent.OPERATE_MENU_LOGIN_WECHAT);
    }

    /**
     * Clicks that come within ONCLICK_INTERVAL_TIME milliseconds of the last accepted one are
     * dropped, so a double tap posts a single event. The stream ends at DESTROY.
     */
    private void postOnClick(int viewId, int operate) {
        RxView.clicks(findViewById(viewId))
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(ignored -> RxBus.get().post(new WelcomeEvent(operate)));
    }

    private void rxBusSub() {
        // Handled on the main thread and ended at DESTROY. For example, a tap on tv_login_wechat
        // posts OPERATE_MENU_LOGIN_WECHAT, which runs loginWechat. The auth code then returns as
        // OPERATE_LOGIN_WECHAT and reaches mPresenter.loginWechat. Events that match no branch are
        // ignored.
        RxBus.get().toObservable(WelcomeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxObserver<WelcomeEvent>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull WelcomeEvent event) {
                        if (event.isMenuLoginMobile()) {
                            // Opens the login screen with 1, 0 and null. loginSuccess uses 2 with
                            // the user's temp third id and thirdName instead.
                            mNavigator.navigatorToLogin(WelcomeActivity.this, 1, 0, null);
                        } else if (event.isMenuLoginWeibo()) {
                            WBHandler.getInstance().authorize(WelcomeActivity.this, new WeiboAuthListener());
                        } else if (event.isMenuLoginWechat()) {
                            loginWechat();
                        } else if (event.isLoginWechat()) {
                            mPresenter.loginWechat(event.getWechatCode());
                        }
                    }
                });
    }

    /**
     * 微信授权得到的 code 以 WelcomeEvent 交给登录
     */
    private void loginWechat() {
        WXHandler wxHandler = WXHandler.getInstance();
        // If WeChat is not installed, only a toast is shown and no auth request is sent.
        if (!wxHandler.isInstall()) {
            ToastUtils.showShort(R.string.normal_not_install_wechat_tip);
            return;
        }
        wxHandler.sendAuthRequest(new WXHandler.AuthListener() {
            @Override
            public void onComplete(String code) {
                // The code is posted back to the bus rather than used here, so it reaches the
                // presenter through the main-thread subscriber.
                RxBus.get().post(new WelcomeEvent(WelcomeEvent.OPERATE_LOGIN_WECHAT, code));
            }

            @Override
            public void onError(String error) {
                loginFailed(getString(R.string.welcome_wechat_login_failed));
            }

            // Cancelling WeChat authorization shows nothing and leaves the menu as it is.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Handles Weibo authorization results. Success passes the token string and uid to the
     * presenter, cancel does nothing, and failure shows the SDK's message as a toast.
     */
    private class WeiboAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            mPresenter.LoginWeibo(token.getToken(), token.getUid());
        }

        @Override
        public void cancel() {
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            loginFailed(errorMessage.getErrorMessage());
        }
    }

    @Override
    public void hasLogin(User user) {
        LogUtil.i("has login: " + user);
        toMain(user);
    }

    /**
     * The user is stored before navigating. finish then takes the welcome screen off the back
     * stack.
     */
    private void toMain(User user) {
        SPUtil.getInstance().setUserInfo(user);
        mNavigator.navigatorToMain(this);
        finish();
    }

    @Override
    public void notLogin(String msg) {
        LogUtil.i("not login: " + msg);
        llLoginMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLodingDialog() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLodingDialog() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void loginSuccess(User user, String thirdName) {
        if (user.isNewUser()) {
            // 第三方新用户先绑定手机号
            mNavigator.navigatorToLogin(this, 2, user.getTempThirdId(), thirdName);
        } else {
            toMain(user);
        }
    }

    @Override
    public void loginFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Lets the presenter tie its streams to this activity's lifecycle with the same RxLifecycle
     * transformer the activity uses.
     */
    @Override
    public <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull ActivityEvent event) {
        return bindUntilEvent(event);
    }
}
