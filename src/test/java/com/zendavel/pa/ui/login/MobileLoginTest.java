/*
 * Drives the mobile-number login in Robolectric against the server returned by TestEnv.server().
 * Each case opens the welcome screen, taps its mobile login entry and takes the LoginActivity that
 * was started. It then types into fields and taps buttons through type. loginWithCode reads the
 * SMS code the server recorded for the number, so startServer must set the server field before any
 * case runs. A case passes when the stored user id and the next started activity are the ones it
 * expects.
 */
package com.zendavel.pa.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.welcome.WelcomeActivity;
import com.zendavel.pa.utils.SPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Login by mobile number from the welcome screen: number, SMS code, and a nickname for a new user.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileLoginTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = TestEnv.server();
    }

    private static LoginActivity openMobileLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.click(welcome, R.id.tv_login_mobile);
        return TestEnv.next(LoginActivity.class);
    }

    /**
     * Waits until the field exists and is shown, because fields such as the code and nickname ones
     * are typed into only after an earlier tap.
     */
    static void type(Activity activity, int editId, String text, int buttonId) throws Exception {
        TestEnv.waitUntil(() -> activity.findViewById(editId) != null && activity.findViewById(editId).isShown());
        ((EditText) activity.findViewById(editId)).setText(text);
        TestEnv.click(activity, buttonId);
    }

    static void loginWithCode(Activity activity, String mobile) throws Exception {
        type(activity, R.id.et_input, mobile, R.id.tv_send_code);
        // The code comes back asynchronously, so this polls until the server has recorded one for
        // this number before reading it.
        TestEnv.waitUntil(() -> server.lastSmsCode(mobile) != null);
        type(activity, R.id.et_code, server.lastSmsCode(mobile), R.id.tv_verify);
    }

    @Test
    public void knownUserLogsInByMobile() throws Exception {
        // The number is registered first, so the code leads straight to the main screen under this
        // id instead of asking for a nickname.
        int userId = server.addUser("13900000011", "Ann");
        LoginActivity login = openMobileLogin();

        loginWithCode(login, "13900000011");

        TestEnv.waitUntil(() -> SPUtil.getInstance().getUserId() == userId);
        TestEnv.next(MainActivity.class);
    }

    @Test
    public void newUserRegistersWithNickname() throws Exception {
        LoginActivity login = openMobileLogin();
        loginWithCode(login, "13900000012");

        // An unregistered number brings up the nickname field after the code, and confirming it
        // creates the user.
        type(login, R.id.et_nick_name, "Bob", R.id.tv_confirm);

        TestEnv.waitUntil(() -> SPUtil.getInstance().getUserId() != 0);
        PaApp app = (PaApp) RuntimeEnvironment.getApplication();
        // Reads the signed-in profile back through the app's data manager, so the name must have
        // reached the session and not only the field.
        assertEquals("Bob", app.getAppComponent().getDataManager().checkLogin().blockingFirst()
                .getData().getNickName());
        TestEnv.next(MainActivity.class);
    }

    @Test
    public void badNumberAndWrongCodeShowTheirErrors() throws Exception {
        LoginActivity login = openMobileLogin();
        type(login, R.id.et_input, "123", R.id.tv_send_code);
        // "123" is rejected at once: the error view is visible right after the tap, with no
        // waiting.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_mobile_error).getVisibility());

        // Waits longer than Constants.ONCLICK_INTERVAL_TIME before tapping send again, so the
        // second tap falls outside that interval.
        Thread.sleep(Constants.ONCLICK_INTERVAL_TIME + 200);
        type(login, R.id.et_input, "13900000013", R.id.tv_send_code);
        TestEnv.waitUntil(() -> server.lastSmsCode("13900000013") != null);
        // Picks whichever of "0000" and "1111" differs from the real code, so the code typed is
        // always wrong: a real code of 0000 gives 1111, and any other gives 0000.
        String wrong = "0000".equals(server.lastSmsCode("13900000013")) ? "1111" : "0000";
        type(login, R.id.et_code, wrong, R.id.tv_verify);

        TestEnv.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the error toast the code field is still shown and no user id is stored, so a wrong
        // code keeps the user on the login page.
        assertTrue(login.findViewById(R.id.et_code).isShown());
        assertEquals(0, SPUtil.getInstance().getUserId());
    }
}
