package com.zendavel.pa.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.event.WelcomeEvent;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.utils.SPUtil;

import io.reactivex.observers.TestObserver;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.login.LoginActivity;
import com.zendavel.pa.wxapi.WXEntryActivity;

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
    public void loginChoicePostsItsWelcomeEvent() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View weibo = activity.findViewById(R.id.tv_login_weibo);
        TestEnv.waitUntil(weibo::isShown);
        TestObserver<WelcomeEvent> events = RxBus.get().toObservable(WelcomeEvent.class).test();

        weibo.performClick();

        events.assertValueCount(1);
        assertTrue(events.values().get(0).isMenuLoginWeibo());
    }

    @Test
    public void sessionTheServerAcceptsKeepsTheUser() throws Exception {
        StandInServer server = TestEnv.server();
        int userId = server.addUser("13800000001", "Ann");
        DataManager dataManager =
                ((PaApp) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
        dataManager.requestSmsCode("13800000001", "86").blockingFirst();
        dataManager.verifySmsCode("13800000001", server.lastSmsCode("13800000001"), "86")
                .blockingFirst();

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        TestEnv.waitUntil(() -> SPUtil.getInstance().getUserId() == userId);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_menu).getVisibility());
        TestEnv.next(MainActivity.class);
    }

    /** The WeChat app's signing certificate, which the WeChat SDK checks on the device. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private static void installApp(String packageName, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = signature == null ? null : new Signature[]{signature};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Starts the callback activity with the sign-in answer, as the WeChat app does. */
    private static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    private static void assertBindMobileOpens() throws Exception {
        LoginActivity login = TestEnv.next(LoginActivity.class);
        TestEnv.waitUntil(() -> login.findViewById(R.id.tv_title) != null);
        assertEquals(login.getString(R.string.mobile_bind_title),
                ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void wechatWithoutTheAppShowsTheTip() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.click(activity, R.id.tv_login_wechat);
        TestEnv.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.normal_not_install_wechat_tip),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatCodeLogsInANewUserWhoThenBindsAMobile() throws Exception {
        installApp("com.tencent.mm", new Signature(WECHAT_CERT));
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.click(activity, R.id.tv_login_wechat);
        TestEnv.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        wechatAnswers("wx-code-1");

        assertBindMobileOpens();
    }

    @Test
    public void weiboTokenLogsInANewUserWhoThenBindsAMobile() throws Exception {
        installApp(SsoHandler.WEIBO_PACKAGE, null);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.click(activity, R.id.tv_login_weibo);
        shadowOf(activity.getMainLooper()).idle();

        SsoHandler.answer(new Oauth2AccessToken("weibo-token", "weibo-uid-1"));

        assertBindMobileOpens();
    }
}
