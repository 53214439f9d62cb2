/*
 * Drives MainActivity under Robolectric against an HTTP server running in the test process. Each
 * test seeds users, friendships, parties or contacts on the server and starts the home screen
 * through home(). It then clicks rows, cards, menus and sheets, and polls with TestEnv.waitUntil
 * until the server's view of the relation and the texts on screen agree. The @Before hook logs Ann
 * in and installs a sink that turns the server's IM pushes for her into message contents delivered
 * on the main looper, so server-side changes reach the activity the way IM messages do. The nested
 * Contacts provider serves the static rows as the device address book; a test that needs it
 * registers it and grants READ_CONTACTS before starting the activity.
 */
package com.zendavel.pa.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zendavel.pa.AppCase;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.WBShareActivity;
import com.zendavel.pa.core.rongYun.InnerMessage;
import com.zendavel.pa.core.rongYun.InstMessage;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.event.MainEvent;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.common.ShareHelper;
import com.zendavel.pa.ui.home.houseParty.HousePartyActivity;
import com.zendavel.pa.utils.EncodeUtils;
import com.zendavel.pa.utils.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The home screen as a logged-in user reaches it: MainActivity with the home list, its rows, the
 * user and contact cards and the invite sheet, the IM messages and the push, against the stand-in
 * server.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class MainActivityTest extends AppCase {

    /**
     * Static, so the counter keeps growing across every test in the class and each mobile() call
     * gives a number not handed out before.
     */
    private static int seq;

    /**
     * The server instance comes from TestEnv; users, relations and hit counters are read from it
     * directly in the assertions.
     */
    private final StandInServer server = TestEnv.server();
    /**
     * Server ids for Ann, Bob and Cat, assigned fresh in logIn before each test.
     */
    private int me, bob, cat;

    /** Bob and Cat on the server, and Ann logged in on the device. */
    @Before
    public void logIn() {
        // Bob and Cat are created before the login, so they already exist when Ann's session
        // starts.
        bob = server.addUser(mobile(), "Bob");
        cat = server.addUser(mobile(), "Cat");
        me = TestEnv.login(mobile(), "Ann");
        // Replaced before every test and cleared in stopMessages; signal is ignored, and only im
        // is forwarded to the device.
        server.sink = new StandInServer.Sink() {
            @Override
            public void signal(String channelId, String message) {
            }

            // the IM server hands the logged-in user's messages to the device's IM client
            @Override
            public void im(int toUserId, String objectName, String json) {
                byte[] data = json.getBytes(StandardCharsets.UTF_8);
                // An object name equal to "IDA:InnerMsg" builds an InnerMessage, and any other
                // name builds an InstMessage from the same UTF-8 bytes.
                MessageContent content = "IDA:InnerMsg".equals(objectName) ? new InnerMessage(data) : new InstMessage(data);
                // Messages for other users are dropped, since only Ann is logged in on the device.
                if (toUserId == me) {
                    // Posted to the main looper so the delivery runs on the UI thread rather than
                    // on the thread that called im().
                    new Handler(Looper.getMainLooper()).post(() -> deliver(content));
                }
            }
        };
    }

    @After
    public void stopMessages() {
        // Without this, server events from a later test would still be delivered with this test's
        // user id.
        server.sink = null;
    }

    /** A contact not on the app, uploaded as the home screen would; returns its number. */
    private static String addContact(String name) {
        // Draws the next number from the shared counter, so two contacts added in one test never
        // share a number.
        String mobile = mobile();
        // The name is pasted into the JSON unescaped, so it must not contain quotes or
        // backslashes. blockingFirst waits until the upload has finished before the caller starts
        // the home screen.
        TestEnv.dataManager().addContact("[{\"name\":\"" + name + "\",\"phones\":[\"" + mobile + "\"]}]")
                .blockingFirst();
        return mobile;
    }

    private static String mobile() {
        // The first call raises seq from 0 to 1 and gives "13700050001". %04d pads to four digits,
        // so past 9999 the number grows a digit longer.
        return "1370005" + String.format("%04d", ++seq);
    }

    @Test
    public void listShowsWhatTheServerHoldsAndUploadsTheDeviceContacts() throws Exception {
        // Bob is Ann's friend, and Cat is a friend only of Bob, which makes Cat a friend of a
        // friend with one friend in common.
        server.makeFriends(me, bob);
        server.makeFriends(bob, cat);
        server.createParty(1, bob);
        // Both rows carry the name Dan, but the numbers differ and one of them has spaces. The
        // test then expects two entries in the server's contact_list.
        Contacts.rows = new String[][]{{"Dan", "139 0005 5501"}, {"Dan", "13900055502"}};
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Without this grant the activity cannot read the provider registered on the line above.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The counters are read before the activity starts, so the assertions below compare
        // against earlier traffic instead of absolute values.
        int adds = server.hits("POST user/contact/add/"), updates = server.hits("POST user/contact/update/");

        MainActivity activity = home();

        // Waits for the address-book name, because the uploaded contacts are what the list shows
        // last.
        TestEnv.waitUntil(() -> texts(activity).contains("Dan"));
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.main_house_menu_title_friends)));
        assertTrue(texts.contains("In a party"));
        assertTrue(texts.contains("Cat"));
        // One common friend, Bob, as set up above.
        assertTrue(texts.contains("1 friends in common"));
        assertTrue(texts.contains(activity.getString(R.string.main_house_menu_title_contact_out_app)));
        assertEquals(2, server.homeList(me).getAsJsonArray("contact_list").size());
        // Exactly one add call for the first upload, even though the book holds two rows.
        assertEquals(adds + 1, server.hits("POST user/contact/add/"));

        // the next start, as the welcome screen keeps the user, sends the book only when it changed
        SPUtil.getInstance().setUserInfo(TestEnv.dataManager().checkLogin().blockingFirst().getData());
        // This restart has the same book as before, so it must send neither an add nor an update.
        restart();
        Contacts.rows = new String[][]{{"Eve", "13900055503"}};
        // Only the second restart sees the changed book. The counts below show that it sent one
        // update and no further add.
        MainActivity changed = restart();
        TestEnv.waitUntil(() -> texts(changed).contains("Eve"));
        assertEquals(adds + 1, server.hits("POST user/contact/add/"));
        assertEquals(updates + 1, server.hits("POST user/contact/update/"));
    }

    @Test
    public void rowsActOnTheServer() throws Exception {
        // Eve and Gus exist only so that each row kind has its own user: a request to accept and a
        // suggestion to ignore.
        int eve = server.addUser(mobile(), "Eve");
        int gus = server.addUser(mobile(), "Gus");
        // Bob is friends with all four, which gives Cat, Eve and Gus a friend in common with Ann.
        for (int id : new int[]{me, cat, eve, gus}) {
            server.makeFriends(bob, id);
        }
        addContact("Dan");
        // Eve's pending request is what gives her row the accept button.
        server.askFriend(eve, me);
        MainActivity activity = home();

        row(activity, "Bob").findViewById(R.id.tv_poke).performClick();
        // The poke is checked from two sides: the is_hint flag in Bob's view of Ann, and the toast
        // the app shows.
        TestEnv.waitUntil(() -> server.view(bob, me).get("is_hint").getAsBoolean()
                && activity.getString(R.string.main_house_menu_send_poke_toast).equals(ShadowToast.getTextOfLatestToast()));

        row(activity, "Cat").findViewById(R.id.tv_add_friend).performClick();
        // The relation value only has to reach 4; the row's label is checked separately, because
        // the list refreshes later.
        TestEnv.waitUntil(() -> server.view(me, cat).get("user_relation").getAsInt() == 4);
        TestEnv.waitUntil(() -> TestEnv.texts(row(activity, "Cat"))
                .contains(activity.getString(R.string.home_list_user_added)));

        // accepted, Eve leaves the people you may know and comes back among the friends;
        // the refresh keeps Cat's request sent
        row(activity, "Eve").findViewById(R.id.tv_accept).performClick();
        // The three conditions are polled together, since the server update and the list refresh
        // land at different times.
        TestEnv.waitUntil(() -> server.view(me, eve).get("user_relation").getAsInt() == 6
                && rowShowing(activity, "Eve", R.id.tv_accept) == null
                && rowShowing(activity, "Eve", R.id.tv_poke) != null);
        assertTrue(TestEnv.texts(row(activity, "Cat")).contains(activity.getString(R.string.home_list_user_added)));

        // One suggested user and one address-book contact are ignored; afterwards the server holds
        // no contacts and one entry in user_list.
        row(activity, "Gus").findViewById(R.id.tv_ignore).performClick();
        row(activity, "Dan").findViewById(R.id.tv_ignore).performClick();
        TestEnv.waitUntil(() -> server.homeList(me).getAsJsonArray("contact_list").size() == 0
                && server.homeList(me).getAsJsonArray("user_list").size() == 1
                && !texts(activity).contains("Gus") && !texts(activity).contains("Dan"));
    }

    @Test
    public void cardsOpenFromTheirRowsAndAct() throws Exception {
        server.makeFriends(me, bob);
        server.makeFriends(bob, cat);
        // The number is kept so the SMS intent at the end can be checked against it.
        String danMobile = addContact("Dan");
        MainActivity activity = home();

        // Opening Cat's row gives a card for someone who is not yet a friend. The wait below needs
        // the common-friend text, which arrives after the card loads.
        View card = openSheet(activity, row(activity, "Cat"));
        TestEnv.waitUntil(() -> TestEnv.texts(card).contains("共同好友：Bob"));
        card.findViewById(R.id.tv_add_friend).performClick();
        TestEnv.waitUntil(() -> server.view(me, cat).get("user_relation").getAsInt() == 4
                && TestEnv.texts(row(activity, "Cat")).contains(activity.getString(R.string.home_list_user_added)));
        // The card's own button text changes as well, not just the row's, once the request is
        // sent.
        assertTrue(TestEnv.texts(card).contains("已申请"));

        View friendCard = openSheet(activity, row(activity, "Bob"));
        // The card's buttons are used only once the more button is visible.
        TestEnv.waitUntil(() -> friendCard.findViewById(R.id.ib_more).isShown());
        friendCard.findViewById(R.id.tv_invite).performClick();
        TestEnv.waitUntil(() -> server.view(bob, me).get("is_hint").getAsBoolean());
        int infos = server.hits("GET user/basic_info/");
        friendCard.findViewById(R.id.tv_chat).performClick(); // the chat screen asks for Bob's name
        TestEnv.waitUntil(() -> server.hits("GET user/basic_info/") == infos + 1);
        friendCard.findViewById(R.id.ib_more).performClick();
        // The menu from the more button is a PopupWindow, reached through the application shadow
        // rather than the card view.
        View menu = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.switch_visible).performClick();
        menu.findViewById(R.id.switch_online_notice).performClick();
        // Each switch sets its own flag in Ann's view of Bob. Turning on online notice also puts a
        // text naming Bob on the home screen.
        TestEnv.waitUntil(() -> server.view(me, bob).get("is_invisible").getAsBoolean()
                && server.view(me, bob).get("is_push").getAsBoolean()
                && texts(activity).contains(activity.getString(R.string.normal_open_online_push, "Bob")));
        // The report count is snapshotted so the wait below checks for exactly one new report.
        int reports = server.hits("POST user/report/");
        menu.findViewById(R.id.tv_report).performClick();
        TestEnv.waitUntil(() -> server.hits("POST user/report/") == reports + 1);
        // Unfriending asks for confirmation first; only the dialog's positive button sends it,
        // after which the relation reads 1.
        menu.findViewById(R.id.tv_unfriend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil(() -> server.view(me, bob).get("user_relation").getAsInt() == 1);

        View contactCard = openSheet(activity, row(activity, "Dan"));
        TestEnv.waitUntil(() -> TestEnv.texts(contactCard).contains("Dan"));
        contactCard.findViewById(R.id.tv_invite_friend).performClick();
        // The invite button on a contact card starts an SMS intent addressed to the contact's
        // number.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:" + danMobile, sms.getDataString());
    }

    /**
     * Idles the main looper so queued starts are recorded, then skips intents with no component.
     * The test fails with a NullPointerException if the queue runs out before a component intent
     * appears. It checks the started class and the "param_channel_id" extra, and returns the
     * intent.
     */
    private static Intent assertStarted(MainActivity activity, Class<?> room, String channelId) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent.getComponent() == null) { // the contacts permission request
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(room.getName(), intent.getComponent().getClassName());
        assertEquals(channelId, intent.getStringExtra("param_channel_id"));
        return intent;
    }

    @Test
    public void inviteSheetAndShareButtonsAct() throws Exception {
        MainActivity activity = home();
        // The failed-share toast text is read once and reused for both waits below.
        String failed = activity.getString(R.string.normal_share_call_back_failed);

        activity.findViewById(R.id.rl_invite_new_friend).performClick();
        // Tapping the invite row on the home screen ends, in this environment, with the
        // failed-share toast.
        TestEnv.waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        // the profile's invite row posts this event to open the sheet
        openSheet(activity, () -> RxBus.get().post(new MainEvent(1))).findViewById(R.id.ib_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the normal share page URL on the clipboard.
        assertEquals(ShareHelper.getNormalSharePageUrl(), clipboard.getText().toString());
        openSheet(activity, () -> RxBus.get().post(new MainEvent(1))).findViewById(R.id.ib_sms).performClick();
        // The SMS button opens an SMS draft with no recipient.
        assertEquals("smsto:", shadowOf(activity).getNextStartedActivity().getDataString());
        // Resetting the toast means the next wait can only pass on a toast raised by the WeChat
        // tap, not by the earlier one.
        ShadowToast.reset();
        openSheet(activity, () -> RxBus.get().post(new MainEvent(1))).findViewById(R.id.ib_wechat).performClick();
        TestEnv.waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weiboShareShowsTheWeiboAppsAnswer() throws Exception {
        MainActivity activity = home();

        ActivityController<WBShareActivity> share = shareToWeibo(activity);
        // The handler restarts the share activity with a failed result; newIntent hands that
        // answer back to it.
        share.newIntent(nextStarted(share.get())); // no Weibo app: the failure comes back at once
        assertEquals(activity.getString(R.string.normal_share_call_back_failed), ShadowToast.getTextOfLatestToast());

        // Once the Weibo package is present, the handler sends the page to it instead of failing.
        TestEnv.installWeibo();
        share = shareToWeibo(activity);
        Intent request = nextStarted(share.get());
        assertEquals("com.sina.weibo", request.getComponent().getPackageName());
        assertEquals(ShareHelper.getNormalSharePageUrl(), request.getStringExtra("url"));
        // Plays the Weibo app's answer: an intent to the "answer_to" component carrying
        // share_result 0, which the handler reads as shared.
        share.newIntent(new Intent().setComponent(request.getParcelableExtra("answer_to")).putExtra("share_result", 0));
        assertEquals(activity.getString(R.string.normal_share_call_back_success), ShadowToast.getTextOfLatestToast());
        // A successful share closes the share activity.
        assertTrue(share.get().isFinishing());
    }

    /** Taps Weibo on the home invite sheet and opens the share page that it starts. */
    private static ActivityController<WBShareActivity> shareToWeibo(MainActivity activity) throws Exception {
        openSheet(activity, () -> RxBus.get().post(new MainEvent(1))).findViewById(R.id.ib_weibo).performClick();
        // The share page is built from the intent the home activity started, so it receives the
        // same extras as on a device.
        return Robolectric.buildActivity(WBShareActivity.class, nextStarted(activity)).setup();
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        // The start can happen after the click returns, so this polls with peek, which leaves the
        // intent queued, and only then takes it.
        TestEnv.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void imConnectsWithTheIssuedTokenAndInnerMessagesAct() throws Exception {
        server.makeFriends(me, bob);
        MainActivity activity = home();
        // Fetches the token from the server again; the test relies on this returning the same
        // token the app stored at login.
        String token = TestEnv.dataManager().getRongToken().blockingFirst().get("token").getAsString();
        // The app stores only the SHA-1 of the token, so the check compares hashes.
        TestEnv.waitUntil(() -> EncodeUtils.SHA1(token).equals(SPUtil.getInstance().getRongTokenSHA1()));

        // the server tells Bob's friends when he opens a party; the home list refreshes
        server.createParty(1, bob);
        // The new party shows up as a row reading "0 min" once the list refreshes.
        TestEnv.waitUntil(() -> texts(activity).contains("0 min"));

        long now = System.currentTimeMillis();
        // An inner message whose sign does not match the stored token's hash leaves the activity
        // running.
        deliver(new InnerMessage(inner(4444, now, "other").getBytes()));
        assertFalse(activity.isFinishing());
        // The same message signed with the token's SHA-1 makes the activity finish.
        deliver(new InnerMessage(inner(4444, now, EncodeUtils.SHA1(token)).getBytes()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void friendRequestShowsTheNoticeBarThatOpensTheCard() throws Exception {
        MainActivity activity = home();

        // Cat's request goes straight to the server under Cat's session, so the app learns of it
        // only through the server's IM push.
        asUser(cat, "user/friend/invite/", "invited_id=" + me);

        TestEnv.waitUntil(() -> texts(activity).contains("Cat wants to be your friend"));
        // The bar's title view is found first; its parent is the bar itself, which is what gets
        // tapped.
        View notice = activity.findViewById(R.id.tv_title);
        View card = openSheet(activity, (View) notice.getParent());
        TestEnv.waitUntil(() -> TestEnv.texts(card).contains("Cat"));
    }

    @Test
    public void tappedPushJoinsItsRoomAndClosingTheHomeTellsTheServer() throws Exception {
        // createParty returns the channel id that the push and the started room are checked
        // against.
        String house = server.createParty(1, bob);
        MainActivity activity = home();
        // Login registers the user id as the push alias, and the test reads this from the log
        // under the "JPushInterface" tag.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> log.msg.equals("setAlias: " + me)));

        // The extras carry the channel id and type as JSON, in the form a tapped notification
        // delivers them.
        Intent tap = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"channel_id\":\"" + house + "\",\"channel_type\":1}");
        RuntimeEnvironment.getApplication().sendBroadcast(tap);
        ShadowLooper.idleMainLooper();
        // The tap starts MainActivity, not the room; the room is opened only when that intent
        // reaches a home screen.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        int kills = server.hits("POST user/kill_app/");
        // Finishing and closing all activities makes the app tell the server it was closed,
        // counted as one kill_app hit.
        activity.finish();
        TestEnv.closeActivities();
        TestEnv.waitUntil(() -> server.hits("POST user/kill_app/") == kills + 1);

        // A home screen started from the push intent goes on to open the party room for that
        // channel.
        MainActivity pushed = TestEnv.start(MainActivity.class, main);
        assertStarted(pushed, HousePartyActivity.class, house);
    }

    /** Calls the server as that user's app would. */
    private void asUser(int userId, String route, String form) throws Exception {
        // Uses a plain HTTP connection rather than the app's client, because the session cookie
        // has to belong to another user.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + route).openConnection();
        http.setRequestMethod("POST");
        // server.login issues a session for that user id, sent as the server's cookie.
        http.setRequestProperty("Cookie", StandInServer.COOKIE + "=" + server.login(userId));
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for it, so the server has acted before the
        // caller goes on.
        assertEquals(200, http.getResponseCode());
    }

    private static String inner(int type, long time, String sign) {
        // Builds the body of an inner message with an empty message text; only the type, the time
        // and the sign vary.
        return "{\"type\":" + type + ",\"time\":" + time + ",\"data\":{\"message\":\"\",\"sign\":\"" + sign + "\"}}";
    }

    private static void deliver(MessageContent content) {
        // Wraps the content in a private-conversation message with target "0" and hands it to the
        // IM kit as if it had been received.
        RongIM.deliverMessage(Message.obtain("0", Conversation.ConversationType.PRIVATE, content));
    }

    private MainActivity restart() throws Exception {
        // Closing every activity first means home() gets a newly created instance that reloads the
        // list.
        TestEnv.closeActivities();
        return home();
    }

    private static MainActivity home() throws Exception {
        // Started with no intent, as a launcher start.
        MainActivity activity = TestEnv.start(MainActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.m_recycler_view);
        // the list is loaded and the IM connected
        TestEnv.waitUntil(() -> list.getChildCount() > 0 && !SPUtil.getInstance().getRongTokenSHA1().isEmpty());
        // Clearing here leaves later getNextStartedActivity calls with only the intents a test
        // causes itself.
        shadowOf(activity).clearNextStartedActivities(); // the contacts permission request
        return activity;
    }

    static View row(MainActivity activity, String text) {
        // NO_ID accepts any row that shows the text, with no button required.
        View row = rowShowing(activity, text, View.NO_ID);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    /** The first row that shows the text and the view of that id (any view for NO_ID), or null. */
    static View rowShowing(MainActivity activity, String text, int viewId) {
        RecyclerView list = activity.findViewById(R.id.m_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View view = viewId == View.NO_ID ? row : row.findViewById(viewId);
            // Only children currently laid out in the RecyclerView are searched, so a row scrolled
            // off screen is not found. The row must contain the text, and the requested view must
            // be shown, not just present in the layout.
            if (TestEnv.texts(row).contains(text) && view != null && view.isShown()) {
                return row;
            }
        }
        return null;
    }

    /** Clicks the view and returns the sheet that it opens over the home screen. */
    static View openSheet(MainActivity activity, View view) throws Exception {
        return openSheet(activity, view::performClick);
    }

    static View openSheet(MainActivity activity, Runnable action) throws Exception {
        BottomSheetLayout layout = activity.findViewById(R.id.m_bottom_sheet);
        // The newest child is recorded before the action, so a sheet opened earlier is not
        // mistaken for the one this action opens.
        View before = layout.getChildAt(layout.getChildCount() - 1);
        action.run();
        // The wait depends on the sheet adding a new child view. If the action reuses the view
        // already on top, the wait never passes.
        TestEnv.waitUntil(() -> layout.isSheetShowing() && layout.getChildAt(layout.getChildCount() - 1) != before);
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    /**
     * Collects every text in the window, so sheets and the notice bar count as well as the list.
     */
    static List<String> texts(MainActivity activity) {
        return TestEnv.texts(activity.getWindow().getDecorView());
    }

    /** The device's address book: a name and a number per row. */
    public static class Contacts extends ContentProvider {
        /**
         * Static so a test can set the rows before the provider is registered and again before a
         * restart; the default of none gives an empty cursor.
         */
        static String[][] rows = new String[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's projection becomes the cursor's columns, and the selection and sort
            // order are ignored. Each row must have exactly as many values as the projection has
            // columns, or addRow throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: type lookups and every write return null or 0 without
            // changing rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
