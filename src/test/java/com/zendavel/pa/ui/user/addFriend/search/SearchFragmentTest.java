/*
 * Walks from an empty friends list to the add-friend search and checks both ways of searching.
 * Twelve users named Quinn 1 to Quinn 12 are added. A query of "pa" plus an id finds one user,
 * whose card sends a friend request. A nickname query pages its results as the list is scrolled,
 * and the server is asked whether each request was recorded.
 */
package com.zendavel.pa.ui.user.addFriend.search;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.zendavel.pa.AppCase;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.user.Friends.FriendsFragment;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.ui.user.addFriend.AddFriendFragment;
import com.zendavel.pa.ui.user.profile.ProfileFragment;

import org.junit.Test;

public class SearchFragmentTest extends AppCase {

    /** The empty state; search by PA id and by nickname, page on, send requests. */
    @Test
    public void searchFindsUsersByPaIdAndNicknamePagesAndSendsRequests() throws Exception {
        StandInServer server = TestEnv.server();
        int me = TestEnv.login("13800000301", "Sid");
        int first = 0;
        for (int i = 1; i <= 12; i++) {
            // i runs from 1 to 12, giving the numbers 13800000311 to 13800000322.
            int id = server.addUser("138000003" + (10 + i), "Quinn " + i);
            first = first == 0 ? id : first;
        }
        // Quinn 12 is taken as first + 11, with the ids following each other in the order added.
        // The copies are final so the lambdas can capture them.
        int quinn1 = first, quinn12 = first + 11;
        UserActivity page = TestEnv.openUserPage();
        // With no friends the count reads 0, and the friends page shows its empty-state add
        // button.
        TestEnv.waitUntil(() -> TestEnv.texts(page.getWindow().getDecorView()).contains("好友 0"));
        TestEnv.screen(page, ProfileFragment.class).findViewById(R.id.tv_friends).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, FriendsFragment.class) != null
                && TestEnv.screen(page, FriendsFragment.class).findViewById(R.id.tv_empty_add).isShown());
        TestEnv.screen(page, FriendsFragment.class).findViewById(R.id.tv_empty_add).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, AddFriendFragment.class) != null);
        TestEnv.screen(page, AddFriendFragment.class).findViewById(R.id.ll_search).performClick();
        TestEnv.waitUntil(() -> TestEnv.screen(page, SearchFragment.class) != null);
        View screen = TestEnv.screen(page, SearchFragment.class);
        SearchView search = screen.findViewById(R.id.search_friends);
        RecyclerView list = screen.findViewById(R.id.m_recycler_view);

        // by PA id; the card sends the request and the row follows
        search.setQuery("pa" + quinn12, false);
        TestEnv.waitUntil(() -> TestEnv.row(list, "Quinn 12") != null);
        // The PA-id query must match exactly one Quinn.
        assertEquals(1, TestEnv.texts(list).stream().filter(t -> t.startsWith("Quinn")).count());
        TestEnv.row(list, "Quinn 12").performClick();
        TestEnv.waitUntil(() -> TestEnv.sheet(page) != null && TestEnv.texts(TestEnv.sheet(page)).contains("Quinn 12"));
        TestEnv.sheet(page).findViewById(R.id.tv_add_friend).performClick();
        // Sending from the card is checked in two places: the server records the request, and the
        // row's text changes to the requested label.
        TestEnv.waitUntil(() -> server.requested(me, quinn12) && TestEnv.texts(TestEnv.row(list, "Quinn 12"))
                .contains(page.getString(R.string.user_row_requested)));
        page.onBackPressed();

        // by nickname: ten a page, the next page when the list is scrolled to its end
        search.setQuery("quinn", false);
        // On the first page, ten rows plus one more adapter item give 11.
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 10000);
        // Scrolling far past the list's height reaches its end and loads the last two users, so
        // the count becomes 13.
        TestEnv.waitUntil(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(0);
        TestEnv.waitUntil(() -> TestEnv.row(list, "Quinn 1") != null);
        // The row's own action button sends the request without opening the card.
        TestEnv.row(list, "Quinn 1").findViewById(R.id.tv_action).performClick();
        TestEnv.waitUntil(() -> server.requested(me, quinn1));
    }
}
