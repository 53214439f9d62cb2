package com.zendavel.pa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zendavel.pa.core.PaApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.PrintWriter;
import java.util.List;

/**
 * Starts the app as a launcher does, against the stand-in server: writes the first screen to
 * target/app-start/screen.png and prints its texts and the app's log (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        // Runs before any test, so pa.api.base_url is set by the time the launcher activity
        // starts.
        TestEnv.server();
    }

    @Test
    public void launcherShowsLoginChoicesWhenNotLoggedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PaApp);
        // The same intent a launcher would send, taken from the manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs the lifecycle through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Server replies are handled on the main looper later; waiting for the menu keeps a
        // half-loaded screen out of the picture.
        TestEnv.waitUntil(() -> activity.findViewById(R.id.ll_login_menu).isShown());

        File screen = new File("target/app-start/screen.png");
        // screenshot creates target/app-start, which the log file below also needs, so it must
        // come first.
        TestEnv.screenshot(activity, screen);
        List<String> texts = TestEnv.texts(activity.getWindow().getDecorView());
        try (PrintWriter log = new PrintWriter(new File("target/app-start/logcat.txt"), "UTF-8")) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // item.type is the Log priority, 2 (VERBOSE) to 7 (ASSERT); the two leading spaces
                // fill indexes 0 and 1, so 3 gives 'D'.
                String line = "  VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg;
                log.println(line);
                System.out.println(line);
            }
        }
        System.out.println("Started " + launcher.getName() + ": screen in " + screen
                + ", texts " + texts);
        // The collected texts are the failure message, so a miss shows what the screen held.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.welcome_login_mobile)));
        assertTrue(texts.contains(app.getString(R.string.welcome_login_weibo)));
        assertTrue(texts.contains(app.getString(R.string.welcome_login_wechat)));
    }
}
