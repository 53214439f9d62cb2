package com.zendavel.pa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared test plumbing: one stand-in server for the JVM, which the app reaches through the
 * pa.api.base_url setting, and helpers to wait on the main looper and read the screen.
 */
public final class TestEnv {
    private static StandInServer server;
    private static final List<ActivityController<?>> activities = new ArrayList<>();

    private TestEnv() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = new StandInServer();
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pa.api.base_url", server.baseUrl());
            // set by the Android runtime on a device; the app sends it as its User-Agent
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Adds a user to the server and logs the app in as that user through its own DataManager and
     * the SMS code, keeping the user as the login screens do; returns the user's id.
     */
    public static int logIn(String mobile, String nickname) {
        int id = server().addUser(mobile, nickname);
        DataManager dataManager = ((PaApp) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
        dataManager.requestSmsCode(mobile, "86").blockingFirst();
        SPUtil.getInstance().setUserInfo(
                dataManager.verifySmsCode(mobile, server().lastSmsCode(mobile), "86").blockingFirst().getData());
        return id;
    }

    /** Creates and shows an activity, which {@link #closeActivities()} destroys. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        return controller.get();
    }

    /** Creates and shows the activity that the given one asked to start. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * Destroys the activities started here: the app's event bus outlives a test, and a screen
     * left open would take the next test's events.
     */
    public static void closeActivities() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).pause().stop().destroy();
        }
        activities.clear();
    }

    /** The user page, opened by the home screen's menu button. */
    public static UserActivity openUserPage() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> main.findViewById(R.id.ib_menu).isShown());
        main.findViewById(R.id.ib_menu).performClick();
        return startNext(main);
    }

    /** The row of a list that shows the given text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The bottom sheet shown over the activity's m_bottom_sheet layout, or null. */
    public static View sheet(Activity activity) {
        ViewGroup layout = activity.findViewById(R.id.m_bottom_sheet);
        return layout.getChildCount() > 1 ? layout.getChildAt(layout.getChildCount() - 1) : null;
    }

    /** The view of the fragment of this type that the activity shows, or null. */
    public static View screen(FragmentActivity activity, Class<?> type) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        return fragment == null || !fragment.isVisible() ? null : fragment.getView();
    }
}
