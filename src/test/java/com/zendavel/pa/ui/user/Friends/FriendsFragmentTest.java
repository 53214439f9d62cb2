/*
 * Exercises the friends list of the profile page. Twelve friends are made on the server and the
 * list is opened from the profile's friends count. The checks cover the grouping by letter, a jump
 * through the index bar, and unfriending from a friend's card. Rows are read back as the list's
 * texts, where each letter header comes before its names.
 */
package com.zendavel.pa.ui.user.Friends;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zendavel.pa.AppCase;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.ui.user.Friends.widget.IndexBar;
import com.zendavel.pa.ui.user.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class FriendsFragmentTest extends AppCase {

    /** Friends grouped A-Z then #, the index bar jumps to a letter, unfriend from the card. */
    @Test
    public void friendsAreGroupedByLetterAndTheIndexBarJumps() throws Exception {
        StandInServer server = TestEnv.server();
        int me = TestEnv.login("13800000201", "Max");
        // n starts at 10 and rises once per name, so the twelve numbers run from 13800000210 to
        // 13800000221.
        int ben = 0, n = 10;
        // "9Lives" starts with a digit and, by the method's own comment, goes under # after Z.
        for (String name : new String[]{"Abe", "Ali", "Amy", "Ann", "Ava", "Axl", "Ben", "Bob", "Zed", "Zia", "Zoe", "9Lives"}) {
            int id = server.addUser("138000002" + n++, name);
            server.makeFriends(me, id);
            // Keeps the id added for Ben. The variable friend copies it below because a lambda can
            // only capture an effectively final variable.
            ben = "Ben".equals(name) ? id : ben;
        }
        int friend = ben;
        UserActivity page = TestEnv.openUserPage();
        // Waits until the page shows the count 12, one for each friend made above.
        TestEnv.waitUntil(() -> TestEnv.texts(page.getWindow().getDecorView()).contains("好友 12"));
        TestEnv.screen(page, ProfileFragment.class).findViewById(R.id.tv_friends).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, FriendsFragment.class) != null
                && TestEnv.screen(page, FriendsFragment.class).findViewById(R.id.fl_content).isShown());
        View screen = TestEnv.screen(page, FriendsFragment.class);
        RecyclerView list = screen.findViewById(R.id.m_recycler_view);

        List<String> texts = TestEnv.texts(list);
        // The first header is A, followed by the first three A names in alphabetical order.
        assertEquals(Arrays.asList("A", "Abe", "Ali", "Amy"), texts.subList(0, 4));

        IndexBar bar = screen.findViewById(R.id.m_index_bar);
        // With four letters sharing the bar's height, 1.5 / 4 of it is the middle of the second
        // slot: on a 400 px bar that is 150, between 100 and 200, which is B.
        float bY = bar.getHeight() * 1.5f / 4; // the bar shows A, B, Z, #
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bY, 0));
        // The touch scrolls the list so that B's header comes first, with the Z group following
        // Bob.
        TestEnv.waitUntil(() -> TestEnv.texts(list).get(0).equals("B"));
        assertEquals(Arrays.asList("B", "Ben", "Bob", "Z", "Zed"), TestEnv.texts(list).subList(0, 5));

        TestEnv.row(list, "Ben").performClick();
        TestEnv.waitUntil(() -> TestEnv.sheet(page) != null && TestEnv.texts(TestEnv.sheet(page)).contains("Ben"));
        TestEnv.sheet(page).findViewById(R.id.ib_more).performClick();
        // The unfriend entry sits in a popup opened by the card's more button. The dialog after it
        // must be confirmed before the server drops the friendship and the row disappears.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_unfriend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil(() -> !server.areFriends(me, friend) && TestEnv.row(list, "Ben") == null);
    }
}
