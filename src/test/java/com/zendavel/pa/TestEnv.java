package com.zendavel.pa;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.User;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.wxapi.WXEntryActivity;

import io.rong.imkit.RongIM;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.user.UserActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.io.InputStream;

import static org.robolectric.Shadows.shadowOf;
import java.util.concurrent.Callable;

/**
 * Shared test plumbing: one stand-in server for the JVM, which the app reaches through the
 * pa.api.base_url setting, and helpers to wait on the main looper and read the screen.
 */
public final class TestEnv {
    /**
     * Read and set only inside the synchronized server().
     */
    private static StandInServer server;
    /**
     * Controllers in start order; closeActivities destroys them newest first.
     */
    private static final List<ActivityController<?>> activities = new ArrayList<>();

    private TestEnv() {
    }

    public static synchronized StandInServer server() {
        // One server per JVM: later calls return the running one unchanged.
        if (server == null) {
            server = new StandInServer();
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Set after start, once the server has its address, and before the app reads the
            // setting.
            System.setProperty("pa.api.base_url", server.baseUrl());
            // Rong tokens for the app's users come from the server's rongUser.
            RongIM.setTokenIssuer(server::rongUser);
            // set by the Android runtime on a device; the app sends it as its User-Agent
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        }
        return server;
    }

    public static DataManager dataManager() {
        // The cast fails if the test application is not PaApp.
        return ((PaApp) RuntimeEnvironment.getApplication()).getAppComponent().getDataManager();
    }

    /**
     * Adds a user to the server and signs them in through the app's DataManager with the SMS code
     * the server sent, keeping the user as a login screen does; returns the user's id.
     */
    public static int login(String mobile, String nickname) {
        // The user goes on the server first, so the app's SMS request finds them.
        int id = server().addUser(mobile, nickname);
        // blockingFirst waits for the reply on the test thread and rethrows its error here.
        dataManager().requestSmsCode(mobile, "86").blockingFirst();
        // The code is read back from the server, which keeps what it would have sent by SMS.
        User user = dataManager().verifySmsCode(mobile, server().lastSmsCode(mobile), "86")
                .blockingFirst().getData();
        // Stored as a login screen would, so SPUtil.getUserId returns this user from then on.
        SPUtil.getInstance().setUserInfo(user);
        return id;
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Measured on the wall clock, not looper time: 30000 ms.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // The idle runs tasks posted to the main thread; the sleep gives background threads
            // time to post theirs.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Creates and shows the next activity of the given class that the app started, which
     * {@link #closeActivities()} destroys; intents to other activities and apps are passed over.
     */
    public static <T extends Activity> T next(Class<T> activityClass) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains the queue of started intents: those before the match are dropped and cannot
            // be found later.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !activityClass.getName().equals(intent.getComponent().getClassName()))) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        // The app's own intent is used, so its extras reach the activity.
        return start(activityClass, found[0]);
    }

    /** Waits until the view is shown, then clicks it. */
    public static void click(Activity activity, int viewId) throws Exception {
        // The null check covers a layout that is not inflated yet.
        waitUntil(() -> activity.findViewById(viewId) != null && activity.findViewById(viewId).isShown());
        activity.findViewById(viewId).performClick();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its children; a VISIBLE view
        // scrolled out of sight still counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, so the list follows the order of the layout.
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
        // Runs pending layout first, so the root has its size.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // A root with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Puts a WeChat app with the signature that the WeChat SDK checks on the device, so the app's
     * requests to it go out; the test then answers them as WeChat would.
     */
    public static void installWeChat() throws IOException {
        String signature;
        // The signature the SDK checks is read as hex text out of the SDK's own class file, so it
        // follows whichever SDK is on the classpath.
        try (InputStream sdk = TestEnv.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            // ISO-8859-1 maps every byte to one character, so binary class bytes scan without
            // decoding errors.
            signature = new Scanner(sdk, "ISO-8859-1").findWithinHorizon("308202eb[0-9a-f]+", 0);
        }
        PackageInfo weChat = installedPackage("com.tencent.mm");
        weChat.signatures = new Signature[]{new Signature(signature)};
        // Pay entry class name placed in WeChat's meta-data, where the SDK looks for it.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer to the app's sign-in request, handed to its WeChat entry page as WeChat would. */
    public static void answerWeChatSignIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // Built just for this reply and not added to activities, so closeActivities does not touch
        // it; onCreate finishes it.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    /** Puts a Weibo app on the device; the test answers its sign-in requests. */
    public static void installWeibo() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(installedPackage("com.sina.weibo"));
    }

    private static PackageInfo installedPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        // A fresh Bundle, so installWeChat can put meta-data without a null check.
        info.applicationInfo.metaData = new Bundle();
        return info;
    }

    /** Creates and shows an activity, which {@link #closeActivities()} destroys. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup shows the activity at once, before the test goes on.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        return controller.get();
    }

    /**
     * Destroys the activities started here: the app's event bus outlives a test, and a screen
     * left open would take the next test's events.
     */
    public static void closeActivities() {
        // Newest first, as screens close on the back stack.
        for (int i = activities.size() - 1; i >= 0; i--) {
            // pause, stop and destroy in the order the lifecycle requires.
            activities.get(i).pause().stop().destroy();
        }
        activities.clear();
    }

    /** The user page, opened by the home screen's menu button. */
    public static UserActivity openUserPage() throws Exception {
        // No intent: Robolectric builds a default one for the class.
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> main.findViewById(R.id.ib_menu).isShown());
        main.findViewById(R.id.ib_menu).performClick();
        // The menu button starts UserActivity through an intent, which next finds and shows.
        return next(UserActivity.class);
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
        // Child 0 is the layout's own content; any later child counts as the sheet, and the last
        // one is taken.
        return layout.getChildCount() > 1 ? layout.getChildAt(layout.getChildCount() - 1) : null;
    }

    /** The view of the fragment of this type that the activity shows, or null. */
    public static View screen(FragmentActivity activity, Class<?> type) {
        // Found by class name as tag, so only fragments added with type.getName() as their tag are
        // found.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        // A fragment that is added but hidden counts as absent.
        return fragment == null || !fragment.isVisible() ? null : fragment.getView();
    }
}
