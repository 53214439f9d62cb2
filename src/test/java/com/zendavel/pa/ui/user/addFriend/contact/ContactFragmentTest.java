/*
 * Walks the add-friend flow from the user page: profile, then the add-friend hub, then the contact
 * list. It seeds Cal's address book with two numbers that belong to app users and two that do not.
 * It checks the list's sections and rows in order, sends a request to Kim, opens Rex's card and
 * its SMS invite, and ignores Sue. It then uses the hub's invite sheet and reopens the contacts to
 * confirm that the ignore was kept by the server.
 */
package com.zendavel.pa.ui.user.addFriend.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendavel.pa.AppCase;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.ui.user.addFriend.AddFriendFragment;
import com.zendavel.pa.ui.user.profile.ProfileFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

public class ContactFragmentTest extends AppCase {

    /** Who of my contacts is on the app, add them, invite or ignore the others. */
    @Test
    public void contactsShowWhoIsInTheAppAndInviteTheOthers() throws Exception {
        StandInServer server = TestEnv.server();
        int me = TestEnv.login("13800000401", "Cal");
        int kim = server.addUser("13800000402", "Kim");
        int lou = server.addUser("13800000403", "Lou");
        // Lou is already a friend, so his row shows the friend label instead of an add button.
        server.makeFriends(me, lou);
        // Kim's and Lou's numbers are entered with spaces or a country prefix, and both still
        // appear among the app users in the list below.
        server.addContact(me, "Kim", "138 0000 0402");
        server.addContact(me, "Lou", "+86 13800000403");
        server.addContact(me, "Rex", "13900000401");
        server.addContact(me, "Sue", "13900000402");
        // Lou has Rex's number too, which is why Rex's card later shows 1.
        server.addContact(lou, "Rex", "13900000401");
        UserActivity page = TestEnv.openUserPage();
        // Waits for the profile's add-friend button to be present before clicking it.
        TestEnv.waitUntil(() -> TestEnv.screen(page, ProfileFragment.class).findViewById(R.id.tv_add_friend) != null);
        TestEnv.screen(page, ProfileFragment.class).findViewById(R.id.tv_add_friend).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, AddFriendFragment.class) != null);
        View hub = TestEnv.screen(page, AddFriendFragment.class);
        hub.findViewById(R.id.ll_contact).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, ContactFragment.class) != null
                && TestEnv.screen(page, ContactFragment.class).findViewById(R.id.m_recycler_view).isShown());
        RecyclerView list = TestEnv.screen(page, ContactFragment.class).findViewById(R.id.m_recycler_view);

        // The expected list is exact and ordered: the app-user section first, then the off-app
        // section, with each row's name followed by its button texts.
        assertEquals(Arrays.asList(page.getString(R.string.user_add_friend_contact_item_user_title),
                "Kim", "添加", "Lou", "好友", page.getString(R.string.user_add_friend_contact_item_contact_title),
                "Rex", "忽略", "邀请", "Sue", "忽略", "邀请"), TestEnv.texts(list));

        // Kim's action button sends the request; the wait checks both the server and the row's new
        // label.
        TestEnv.row(list, "Kim").findViewById(R.id.tv_action).performClick();
        TestEnv.waitUntil(() -> server.requested(me, kim)
                && TestEnv.texts(TestEnv.row(list, "Kim")).contains(page.getString(R.string.user_row_requested)));

        // the card of a contact off the app: friends who have the number too, invite by SMS
        TestEnv.row(list, "Rex").performClick();
        // The card is ready once it shows 1, the count of friends who have Rex's number.
        TestEnv.waitUntil(() -> TestEnv.sheet(page) != null && TestEnv.texts(TestEnv.sheet(page)).contains("1"));
        TestEnv.sheet(page).findViewById(R.id.tv_invite_friend).performClick();
        Intent sms = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("smsto:13900000401", sms.getDataString());
        // Back closes the card so the list beneath can be tapped again.
        page.onBackPressed();

        TestEnv.row(list, "Sue").findViewById(R.id.tv_ignore).performClick();
        // An ignored contact's row leaves the list.
        TestEnv.waitUntil(() -> TestEnv.row(list, "Sue") == null);

        // back on the hub, the invite sheet; the contacts opened again leave Sue out
        TestEnv.screen(page, ContactFragment.class).findViewById(R.id.ib_left).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, AddFriendFragment.class) != null);
        hub.findViewById(R.id.ll_invite).performClick();
        TestEnv.waitUntil(() -> TestEnv.sheet(page) != null);
        TestEnv.sheet(page).findViewById(R.id.tv_invite_contact).performClick();
        // The hub's invite-contact button starts an ACTION_SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, Shadows.shadowOf(page).getNextStartedActivity().getAction());
        TestEnv.sheet(page).findViewById(R.id.tv_cancel).performClick();
        TestEnv.waitUntil(() -> TestEnv.sheet(page) == null);
        Thread.sleep(800); // the hub's rows drop a second tap within 800 ms
        hub.findViewById(R.id.ll_contact).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, ContactFragment.class) != null
                && TestEnv.screen(page, ContactFragment.class).findViewById(R.id.m_recycler_view).isShown());
        List<String> again = TestEnv.texts(TestEnv.screen(page, ContactFragment.class).findViewById(R.id.m_recycler_view));
        // Sue stays out of the reloaded list while Rex remains, so the ignore was stored on the
        // server and not only hidden on screen.
        assertTrue(again.toString(), again.contains("Rex") && !again.contains("Sue"));
    }
}
