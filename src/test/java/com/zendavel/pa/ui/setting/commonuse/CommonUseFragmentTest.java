/*
 * Checks the common-use settings page and its third-party binding switches. openCommonUse reuses
 * SettingActivityTest.openSettings and taps the common-use entry, waiting for the third-bind row
 * to appear in the same activity. The binding case first binds a WeChat id to one user, then signs
 * in a second user. It answers the WeChat sign-in and the Weibo result by hand and checks the
 * server's stored third-party ids and the SPUtil flags after each tap.
 */
package com.zendavel.pa.ui.setting.commonuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;

import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.setting.SettingActivityTest;
import com.zendavel.pa.ui.setting.widget.SwitchRelativelayout;
import com.zendavel.pa.utils.SPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonUseFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestEnv.server();
    }

    /**
     * Returns the settings activity itself, because the common-use page is shown inside it and not
     * as a new activity.
     */
    private static Activity openCommonUse(String mobile) throws Exception {
        Activity settings = SettingActivityTest.openSettings(mobile);
        settings.findViewById(R.id.tv_common_use).performClick();
        // Polls for the row, so callers get the activity only once the page is showing.
        TestEnv.waitUntil(() -> settings.findViewById(R.id.tv_third_bind) != null);
        return settings;
    }

    @Test
    public void commonUseOpensAccountManagementAndAsksBeforeThePrivateParty() throws Exception {
        Activity settings = openCommonUse("13800002001");
        Switch privateParty = settings.findViewById(R.id.switch_privacy_party);

        // Turning the switch on first asks in a dialog, and the negative answer must leave it off.
        privateParty.performClick();
        SettingActivityTest.answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(privateParty.isChecked());

        settings.findViewById(R.id.tv_account_management).performClick();
        TestEnv.waitUntil(() -> TestEnv.texts(settings.getWindow().getDecorView())
                .contains(settings.getString(R.string.account_manager)));
    }

    @Test
    public void bindingAndUnbindingChangeTheServerAndTheSwitches() throws Exception {
        StandInServer server = TestEnv.server();
        // This first login binds "wx-taken" to a separate user, so the id is already in use when
        // the second user tries it.
        TestEnv.login("13800002002", "Owner");
        ((PaApp) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager()
                .bindWechatLogin("wx-taken").blockingFirst();
        TestEnv.installWeChat();
        TestEnv.installWeibo();
        Activity settings = openCommonUse("13800002003");
        // Read after openCommonUse has signed in the second number, so this is the user whose
        // bindings are checked.
        int userId = SPUtil.getInstance().getUserId();
        settings.findViewById(R.id.tv_third_bind).performClick();
        TestEnv.waitUntil(() -> settings.findViewById(R.id.rl_wechat_bind) != null);
        SwitchRelativelayout weChat = settings.findViewById(R.id.rl_wechat_bind);
        SwitchRelativelayout weibo = settings.findViewById(R.id.rl_sina_bind);

        // a WeChat account bound to another user is refused with the server's message
        weChat.performClick();
        TestEnv.answerWeChatSignIn("wx-taken");
        // The refusal shows the server's message as a toast and leaves the switch unchecked.
        TestEnv.waitUntil(() -> "This account is bound to another user".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(weChat.isCheck());

        Thread.sleep(1000);
        weChat.performClick();
        TestEnv.answerWeChatSignIn("wx-mine");
        TestEnv.waitUntil(weChat::isCheck);
        assertEquals("wx-mine", server.thirdId(userId, "wx"));
        assertTrue(SPUtil.getInstance().getIsBindWechat());

        weibo.performClick();
        // The Weibo switch starts an activity for a result. The case answers it with RESULT_OK
        // plus the access_token and uid extras, and the server stores the uid.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        Shadows.shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "wb-token").putExtra("uid", "wb-uid"));
        TestEnv.waitUntil(weibo::isCheck);
        assertEquals("wb-uid", server.thirdId(userId, "wb"));

        Thread.sleep(1000);
        // Tapping a checked switch unbinds it: afterwards both ids are gone from the server and
        // the Weibo flag in SPUtil is false.
        weChat.performClick();
        weibo.performClick();
        TestEnv.waitUntil(() -> !weChat.isCheck() && !weibo.isCheck());
        assertNull(server.thirdId(userId, "wx"));
        assertNull(server.thirdId(userId, "wb"));
        assertFalse(SPUtil.getInstance().getIsBindWeibo());
    }
}
