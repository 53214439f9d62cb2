/*
 * Hosts the login flow in one fragment container. getCallingIntent packs an operation code, a
 * temporary third-party id and a third-party name into extras. onCreate reads them back and loads
 * MobileFragment as the root fragment.
 */
package com.zendavel.pa.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zendavel.pa.R;
import com.zendavel.pa.core.base.RxBaseActivity;

/**
 * 登录页：以 MobileFragment 为根页面（手机号、验证码、昵称）
 */
public class LoginActivity extends RxBaseActivity {

    private static final String INTENT_EXTRA_PARAM_OPERATE = "param_operate";
    private static final String INTENT_EXTRA_PARAM_THIRD_ID = "param_third_id";
    private static final String INTENT_EXTRA_PARAM_THIRD_NAME = "param_third_name";

    /**
     * @param operate 1:login  2:bind 3:register (see MobileFragment)
     */
    public static Intent getCallingIntent(Context context, int operate, int tempThirdId, String thirdName) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_OPERATE, operate);
        intent.putExtra(INTENT_EXTRA_PARAM_THIRD_ID, tempThirdId);
        intent.putExtra(INTENT_EXTRA_PARAM_THIRD_NAME, thirdName);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs only on first creation: after a restore the fragment manager re-creates the
        // existing fragments, and loading the root again would stack a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // If the extras are missing, both ints fall back to 0 and the name to null.
            loadRootFragment(R.id.fl_container, MobileFragment.newInstance(
                    intent.getIntExtra(INTENT_EXTRA_PARAM_OPERATE, 0),
                    intent.getIntExtra(INTENT_EXTRA_PARAM_THIRD_ID, 0),
                    intent.getStringExtra(INTENT_EXTRA_PARAM_THIRD_NAME)));
        }
    }
}
