/*
 * Checks the profile list built from the server's friend data: pending requests, the friend count,
 * and people the user may know through a friend. Bob and Eve send Mia requests, Dan is her friend,
 * and Cat is Dan's friend, so Cat is offered with one friend in common. Accepting, ignoring and
 * adding are then checked on the server and in the list rows.
 */
package com.zendavel.pa.ui.user.profile;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.zendavel.pa.AppCase;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.user.UserActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * A tall screen, so the list rows checked below fit on screen together.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ProfileFragmentTest extends AppCase {

    /** The menu button opens the profile with the server's requests; accept and ignore. */
    @Test
    public void profileShowsRequestsAndAcceptingOneMakesAFriend() throws Exception {
        StandInServer server = TestEnv.server();
        int me = TestEnv.login("13800000101", "Mia");
        int bob = server.addUser("13800000102", "Bob");
        int eve = server.addUser("13800000103", "Eve");
        int dan = server.addUser("13800000104", "Dan");
        int cat = server.addUser("13800000105", "Cat");
        server.requestFriend(bob, me);
        server.requestFriend(eve, me);
        server.makeFriends(me, dan);
        server.makeFriends(dan, cat);
        UserActivity page = TestEnv.openUserPage();
        RecyclerView list = page.findViewById(R.id.m_recycler_view);
        TestEnv.waitUntil(() -> TestEnv.row(list, "Bob") != null);

        List<String> texts = TestEnv.texts(list);
        // The requests section shows the count 2 for Bob and Eve, and the friend count is 1 for
        // Dan.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Mia", "好友 1",
                page.getString(R.string.user_profile_title_friend_request), "2", "Eve", "Cat", "1 friends in common")));

        // the card of someone I may know: add sends a request and marks the row
        TestEnv.row(list, "Cat").performClick();
        // Cat's card names Dan as the friend in common.
        TestEnv.waitUntil(() -> TestEnv.sheet(page) != null && TestEnv.texts(TestEnv.sheet(page)).contains("共同好友：Dan"));
        TestEnv.sheet(page).findViewById(R.id.tv_add_friend).performClick();
        TestEnv.waitUntil(() -> server.requested(me, cat) && TestEnv.texts(TestEnv.row(list, "Cat"))
                .contains(page.getString(R.string.user_row_requested)));
        page.onBackPressed();

        TestEnv.row(list, "Bob").findViewById(R.id.tv_action).performClick();
        // Accepting creates the friendship on the server, and the row shows the accepted label.
        TestEnv.waitUntil(() -> server.areFriends(me, bob) && TestEnv.texts(list).contains(page.getString(R.string.user_row_accepted)));
        TestEnv.row(list, "Eve").findViewById(R.id.tv_ignore).performClick();
        // Ignoring removes Eve's request and her row.
        TestEnv.waitUntil(() -> !server.requested(eve, me) && TestEnv.row(list, "Eve") == null);
        List<String> after = TestEnv.texts(list);
        // Bob stays in the list after accepting, but with no request left the section title is
        // gone.
        assertTrue(after.toString(), after.contains("Bob") && !after.contains("Eve")
                && !after.contains(page.getString(R.string.user_profile_title_friend_request)));
    }
}
