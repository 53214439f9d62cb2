package com.zendavel.pa;

import android.support.v7.app.AppCompatActivity;

/**
 * 微博分享Activity
 */

public class WBShareActivity extends AppCompatActivity {
}
