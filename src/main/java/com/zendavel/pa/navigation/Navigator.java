/*
 * Starts the app's screens from any Context. Most methods build the target's intent through that
 * activity's getCallingIntent and start it, while the conversation list is opened through RongIM
 * instead. It is a singleton with an injectable no-arg constructor and holds no state.
 */
package com.zendavel.pa.navigation;

import android.content.Context;
import android.content.Intent;

import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.home.houseParty.HousePartyActivity;
import com.zendavel.pa.ui.home.nearbyParty.NearbyPartyActivity;
import com.zendavel.pa.ui.login.LoginActivity;
import com.zendavel.pa.ui.setting.SettingActivity;
import com.zendavel.pa.ui.user.UserActivity;
import com.zendavel.pa.ui.wallet.WalletActivity;
import com.zendavel.pa.ui.welcome.WelcomeActivity;

import io.rong.imkit.RongIM;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 页面跳转
 */
@Singleton
public class Navigator {

    @Inject
    public Navigator() {
    }

    /**
     * 回到启动页并清空任务栈
     */
    public void navigatorToWelcomeClearTask(Context context, boolean clearTask) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // With false, the welcome screen is simply pushed onto the current stack. With true,
        // NEW_TASK plus CLEAR_TASK first removes every activity in the task; CLEAR_TASK only takes
        // effect together with NEW_TASK.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public void navigatorToMain(Context context) {
        context.startActivity(MainActivity.getCallingIntent(context));
    }

    public void navigatorToLogin(Context context, int operate, int tempThirdId, String thirdName) {
        context.startActivity(LoginActivity.getCallingIntent(context, operate, tempThirdId, thirdName));
    }

    /**
     * @param channelId 空字符串表示新建房间
     */
    public void navigatorToHouseParty(Context context, String channelId) {
        context.startActivity(HousePartyActivity.getCallingIntent(context, channelId));
    }

    /** Joins a public room: the home list sends only parties of channel type 2 here. */
    public void navigatorToNearbyParty(Context context, String channelId) {
        // Passes null as the group name along with the fixed type.
        navigatorToNearbyParty(context, channelId, null, 2);
    }

    public void navigatorToNearbyParty(Context context, String channelId, String groupName, int channelType) {
        context.startActivity(NearbyPartyActivity.getCallingIntent(context, channelId, groupName, channelType));
    }

    public void navigatorToUser(Context context, int userId) {
        context.startActivity(UserActivity.getCallingIntent(context, userId));
    }

    public void navigatorToConversationList(Context context) {
        // Opens the chat library's own conversation list; no intent of this app is built.
        RongIM.getInstance().startConversationList(context);
    }

    public void navigatorToSetting(Context context) {
        context.startActivity(SettingActivity.getCallingIntent(context));
    }

    public void navigatorToWallet(Context context) {
        context.startActivity(WalletActivity.getCallingIntent(context));
    }
}
