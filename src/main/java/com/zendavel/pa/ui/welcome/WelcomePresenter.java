/*
 * Drives the welcome screen: it checks for an existing session after a startup delay and runs
 * Weibo or WeChat login, reporting each outcome to the view. Every request comes from DataManager,
 * is unwrapped by RxHelper.handleResult, moved to the main thread and bound to the view until the
 * activity's DESTROY event. mDataManager is filled by field injection after the constructor
 * returns, so it is still null inside the constructor. Both login calls show the loading dialog
 * first and hide it on success and on error.
 */
package com.zendavel.pa.ui.welcome;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.di.ActivityScope;
import com.zendavel.pa.core.rx.RxHelper;
import com.zendavel.pa.core.rx.RxSubscriber;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.utils.ViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ActivityScope
public class WelcomePresenter implements WelcomeContract.Presenter{

    /**
     * Set by WelcomePresenter_MembersInjector once the presenter has been constructed.
     */
    @Inject
    DataManager mDataManager;

    /**
     * 用户注册登录标识
     */
    private static final String THIRD_NAME_WEIBO = "wb";
    private static final String THIRD_NAME_WECHAT = "wx";
    /**
     * Receives every result callback; supplied once through the injected constructor.
     */
    WelcomeContract.View mView;

    @Inject
    public WelcomePresenter(WelcomeContract.View view) {
        mView = view;
    }

    @Override
    public void checkLogin() {
        // Success waits START_TIME milliseconds before hasLogin, but delay without the delayError
        // flag passes an error on at once, so notLogin is not held back; the error's message goes
        // to the view.
        mDataManager.checkLogin()
                .delay(Constants.START_TIME, TimeUnit.MILLISECONDS)
                .compose(RxHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .doOnError(throwable -> mView.notLogin(throwable.getMessage()))
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onNext(User result) {
                        mView.hasLogin(result);
                    }
                });

    }

    @Override
    public void LoginWeibo(String accessToken, String uid) {
        mView.showLodingDialog();
        // The Weibo access token and uid are passed through unchanged; a success is tagged with
        // "wb".
        mDataManager.loginWebo(accessToken,uid)
                .compose(RxHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mView.hideLodingDialog())
                .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        mView.hideLodingDialog();
                        mView.loginSuccess(user,THIRD_NAME_WEIBO);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An ApiException with code 10001 shows the server message. Other errors
                        // fall back to the local Weibo failure text.
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if (10001 == exception.getCode()) {
                                mView.loginFailed(exception.getMsg());
                            } else {
                                mView.loginFailed(ViewUtil.getString(R.string.welcome_weibo_login_failed));
                            }
                        } else {

                            mView.loginFailed(ViewUtil.getString(R.string.welcome_weibo_login_failed));

                        }
                    }
                });
    }

    /**
     * Same flow as the Weibo login, but a single authorization code is sent and a success is
     * tagged with "wx".
     */
    @Override
    public void loginWechat(String code) {
        mView.showLodingDialog();
        mDataManager.loginWechat(code)
                .compose(RxHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mView.hideLodingDialog())
                .compose(mView.bindPresenterUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxSubscriber<User>() {
                    @Override
                    public void onNext(User user) {
                        mView.hideLodingDialog();
                        mView.loginSuccess(user,THIRD_NAME_WECHAT);
                    }

                    // Follows the Weibo rule: code 10001 shows the server message, and any other
                    // failure shows the WeChat failure text.
                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if (10001 == exception.getCode()) {
                                mView.loginFailed(exception.getMsg());
                            } else {
                                mView.loginFailed(ViewUtil.getString(R.string.welcome_wechat_login_failed));
                            }
                        } else {
                            mView.loginFailed(ViewUtil.getString(R.string.welcome_wechat_login_failed));
                        }
                    }
                });
    }
}
