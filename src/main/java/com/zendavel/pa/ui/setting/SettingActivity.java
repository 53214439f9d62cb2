/*
 * Started through getCallingIntent, which adds no extras; the screen's content lives in the
 * fragment loaded into fl_container.
 */
package com.zendavel.pa.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zendavel.pa.R;
import com.zendavel.pa.core.base.RxBaseActivity;
import com.zendavel.pa.ui.common.WBHandler;

/**
 * 设置页：以 SettingFragment 为根页面；微博授权的结果交回 WBHandler
 */
public class SettingActivity extends RxBaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // A recreated activity gets its fragments back from saved state, so adding the root only
        // on a fresh start avoids a second copy stacked over the first.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, SettingFragment.newInstance());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to WBHandler whatever its requestCode, after super has passed it on.
        WBHandler.getInstance().authorizeCallBack(requestCode, resultCode, data);
    }
}
