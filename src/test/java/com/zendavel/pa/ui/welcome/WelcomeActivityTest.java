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
    }
}
