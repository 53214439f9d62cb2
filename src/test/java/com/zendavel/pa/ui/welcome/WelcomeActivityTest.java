/*
 * Robolectric tests of the welcome screen's sign-in paths: a session the StandInServer already
 * accepts, WeChat tapped without the app, and WeChat or Weibo sign-in of a new user. The server
 * starts once for the class, and each test builds a fresh WelcomeActivity. TestEnv fakes an
 * installed app, and the test supplies the app's answer by hand. For a new user, each third-party
 * sign-in must end on LoginActivity showing the mobile-binding title, which assertBindMobileOpens
 * checks.
 */
package com.zendavel.pa.ui.welcome;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.utils.SPUtil;


import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.login.LoginActivity;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void startServer() {
        TestEnv.server();
    }

    @Test
    public void sessionTheServerAcceptsKeepsTheUser() throws Exception {
        StandInServer server = TestEnv.server();
        // A session is set up before the activity exists: add the user, request an SMS code, then
        // verify it with the code the server last issued. blockingFirst makes each step finish
        // first.
        int userId = server.addUser("13800000001", "Ann");
        DataManager dataManager =
                ((PaApp) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
        dataManager.requestSmsCode("13800000001", "86").blockingFirst();
        dataManager.verifySmsCode("13800000001", server.lastSmsCode("13800000001"), "86")
                .blockingFirst();

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // Waits until the stored user id is this user's, which shows the welcome screen accepted
        // the saved session.
        TestEnv.waitUntil(() -> SPUtil.getInstance().getUserId() == userId);
        // With a valid session the login menu stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_menu).getVisibility());
        TestEnv.next(MainActivity.class);
    }

    private static void assertBindMobileOpens() throws Exception {
        LoginActivity login = TestEnv.next(LoginActivity.class);
        // The title view may not exist yet when the activity starts, so the test waits for it
        // before reading its text.
        TestEnv.waitUntil(() -> login.findViewById(R.id.tv_title) != null);
        assertEquals(login.getString(R.string.mobile_bind_title),
                ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void wechatWithoutTheAppShowsTheTip() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.click(activity, R.id.tv_login_wechat);
        // Waiting for any toast and then comparing with assertEquals means a wrong toast fails
        // with its actual text instead of timing out.
        TestEnv.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.normal_not_install_wechat_tip),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatCodeLogsInANewUserWhoThenBindsAMobile() throws Exception {
        TestEnv.installWeChat();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.click(activity, R.id.tv_login_wechat);
        // Idling the main looper runs the work the click posted, so the sign-in request is pending
        // before the answer arrives.
        shadowOf(activity.getMainLooper()).idle();

        TestEnv.answerWeChatSignIn("wx-code-1");

        assertBindMobileOpens();
    }

    @Test
    public void weiboTokenLogsInANewUserWhoThenBindsAMobile() throws Exception {
        TestEnv.installWeibo();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.click(activity, R.id.tv_login_weibo);
        // Waits until sign-in has started an activity for a result, which SsoHandler.authorize
        // does only when a Weibo app is found.
        TestEnv.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        // The result carries the access_token and uid extras that
        // Oauth2AccessToken.parseAccessToken reads; with RESULT_OK, SsoHandler.authorizeCallBack
        // reports onSuccess once the activity passes the result to it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK,
                new Intent().putExtra("access_token", "weibo-token").putExtra("uid", "weibo-uid-1"));

        assertBindMobileOpens();
    }
}
