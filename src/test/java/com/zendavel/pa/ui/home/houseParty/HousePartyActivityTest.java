/*
 * Drives HousePartyActivity under Robolectric against the shared server from TestEnv, opening
 * rooms from MainActivity or from an intent, then checking tiles, drawer rows, bottom sheets,
 * dialogs, toasts and server membership. Other members are played by Peer, which logs into its own
 * signalling client and RTC engine under a member's id and records the type field of every channel
 * message it receives. Before each test a second signalling login under the account name "server"
 * is made, and the server's sink sends the server's channel messages through it, so they reach the
 * channel the way a member's would. The home and room controllers are kept in fields so tearDown
 * can wind both down. Most checks poll with TestEnv.waitUntil because the results arrive
 * asynchronously.
 */
package com.zendavel.pa.ui.home.houseParty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.data.bean.Party;
import com.zendavel.pa.event.HousePartyEvent;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.wallet.WalletActivity;

import io.agora.AgoraAPI;
import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The party room from the home screen of a logged-in user, with other members acting through the
 * signalling and RTC stand-ins and the server's room messages relayed to the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class HousePartyActivityTest {
    /**
     * Counter shared by all tests in the class that keeps each new mobile number unique; it is
     * pre-incremented, so the first number built is 13700000001.
     */
    private static int mobiles;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched again in setUp; tearDown clears the sink and feedbackOnQuit that tests set on it.
     */
    private StandInServer server;
    /**
     * Either controller may stay null, and close skips it then.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<HousePartyActivity> room;

    @BeforeClass
    public static void startServer() {
        // Called once before any test so the server is up before the first setUp; the value
        // returned is not kept here.
        TestEnv.server();
    }

    @Before
    public void setUp() {
        server = TestEnv.server();
        // A separate signalling login that only sends the server's relayed room messages.
        AgoraAPIOnlySignal relay = AgoraAPIOnlySignal.getInstance(app, "");
        relay.login("", "server", "", 0, "");
        // Channel messages from the server go into the room's channel through that login, while IM
        // messages are dropped, so tests see only the server effects that travel over signalling.
        server.sink = new StandInServer.Sink() {
            @Override
            public void signal(String channelId, String message) {
                relay.messageChannelSend(channelId, message, null);
            }

            @Override
            public void im(int toUserId, String objectName, String json) {
            }
        };
    }

    @After
    public void tearDown() {
        // Leaving as a user would drops the room's Home-key receiver and the home's event
        // subscriptions, which would outlive this test otherwise.
        close(room);
        close(main);
        // Clears the per-test hooks so the next test starts with no relay and no grade prompt.
        server.sink = null;
        server.feedbackOnQuit = false;
    }

    @Test
    public void createdRoomShowsOwnTileAloneAndOpensTheDrawer() throws Exception {
        int me = logIn("Ann");
        HousePartyActivity party = startPartyFromHome();

        // The rl_meet_anim view shows while the room has one tile and hides once a second member
        // is in, as the next test also checks.
        TestEnv.waitUntil(() -> tiles(party) == 1 && party.findViewById(R.id.rl_meet_anim).isShown());
        // The server must list only this user in the new channel.
        assertEquals(Collections.singletonList(me), server.members(party.mAgoraService.getChannelId()));
        TestEnv.waitUntil(() -> TestEnv.texts(party.findViewById(R.id.m_recycler_view))
                .contains(app.getString(R.string.house_party_drawer_current_house)));
        // The drawer must start on its first page.
        assertTrue(party.mToggleDragView.isCurrentPageOne());
    }

    @Test
    public void memberJoinsShowsVideoOpensCardGoesAwayAndLeaves() throws Exception {
        int me = logIn("Bob");
        int cat = addFriend(me, "Cat");
        HousePartyActivity party = startPartyFromHome();
        Peer peer = new Peer(cat);

        // Entering only the signalling channel is enough for a second tile, but its video
        // placeholder stays until the peer also joins the RTC channel.
        peer.enter(party.mAgoraService.getChannelId());
        TestEnv.waitUntil(() -> tiles(party) == 2 && !party.findViewById(R.id.rl_meet_anim).isShown());
        View tile = tile(party, 0);
        // A friend's tile has no add-friend button.
        assertEquals(View.GONE, tile.findViewById(R.id.tv_add_friend).getVisibility());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.rl_video_place_holder).getVisibility());
        peer.startVideo();
        TestEnv.waitUntil(() -> tile(party, 0).findViewById(R.id.rl_video_place_holder).getVisibility() == View.GONE);

        // Tapping the peer's tile opens the bottom sheet with her name.
        tile(party, 0).performClick();
        BottomSheetLayout sheet = party.findViewById(R.id.m_bottom_sheet);
        TestEnv.waitUntil(() -> sheet.isSheetShowing() && TestEnv.texts(sheet).contains("Cat"));

        // The peer sends a type 7 message carrying her own id, after which her tile shows the
        // placeholder again.
        peer.send(party.mAgoraService.getChannelId(), "{\"type\":7,\"data\":" + cat + "}");
        TestEnv.waitUntil(() -> tile(party, 0).findViewById(R.id.rl_video_place_holder).isShown());
        // Pausing the room sends a type 7 message to the channel, and resuming sends type 8; the
        // peer records both.
        room.pause();
        TestEnv.waitUntil(() -> peer.received.contains(7));
        room.resume();
        TestEnv.waitUntil(() -> peer.received.contains(8));

        // Leaving both channels drops the room back to one tile and the animation.
        peer.leave();
        TestEnv.waitUntil(() -> tiles(party) == 1 && party.findViewById(R.id.rl_meet_anim).isShown());
    }

    @Test
    public void memberArrivingBySignalAndVideoAtOnceGetsOneTile() throws Exception {
        int me = logIn("Ola");
        int pat = addFriend(me, "Pat");
        HousePartyActivity party = startPartyFromHome();
        Peer peer = new Peer(pat);

        // Both joins start back to back, so the signal path and the video path race to list the
        // same member.
        peer.enter(party.mAgoraService.getChannelId());
        peer.startVideo();
        // the signal path ends once Pat's relation is back, after the video has listed her
        TestEnv.waitUntil(() -> ShadowLog.getLogsForTag("PA").stream().anyMatch(log -> log.msg.startsWith("单个, house model")));
        // The adapter count is checked rather than laid-out children: exactly two items means the
        // second path added no duplicate tile.
        assertEquals(2, ((RecyclerView) party.findViewById(R.id.m_content)).getAdapter().getItemCount());
    }

    @Test
    public void ignoredDrawerRowStaysAwayAfterARefresh() throws Exception {
        int me = logIn("Una");
        int vic = addFriend(me, "Vic");
        // Wes is made a friend of Vic only, not of the user, and this test expects his drawer row
        // to carry an ignore control.
        server.makeFriends(vic, server.addUser(String.valueOf(13700000000L + ++mobiles), "Wes"));
        HousePartyActivity party = startPartyFromHome();
        RecyclerView drawer = party.findViewById(R.id.m_recycler_view);
        TestEnv.waitUntil(() -> TestEnv.row(drawer, "Wes") != null);

        TestEnv.row(drawer, "Wes").findViewById(R.id.tv_ignore).performClick();
        // Vic's new room plus the posted HousePartyEvent(10) make the drawer reload, and a shown
        // join button marks the reload as done.
        server.createParty(1, vic);
        RxBus.get().post(new HousePartyEvent(10)); // as the IM asks for a refresh

        TestEnv.waitUntil(() -> findShown(drawer, R.id.tv_join) != null);
        // Wes must still be missing after the reload, so the ignore outlasts a refresh.
        assertNull(TestEnv.row(drawer, "Wes"));
    }

    @Test
    public void joinsAFriendsRoomFromTheHomeList() throws Exception {
        int me = logIn("Dan");
        int eve = addFriend(me, "Eve");
        String channel = server.createParty(1, eve);
        // Eve is put in the signalling channel so the room has a member when the user joins it.
        new Peer(eve).enter(channel);
        grantPermissions();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The join button is searched for under the home screen's fl_container.
        TestEnv.waitUntil(() -> findShown(main.get().findViewById(R.id.fl_container), R.id.tv_join) != null);

        findShown(main.get().findViewById(R.id.fl_container), R.id.tv_join).performClick();
        // Builds the room from the intent that the join tap started.
        HousePartyActivity party = openRoom(shadowOf(main.get()).getNextStartedActivity());

        // Two tiles: Eve's and the user's own.
        TestEnv.waitUntil(() -> tiles(party) == 2);
        assertTrue(server.members(channel).contains(me));
    }

    @Test
    public void drawerOpensAFriendsCardSwitchesToHerRoomAndStartsANewOne() throws Exception {
        int me = logIn("Oli");
        int pia = addFriend(me, "Pia");
        String hers = server.createParty(1, pia);
        new Peer(pia).enter(hers);
        HousePartyActivity party = startPartyFromHome();
        String mine = party.mAgoraService.getChannelId();
        RecyclerView drawer = party.findViewById(R.id.m_recycler_view);
        // Waits for Pia's room to show both a join button and a poke button in the drawer.
        TestEnv.waitUntil(() -> findShown(drawer, R.id.tv_join) != null && findShown(drawer, R.id.tv_poke) != null);

        // Clicking the row that holds the poke button opens Pia's card in the sheet.
        drawer.findContainingItemView(findShown(drawer, R.id.tv_poke)).performClick();
        waitForSheetText(party, "Pia");
        findShown(drawer, R.id.tv_join).performClick();
        // Joining moves the user into Pia's channel, and the server must then list no one in the
        // user's earlier channel.
        TestEnv.waitUntil(() -> tiles(party) == 2 && server.members(hers).contains(me));
        assertTrue(server.members(mine).isEmpty());

        // After the switch the drawer offers to create a room, which gives a fresh channel holding
        // only this user.
        TestEnv.waitUntil(() -> findShown(drawer, R.id.tv_create_house) != null);
        findShown(drawer, R.id.tv_create_house).performClick();
        TestEnv.waitUntil(() -> tiles(party) == 1 && !party.mAgoraService.getChannelId().equals(hers));
        assertEquals(Collections.singletonList(me), server.members(party.mAgoraService.getChannelId()));
        assertFalse(server.members(hers).contains(me));
    }

    @Test
    public void roomThatNobodyIsInIsDeletedAndSaysSo() throws Exception {
        int me = logIn("Fay");
        int gus = addFriend(me, "Gus");
        // The channel exists on the server, but nobody is in its signalling channel when the room
        // opens it.
        String channel = server.createParty(1, gus);
        grantPermissions();

        openRoom(HousePartyActivity.getCallingIntent(app, channel));

        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.main_house_party_error_house)));
        // The server lists no members for the channel afterwards.
        assertTrue(server.members(channel).isEmpty());
    }

    @Test
    public void deniedPermissionsShowTheDialogAndCancelLeaves() throws Exception {
        logIn("Hal");
        // Permissions are not granted in this test, so the activity asks for them when it starts.
        HousePartyActivity party = openRoom(HousePartyActivity.getCallingIntent(app, ""));
        // The request code the activity used, needed to answer its request.
        int requestCode = shadowOf(party).getLastRequestedPermission().requestCode;

        // Robolectric delivers no result on its own, so the denial is handed to the activity
        // directly.
        party.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        TestEnv.waitUntil(party::isFinishing);
    }

    @Test
    public void moreSheetLocksAndTheBannerUnlocks() throws Exception {
        logIn("Ivy");
        HousePartyActivity party = startPartyFromHome();
        String channel = party.mAgoraService.getChannelId();

        // Opens the more sheet.
        party.findViewById(R.id.ib_more).performClick();
        TextView lock = waitForSheetView(party, R.id.tv_lock_house);
        assertEquals(app.getString(R.string.main_house_party_more_lock), lock.getText().toString());
        lock.performClick();
        // Locking shows the ll_deblocking banner and the server marks the party locked; tapping
        // the banner reverses both.
        TestEnv.waitUntil(() -> party.findViewById(R.id.ll_deblocking).isShown());
        assertTrue(partyOnServer(channel).isLock());

        party.findViewById(R.id.ll_deblocking).performClick();
        TestEnv.waitUntil(() -> !party.findViewById(R.id.ll_deblocking).isShown());
        assertFalse(partyOnServer(channel).isLock());
    }

    @Test
    public void moreSheetHidesTheRoomFromFriendsHomeLists() throws Exception {
        int joe = addFriend(logIn("Ian"), "Joe");
        HousePartyActivity party = startPartyFromHome();
        // Joe's home list on the server must hold this room before hiding it and none after.
        TestEnv.waitUntil(() -> server.homeList(joe).getAsJsonArray("party_list").size() == 1);

        party.findViewById(R.id.ib_more).performClick();
        waitForSheetView(party, R.id.tv_hide_house).performClick();
        TestEnv.waitUntil(() -> server.homeList(joe).getAsJsonArray("party_list").size() == 0);
    }

    @Test
    public void giftNeedsEnoughBalanceAndShowsToEveryone() throws Exception {
        int me = logIn("Jan");
        int kim = addFriend(me, "Kim");
        HousePartyActivity party = startPartyFromHome();
        Peer peer = new Peer(kim);
        peer.enter(party.mAgoraService.getChannelId());
        TestEnv.waitUntil(() -> tiles(party) == 2);

        // the server is held, so the first tap finds a slot that the gift list has not filled
        synchronized (server) {
            tile(party, 0).findViewById(R.id.ib_send_gift).performClick();
            waitForSheetView(party, R.id.ll_gift_01).performClick();
        }
        // Once both gift names show, the gift list has loaded into the sheet.
        waitForSheetText(party, "Rose");
        waitForSheetText(party, "Star");
        Thread.sleep(Constants.ONCLICK_INTERVAL_TIME); // past the slot's tap throttle
        // With the list loaded and no balance set yet, the tap is refused with a toast and the
        // sheet closes.
        waitForSheetView(party, R.id.ll_gift_01).performClick();
        TestEnv.waitUntil(() -> ShadowToast.showedToast("Balance too low"));
        assertFalse(((BottomSheetLayout) party.findViewById(R.id.m_bottom_sheet)).isSheetShowing());

        // Ten units of balance; the one gift sent below leaves 9, which the wallet call then
        // confirms.
        server.setBalance(me, 10);
        tile(party, 0).findViewById(R.id.ib_send_gift).performClick();
        waitForSheetText(party, "Rose");
        waitForSheetView(party, R.id.ll_gift_01).performClick();
        // The room title reads sender then receiver, and the peer must get a type 1 message.
        TestEnv.waitUntil(() -> ((TextView) party.findViewById(R.id.tv_title_small)).getText().toString()
                .equals("Jan sent Kim"));
        assertTrue(peer.received.contains(1));
        assertEquals(9.0, TestEnv.dataManager().getWalletBalance().blockingFirst().get("amount").getAsDouble(), 0.001);

        tile(party, 0).findViewById(R.id.ib_send_gift).performClick();
        // With the sheet open, add money starts WalletActivity.
        waitForSheetView(party, R.id.tv_add_money).performClick();
        assertEquals(WalletActivity.class.getName(),
                shadowOf(party).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invitingFriendsWithoutWeChatSaysTheShareFailed() throws Exception {
        logIn("Ivy");
        HousePartyActivity party = startPartyFromHome();
        // TestEnv.click taps the invite view; the share callback's failure toast is the outcome
        // this test expects.
        TestEnv.click(party, R.id.rl_invite_new_friend);
        TestEnv.waitUntil(() -> ShadowToast.showedToast(party.getString(R.string.normal_share_call_back_failed)));
    }

    @Test
    public void strangerIsAskedAndTopicGameWordEmojiReachEveryMember() throws Exception {
        logIn("Lea");
        // Max is not made a friend of the user, so his tile shows the add-friend button.
        int max = server.addUser(String.valueOf(13700000000L + ++mobiles), "Max");
        HousePartyActivity party = startPartyFromHome();
        Peer peer = new Peer(max);
        peer.enter(party.mAgoraService.getChannelId());
        TestEnv.waitUntil(() -> tiles(party) == 2);

        // Tile 0 is Max's; tapping add-friend hides the button and the stored relation to Max
        // becomes 4.
        tile(party, 0).findViewById(R.id.tv_add_friend).performClick();
        TestEnv.waitUntil(() -> !tile(party, 0).findViewById(R.id.tv_add_friend).isShown()
                && TestEnv.dataManager().getUserInfo(max).blockingFirst().getUserRelation() == 4);

        // Opening a topic shows rl_topic and sends the peer a type 2 message.
        party.findViewById(R.id.ib_topic).performClick();
        TestEnv.waitUntil(() -> party.findViewById(R.id.rl_topic).isShown() && peer.received.contains(2));

        // Starting a game from the popup shows it on tile 1, the tile that is not Max's, and sends
        // type 3; closing it hides it and sends type 4.
        party.findViewById(R.id.ib_game).performClick();
        PopupWindow game = shadowOf(app).getLatestPopupWindow();
        game.getContentView().findViewById(R.id.tv_start_game).performClick();
        TestEnv.waitUntil(() -> tile(party, 1).findViewById(R.id.tv_game).isShown() && peer.received.contains(3));
        tile(party, 1).findViewById(R.id.ib_close_game).performClick();
        TestEnv.waitUntil(() -> !tile(party, 1).findViewById(R.id.tv_game).isShown() && peer.received.contains(4));

        // Tapping that tile opens the emoji popup, and the first emoji sends a type 9 message.
        tile(party, 1).performClick();
        PopupWindow emoji = shadowOf(app).getLatestPopupWindow();
        RecyclerView emojis = emoji.getContentView().findViewById(R.id.rv_emoji);
        TestEnv.waitUntil(() -> emojis.getChildCount() > 0);
        emojis.getChildAt(0).findViewById(R.id.ic_emoji).performClick();
        TestEnv.waitUntil(() -> peer.received.contains(9));
    }

    @Test
    public void leavingQuitsTheRoomAndAsksForAGrade() throws Exception {
        int me = logIn("Ned");
        // Makes the server ask for a grade when the user quits the room.
        server.feedbackOnQuit = true;
        HousePartyActivity party = startPartyFromHome();
        String channel = party.mAgoraService.getChannelId();

        // Tapping close must finish the room at once.
        party.findViewById(R.id.ib_close).performClick();
        assertTrue(party.isFinishing());
        // A finishing activity pauses, the one below comes back, then the finishing one goes.
        room.pause();
        main.restart().resume();
        room.stop().destroy();

        TestEnv.waitUntil(() -> server.members(channel).isEmpty());
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog grade = (AlertDialog) ShadowDialog.getLatestDialog();
        // The fourth item (index 3) must reach the server's feedback as grade 4 after the user's
        // id.
        shadowOf(grade.getListView()).performItemClick(3);
        TestEnv.waitUntil(() -> server.feedback().contains(me + ":4:"));
    }

    // ---- helpers ----

    private int logIn(String name) {
        // Logs in a user under the next unique mobile number and returns the id TestEnv gives
        // back.
        return TestEnv.login(String.valueOf(13700000000L + ++mobiles), name);
    }

    private int addFriend(int me, String name) {
        // Creates a user and links them on the server as a friend of the given user, returning the
        // new id.
        int id = server.addUser(String.valueOf(13700000000L + ++mobiles), name);
        server.makeFriends(me, id);
        return id;
    }

    private void grantPermissions() {
        // Granted before an activity starts so it never asks; the denial test does not call this.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Taps "start a party" on the home screen and opens the room it starts, once the room shows its
     * own tile and has its channel (the tile shows before the channel is made).
     */
    private HousePartyActivity startPartyFromHome() throws Exception {
        grantPermissions();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        View start = main.get().findViewById(R.id.rl_start_party);
        TestEnv.waitUntil(start::isShown);
        // The count of join-success log lines before the tap, so only a join after the tap
        // satisfies the wait below.
        long joins = joins();
        start.performClick();
        HousePartyActivity party = openRoom(shadowOf(main.get()).getNextStartedActivity());
        // the signal channel is joined before the RTC one, so a peer entering after this is new
        TestEnv.waitUntil(() -> tiles(party) == 1 && party.mAgoraService.getChannelId().length() > 0 && joins() > joins);
        return party;
    }

    private static long joins() {
        // Counts PA log lines for successful channel joins.
        return ShadowLog.getLogsForTag("PA").stream().filter(log -> log.msg.startsWith("---------onJoinChannelSuccess")).count();
    }

    private HousePartyActivity openRoom(Intent intent) {
        // The home screen is paused and stopped, as it would be once another activity covers it.
        if (main != null) {
            main.pause().stop();
        }
        // Kept in room so tearDown can close it.
        room = Robolectric.buildActivity(HousePartyActivity.class, intent).setup();
        return room.get();
    }

    /**
     * Walks an activity down from its current state: pause only if resumed, stop only if started,
     * destroy unless already destroyed. For example, the room destroyed in the leaving test is
     * skipped, while its resumed home screen gets all three steps.
     */
    private static void close(ActivityController<?> controller) {
        if (controller == null) {
            return;
        }
        Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            controller.stop();
        }
        if (state != Lifecycle.State.DESTROYED) {
            controller.destroy();
        }
    }

    private static int tiles(HousePartyActivity party) {
        // Counts laid-out child views rather than adapter items, so it reflects tiles on screen.
        return ((RecyclerView) party.findViewById(R.id.m_content)).getChildCount();
    }

    private static View tile(HousePartyActivity party, int position) {
        // Needs a holder bound at that position, or this throws; callers wait for the tile count
        // first.
        return ((RecyclerView) party.findViewById(R.id.m_content)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends View> T waitForSheetView(HousePartyActivity party, int id) throws Exception {
        BottomSheetLayout sheet = party.findViewById(R.id.m_bottom_sheet);
        // Waits until the sheet is open and holds a shown view with the id, then looks it up again
        // to return it, cast to the type the caller wants.
        TestEnv.waitUntil(() -> sheet.isSheetShowing() && findShown(sheet, id) != null);
        return (T) findShown(sheet, id);
    }

    private static void waitForSheetText(HousePartyActivity party, String text) throws Exception {
        BottomSheetLayout sheet = party.findViewById(R.id.m_bottom_sheet);
        TestEnv.waitUntil(() -> sheet.isSheetShowing() && TestEnv.texts(sheet).contains(text));
    }

    /** The last shown view with this id under root (a sheet is added after the room's views). */
    private static View findShown(View root, int id) {
        // Depth-first search in which later matches overwrite earlier ones, so the result is the
        // last shown match in child order, or null when none is shown.
        View found = null;
        if (root.getId() == id && root.isShown()) {
            found = root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = findShown(group.getChildAt(i), id);
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }

    private Party partyOnServer(String channel) {
        // Reads the live list through the app's data manager and fails the test if it no longer
        // lists the channel.
        for (Party party : TestEnv.dataManager().refreshLiveList().blockingFirst().getPartyList()) {
            if (party.getChannelId().equals(channel)) {
                return party;
            }
        }
        throw new AssertionError("no party " + channel);
    }

    /** Another member of the room, acting through the signalling and RTC stand-ins. */
    private class Peer extends AgoraAPI.CallBack {
        /**
         * The type field of each channel message received, in arrival order.
         */
        final List<Integer> received = new ArrayList<>();
        private final int id;
        /**
         * Its own signalling instance, logged in below with the member id as the account name.
         */
        private final AgoraAPIOnlySignal signal = AgoraAPIOnlySignal.getInstance(app, "");
        /**
         * An RTC engine with an empty handler that only joins and leaves.
         */
        private final RtcEngine rtc = RtcEngine.create(app, "", new IRtcEngineEventHandler() {
        });
        private String channel;

        Peer(int id) {
            this.id = id;
            // Callbacks are set before login, so messages on the channel reach
            // onMessageChannelReceive.
            signal.callbackSet(this);
            signal.login("", String.valueOf(id), "", 0, "");
            rtc.enableVideo();
        }

        void enter(String channelId) {
            // Remembered for startVideo and leave.
            channel = channelId;
            signal.channelJoin(channelId);
        }

        void startVideo() {
            // Joins the RTC channel with the member id as its uid.
            rtc.joinChannel("", channel, "", id);
        }

        void send(String channelId, String json) {
            // Sent Base64 with NO_WRAP, the encoding that the receive side below decodes.
            signal.messageChannelSend(channelId, Base64.encodeToString(json.getBytes(), Base64.NO_WRAP), null);
        }

        void leave() {
            // Leaves both the signalling and RTC channels.
            signal.channelLeave(channel);
            rtc.leaveChannel();
        }

        @Override
        public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
            try {
                // Decodes Base64, parses the JSON and keeps only its type; a message without an
                // integer type fails the test.
                received.add(new JSONObject(new String(Base64.decode(msg, Base64.DEFAULT))).getInt("type"));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }
    }
}
