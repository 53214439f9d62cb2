/*
 * Robolectric tests that drive the wallet screen end to end: top-up, withdrawal and the records
 * list. Each test signs a fresh user in through TestEnv, sets that user's balance on the shared
 * StandInServer, and opens the wallet from the profile page. It then taps through one flow and
 * checks the toast, the server's balance and the shown balance. WeChat's side is played by hand:
 * pay() delivers a PayResp to WXPayEntryActivity, and TestEnv.answerWeChatSignIn supplies a
 * sign-in code. openWallet sets userId, which later assertions read, so each test calls openWallet
 * first.
 */
package com.zendavel.pa.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendavel.pa.R;
import com.zendavel.pa.TestEnv;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.server.StandInServer;
import com.zendavel.pa.ui.wallet.record.WalletRecordModel;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.wxapi.WXPayEntryActivity;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    /**
     * Id of the user signed in by openWallet; the balance assertions use it to ask the server.
     */
    private int userId;

    /**
     * The server is started once for the class, before any activity is built, so every test talks
     * to the same server; distinct mobile numbers keep their users apart.
     */
    @BeforeClass
    public static void startServer() {
        TestEnv.server();
    }

    /** Signs a new user with this balance in, opens the profile and taps its wallet link. */
    private Activity openWallet(String mobile, double balance) throws Exception {
        userId = TestEnv.login(mobile, "Payer");
        TestEnv.server().setBalance(userId, balance);
        Intent profile = UserActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 0);
        Activity user = Robolectric.buildActivity(UserActivity.class, profile).setup().get();
        TestEnv.waitUntil(() -> user.findViewById(R.id.tv_wallet) != null);
        user.findViewById(R.id.tv_wallet).performClick();
        Activity wallet = TestEnv.next(WalletActivity.class);
        assertTrue(wallet instanceof WalletActivity);
        // Concatenating a double gives "¥5.0" for 5, the same form as the later "¥35.0" and
        // "¥70.0" checks.
        showsBalance(wallet, "¥" + balance);
        return wallet;
    }

    private static void showsBalance(Activity wallet, String text) throws Exception {
        TestEnv.waitUntil(() -> TestEnv.texts(wallet.findViewById(R.id.fl_container)).contains(text));
    }

    private static void waitForToast(String text) throws Exception {
        // Calling equals on the expected text means a null latest toast gives false and the wait
        // goes on, instead of throwing.
        TestEnv.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void topUpCreditsOnlyWhatWeChatPaid() throws Exception {
        StandInServer server = TestEnv.server();
        Activity wallet = openWallet("13800003001", 5);
        wallet.findViewById(R.id.tv_wallet_add_money).performClick();
        TestEnv.waitUntil(() -> wallet.findViewById(R.id.tv_pay) != null);
        // The balance goes from 5 to 35 after a paid answer, so this option credits 30.
        wallet.findViewById(R.id.cb_reward_02).performClick();

        // no WeChat app: nothing is asked of it, and a "paid" answer nobody asked for credits nothing
        wallet.findViewById(R.id.tv_pay).performClick();
        waitForToast(wallet.getString(R.string.normal_not_install_wechat_tip));
        pay(BaseResp.ErrCode.ERR_OK);

        TestEnv.installWeChat();
        payAndAnswer(wallet, BaseResp.ErrCode.ERR_USER_CANCEL);
        waitForToast("取消支付");
        // Still 5, which shows that neither the unasked-for ERR_OK nor the cancelled payment
        // credited anything.
        assertEquals(5, server.balance(userId), 0);

        payAndAnswer(wallet, BaseResp.ErrCode.ERR_OK);
        waitForToast(wallet.getString(R.string.wallet_wechat_pay_success));
        assertEquals(35, server.balance(userId), 0);
        showsBalance(wallet, "¥35.0");
        // After a successful payment the top-up sheet must have been dismissed.
        assertFalse(((BottomSheetLayout) wallet.findViewById(R.id.m_bottom_sheet)).isSheetShowing());
    }

    /** Taps pay; once the order is made and WeChat asked, answers as WeChat would. */
    private static void payAndAnswer(Activity wallet, int errCode) throws Exception {
        wallet.findViewById(R.id.tv_pay).performClick();
        // The dialog is captured right after the click, so it is the one that click showed; the
        // answer is sent only once it hides, that is, after the order step has finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.waitUntil(() -> !loading.isShowing());
        pay(errCode);
    }

    /** WeChat Pay's answer, handed to the app's pay entry page as WeChat would. */
    private static void pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh entry page is built each time with create() only, and onResp is called on it
        // directly, as WeChat's callback would.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void withdrawalOverTheBalanceIsRefusedAndOneWithinLowersIt() throws Exception {
        StandInServer server = TestEnv.server();
        // WeChat is installed before the wallet opens because each withdrawal asks for a WeChat
        // sign-in, answered here with a new code per attempt.
        TestEnv.installWeChat();
        Activity wallet = openWallet("13800003002", 100);
        wallet.findViewById(R.id.tv_wallet_out_money).performClick();
        TestEnv.waitUntil(() -> wallet.findViewById(R.id.et_money_amount) != null);
        EditText amount = wallet.findViewById(R.id.et_money_amount);

        amount.setText("500");
        wallet.findViewById(R.id.tv_wallet_money_out_do).performClick();
        TestEnv.answerWeChatSignIn("wx-code-1");
        waitForToast("Balance too low");
        // 500 is more than the 100 balance, so the server refuses it and the balance stays
        // unchanged.
        assertEquals(100, server.balance(userId), 0);

        Thread.sleep(1000);
        amount.setText("30");
        wallet.findViewById(R.id.tv_wallet_money_out_do).performClick();
        TestEnv.answerWeChatSignIn("wx-code-2");
        waitForToast("Withdrawal of 30.0 submitted");
        // 100 - 30 = 70, and the screen must show the same amount.
        assertEquals(70, server.balance(userId), 0);
        showsBalance(wallet, "¥70.0");
    }

    @Test
    public void recordsPageThroughWhatWasDone() throws Exception {
        Activity wallet = openWallet("13800003003", 20);
        DataManager dataManager = TestEnv.dataManager();
        // Twelve withdrawals of 1 go through DataManager directly, each blocking until done; the
        // balance of 20 covers all of them.
        for (int i = 1; i <= 12; i++) {
            dataManager.wechatWithdraw("wx-code", "1").blockingFirst();
        }
        wallet.findViewById(R.id.tv_wallet_record).performClick();
        TestEnv.waitUntil(() -> wallet.findViewById(R.id.m_recycler_view) != null);
        RecyclerView records = wallet.findViewById(R.id.m_recycler_view);
        // The first page holds 10 records.
        TestEnv.waitUntil(() -> rows(records) == 10);
        assertTrue(TestEnv.texts(records).contains("Withdrawal"));

        // Scrolling far past the end should load the next page: 10 + 2 = 12 rows.
        records.scrollBy(0, 10000);
        TestEnv.waitUntil(() -> rows(records) == 12);
    }

    private static int rows(RecyclerView records) {
        int rows = 0;
        // Only WalletRecordModel items are counted, so any other item types in the adapter's list
        // do not change the row count.
        for (Object item : ((MultiTypeAdapter) records.getAdapter()).getItems()) {
            if (item instanceof WalletRecordModel) {
                rows++;
            }
        }
        return rows;
    }
}
