/*
 * Only sets activity_clause as the content view; all other behaviour comes from RxBaseActivity.
 */
package com.zendavel.pa.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zendavel.pa.R;
import com.zendavel.pa.core.base.RxBaseActivity;

/**
 * 服务条款
 */
public class ClauseActivity extends RxBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause);
    }
}
