package com.zendavel.pa;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app's screens against the stand-in server: the server is up
 * before the app starts, and the activities a test opened through TestEnv close after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @BeforeClass
    public static void startServer() {
        // TestEnv.server starts one server per JVM, so every subclass reuses the same one.
        TestEnv.server();
    }

    @After
    public void closeActivities() {
        // Runs after each test so no screen stays open into the next test.
        TestEnv.closeActivities();
    }
}
