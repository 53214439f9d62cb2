/*
 * Covers the settings screen reached from a signed-in user's profile: the version text, the cache
 * size and its clearing, the clause page, and logout. openSettings logs a user in through
 * TestEnv.login, builds UserActivity and follows its settings button to the SettingActivity that
 * gets started. answerDialog taps a button on the latest dialog. Both helpers are public static
 * and CommonUseFragmentTest calls them too.
 */
package com.zendavel.pa.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.ui.welcome.WelcomeActivity;
import com.zendavel.pa.utils.SPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startServer() {
        TestEnv.server();
    }

    /** Signs a new user in, opens the profile and taps its settings button. */
    public static Activity openSettings(String mobile) throws Exception {
        // Each caller passes its own number, so every case signs in a distinct user.
        TestEnv.login(mobile, "Setter");
        Intent profile = UserActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 0);
        Activity user = Robolectric.buildActivity(UserActivity.class, profile).setup().get();
        user.findViewById(R.id.ib_setting).performClick();
        Activity settings = TestEnv.next(SettingActivity.class);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    /** Taps a button of the dialog on top. */
    public static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the main-looper work posted by the button before the caller asserts, so results
        // such as the cleared cache text are visible at once.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsShowVersionOpenClauseAndClearTheCache() throws Exception {
        // Writes 3072 zero bytes into the cache directory before the screen opens, so the size
        // shown is 3072 / 1024 = 3.00 KB, which the pattern 3.\d\dKB accepts.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        Activity settings = openSettings("13800001001");
        TextView cache = settings.findViewById(R.id.tv_cache);
        assertTrue(TestEnv.texts(settings.getWindow().getDecorView()).contains("版本 1.0"));
        assertTrue(cache.getText().toString().matches("3\\.\\d\\dKB"));

        settings.findViewById(R.id.ll_clear_cache).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        // After the positive answer the label reads 0KB and the file written above is gone.
        assertEquals("0KB", cache.getText().toString());
        assertTrue(!cached.exists());

        settings.findViewById(R.id.tv_clause).performClick();
        Activity clause = TestEnv.next(ClauseActivity.class);
        assertTrue(clause instanceof ClauseActivity);
        assertTrue(TestEnv.texts(clause.getWindow().getDecorView())
                .contains(clause.getString(R.string.setting_clause_content)));
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartShowsTheLoginChoices() throws Exception {
        Activity settings = openSettings("13800001002");
        // Read before logout because SPUtil resets the stored id to 0, and the server's session
        // count is checked for this id afterwards.
        int userId = SPUtil.getInstance().getUserId();

        settings.findViewById(R.id.tv_logout).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        TestEnv.waitUntil(() -> SPUtil.getInstance().getUserId() == 0);
        // Logout starts another activity, and this wait lets it be queued before TestEnv.next
        // looks for WelcomeActivity.
        TestEnv.waitUntil(() -> Shadows.shadowOf(settings).peekNextStartedActivity() != null);

        assertEquals(0, TestEnv.server().sessions(userId));
        Activity welcome = TestEnv.next(WelcomeActivity.class);
        // The welcome screen ends up showing its login menu once no user id is stored.
        TestEnv.waitUntil(() -> welcome.findViewById(R.id.ll_login_menu).isShown());
    }
}
