/*
 * Drives NearbyPartyActivity under Robolectric from MainActivity: picking a group in the start
 * popup, joining a public room from the home list after a confirmation dialog, and reading the
 * room's drawer and a tile's card. Each test first logs in a fresh user named Ann and grants the
 * camera, audio and storage permissions. Other users' rooms are made on the server with
 * createParty, and openRoom also puts their owner in the signalling channel. startedRoom takes the
 * intent MainActivity last started, checks that it targets NearbyPartyActivity and sets the room
 * up from it, keeping the controller so leaveRoom can close it.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.home.bottomSheet.NearbyPartyUserInfoFragment;

import io.agora.AgoraAPIOnlySignal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The nearby (public) party room, reached from the home screen of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPartyActivityTest {
    /**
     * Pre-incremented by mobile(), so numbers run 13770000001, 13770000002 and on across the
     * class.
     */
    private static int seq;
    private PaApp app;
    private StandInServer server;
    /**
     * Id of the user logged in for the current test.
     */
    private int me;
    private MainActivity main;
    private ActivityController<NearbyPartyActivity> room;

    @BeforeClass
    public static void startServer() {
        TestEnv.server();
    }

    @Before
    public void logIn() {
        server = TestEnv.server();
        app = (PaApp) RuntimeEnvironment.getApplication();
        // The user is always named Ann, which is why the drawer title below reads "Carl, Ann".
        me = TestEnv.login(mobile(), "Ann");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Leaves the room as the user would, which also drops the home-key receiver it holds. */
    @After
    public void leaveRoom() {
        if (room != null) {
            // Runs pause, stop and destroy in that order.
            room.pause().stop().destroy();
        }
    }

    @Test
    public void groupPopupListsTheServersGroupsAndOpensANewPublicRoomWithTheGroupsName() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ib_start_nearby).performClick();
        RecyclerView groups = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_nearby_party_group_list);
        // The popup must list four groups from the server, in this order.
        TestEnv.waitUntil(() -> groups.getChildCount() == 4);
        assertEquals(Arrays.asList("Nearby", "Games", "Music", "Chat"), TestEnv.texts(groups));

        // Index 1 is "Games", which then becomes the new room's name.
        groups.getChildAt(1).findViewById(R.id.tv_group_name).performClick();

        NearbyPartyActivity party = startedRoom();
        // The channel id stays empty until the room has one.
        TestEnv.waitUntil(() -> !party.mAgoraService.getChannelId().isEmpty());
        assertEquals(Arrays.asList(me), server.members(party.mAgoraService.getChannelId()));
        assertEquals("Games", ((TextView) party.findViewById(R.id.tv_party_name)).getText().toString());
    }

    @Test
    public void publicRoomOnTheHomeListIsJoinedAfterTheDialog() throws Exception {
        int bob = server.addUser(mobile(), "Bob");
        server.makeFriends(me, bob);
        // Bob's public room has Bob in its signalling channel, so it appears on the home list with
        // a join button.
        String bobsRoom = openRoom(bob);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView homeList = (RecyclerView) main.findViewById(R.id.m_recycler_view);
        TestEnv.waitUntil(() -> homeList.findViewById(R.id.tv_join) != null);

        homeList.findViewById(R.id.tv_join).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The tap must start no activity yet: either nothing was started or the intent has no
        // component.
        assertTrue(started == null || started.getComponent() == null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestEnv.texts(dialog.getWindow().getDecorView())
                .contains(main.getString(R.string.main_hosue_list_start_nearby_party_tip)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the tasks the button posted to the main looper so the room's start is queued before
        // startedRoom reads it.
        ShadowLooper.idleMainLooper();

        startedRoom();
        // Bob is listed first, then the user who just joined.
        TestEnv.waitUntil(() -> server.members(bobsRoom).equals(Arrays.asList(bob, me)));
    }

    @Test
    public void drawerListsThePublicRoomsAndTileOpensTheNearbyCard() throws Exception {
        // Carl's public room has Carl in signalling, Dan's is public with no one in it, and Eve's
        // is made with type 1 rather than 2.
        String carlsRoom = openRoom(server.addUser(mobile(), "Carl"));
        server.createParty(2, server.addUser(mobile(), "Dan"));
        server.createParty(1, server.addUser(mobile(), "Eve"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Opens Carl's room directly through the navigator rather than from the home list.
        app.getAppComponent().getNavigator().navigatorToNearbyParty(main, carlsRoom);
        NearbyPartyActivity party = startedRoom();
        RecyclerView drawer = (RecyclerView) party.findViewById(R.id.m_recycler_view);
        TestEnv.waitUntil(() -> partyTitles(drawer).contains("Dan"));
        // Titles are member names joined by a comma, so Carl's room shows the user after Carl;
        // Eve's room must not be listed.
        assertTrue(partyTitles(drawer).contains("Carl, Ann"));
        assertFalse(partyTitles(drawer).contains("Eve"));

        RecyclerView tiles = (RecyclerView) party.findViewById(R.id.m_content);
        TestEnv.waitUntil(() -> tiles.getChildCount() == 2);
        // Tile 0's card must show Carl.
        tiles.getChildAt(0).performClick();
        TestEnv.waitUntil(() -> {
            Fragment card = party.getSupportFragmentManager()
                    .findFragmentByTag(NearbyPartyUserInfoFragment.class.getName());
            return card != null && card.getView() != null && TestEnv.texts(card.getView()).contains("Carl");
        });
    }

    private static String mobile() {
        // For seq 1 this gives "1377" + "0000001", that is 13770000001.
        return "1377" + String.format("%07d", ++seq);
    }

    /** A public room of the user, who is also in its signalling channel, as the user's phone would be. */
    private String openRoom(int userId) {
        // Type 2 is the room type these tests use for public rooms.
        String channelId = server.createParty(2, userId);
        AgoraAPIOnlySignal signal = AgoraAPIOnlySignal.getInstance(app, "");
        signal.login("", String.valueOf(userId), "", 0, "");
        signal.channelJoin(channelId);
        return channelId;
    }

    private NearbyPartyActivity startedRoom() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NearbyPartyActivity.class.getName(), intent.getComponent().getClassName());
        room = Robolectric.buildActivity(NearbyPartyActivity.class, intent).setup();
        return room.get();
    }

    /** Titles of the drawer's party rows: the names of their members. */
    private static List<String> partyTitles(RecyclerView drawer) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView title = (TextView) drawer.getChildAt(i).findViewById(R.id.tv_title);
            // Only rows holding both a title and a join button count as party rows; the title is
            // null-checked because other rows lack it.
            if (title != null && drawer.getChildAt(i).findViewById(R.id.tv_join) != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
