package com.zendavel.pa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.utils.SPUtil;

import io.rong.imkit.RongIM;

import org.robolectric.RuntimeEnvironment;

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
            RongIM.setTokenIssuer(server::rongUser);
            // set by the Android runtime on a device; the app sends it as its User-Agent
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        }
        return server;
    }

    public static DataManager dataManager() {
        return ((PaApp) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
    }

    /**
     * Adds a user to the server and signs them in through the app's DataManager with the SMS code
     * the server sent, keeping the user as a login screen does; returns the user's id.
     */
    public static int login(String mobile, String nickname) {
        int id = server().addUser(mobile, nickname);
        dataManager().requestSmsCode(mobile, "86").blockingFirst();
        User user = dataManager().verifySmsCode(mobile, server().lastSmsCode(mobile), "86")
                .blockingFirst().getData();
        SPUtil.getInstance().setUserInfo(user);
        return id;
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
}
