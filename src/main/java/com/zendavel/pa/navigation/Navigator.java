package com.zendavel.pa.navigation;

import android.content.Context;
import android.content.Intent;

import com.zendavel.pa.ui.welcome.WelcomeActivity;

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
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
