/*
 * Defines both sides of the welcome screen. The presenter has three login actions, and the view
 * has callbacks for their outcomes. The view also offers a hook that binds the presenter's streams
 * to its lifecycle.
 */
package com.zendavel.pa.ui.welcome;

import android.support.annotation.NonNull;

import com.zendavel.pa.core.base.BasePresenter;
import com.zendavel.pa.core.base.BaseView;
import com.zendavel.pa.data.bean.User;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Pairs the view and presenter interfaces of the welcome screen.
 */
public class WelcomeContract {
    interface View extends BaseView {

        void hasLogin(User user);

        void notLogin(String msg);

        void showLodingDialog();

        void hideLodingDialog();

        /**
         * WelcomeActivity forwards thirdName to the login screen only when user is new; otherwise
         * it is unused there.
         */
        void loginSuccess(User user, String thirdName);

        void loginFailed(String msg);

        <T> LifecycleTransformer<T> bindPresenterUntilEvent(@NonNull ActivityEvent event);
    }

    interface Presenter extends BasePresenter {

        void checkLogin();

        void LoginWeibo(String accessToken, String uid);

        void loginWechat(String code);
    }
}
