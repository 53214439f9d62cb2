/*
 * Application entry point. onCreate stores the application context, registers this class for
 * activity lifecycle callbacks, builds the Dagger component and then starts the third-party SDKs
 * in a fixed order. initDagger must run before initRongIM, which reads the data manager from
 * mAppComponent. The lifecycle callbacks keep a static newest-first list of live activities and
 * report each resumed activity to ActivityManager. appExit finishes every listed activity that is
 * not already finishing, and getContext and getAppComponent expose the shared state.
 */
package com.zendavel.pa.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.zendavel.pa.R;
import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.di.AppModule;
import com.zendavel.pa.core.di.ClientModule;
import com.zendavel.pa.core.di.DaggerAppComponent;
import com.zendavel.pa.core.di.ImageModule;
import com.zendavel.pa.core.rongYun.InnerMessage;
import com.zendavel.pa.core.rongYun.InstMessage;
import com.zendavel.pa.core.rongYun.RongReceiveMessageListener;
import com.zendavel.pa.ui.chat.UserInfoProvier;
import com.zendavel.pa.utils.ActivityManager;
import com.zendavel.pa.utils.AppUtil;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.util.LinkedList;

/**
 * App 基类
 */

public class PaApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until initDagger runs in onCreate; WBShareActivity reaches it through getAppComponent.
     */
    private AppComponent mAppComponent;
    /**
     * Static, so one list is shared app-wide: addFirst puts the newest activity at the head and
     * onActivityDestroyed removes entries.
     */
    private static LinkedList<Activity> activitys = new LinkedList<>();
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init call, so code run during SDK setup already gets a context from
        // getContext.
        mContext = getApplicationContext();
        // Registered first, so every activity created afterwards is tracked.
        registerActivityLifecycleCallbacks(this);
        // Must precede initRongIM, which would otherwise dereference a null mAppComponent.
        initDagger();
        initFragmentation();
        initWeibo();
        initRongIM();
        initBugly();
        initYouMeng();
        initJPush();
        initTalkingData();
    }

    private void initJPush() {
        // 设置是否开启debug模式, 默认为false。
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // 通知栏最多保留1条通知
        JPushInterface.setLatestNotificationNumber(this, 1);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.app_icon;
        // The builder with the app icon as status-bar icon becomes the default for incoming
        // pushes.
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private void initYouMeng() {
        MobclickAgent.openActivityDurationTrack(false);
        //禁用错误上报
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    private void initWeibo() {
        WbSdk.install(PaApp.this,
                new AuthInfo(this, Constants.SINA_WEIBO_APP_KEY, Constants.SINA_REDIRECT_URL,
                        Constants.SINA_REDIRECT_SCOPE));
    }

    private void initFragmentation() {
    }

    private void initRongIM() {
        RongIM.init(this);
        // 设置"提供用户信息"的事件监听
        RongIM.setUserInfoProvider(new UserInfoProvier(mAppComponent.getDataManager()), true);
        RongIM.registerMessageType(InstMessage.class);
        RongIM.registerMessageType(InnerMessage.class);
        RongIM.setOnReceiveMessageListener(new RongReceiveMessageListener());
    }

    private void initTalkingData() {
        TalkingDataAppCpa.setVerboseLogDisable();
        // The same channel from AppUtil.getChannel is also given to Bugly.
        TalkingDataAppCpa.init(this, Constants.TALKING_DATA_APP_ID, AppUtil.getChannel());
    }

    private void initBugly() {
        // 获取当前包名
        String packageName = getPackageName();
        // 获取当前进程名
        String processName = AppUtil.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(AppUtil.getChannel());
        // Only the main process uploads: a process named like the package, or one whose name is
        // null, gives true, while a process named with the package name plus a suffix gives false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 设置自动下载的目录,需要6.0提前申请存储权限
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        //设置升级界面的图标
        Beta.largeIconId = R.mipmap.app_icon;
        Beta.smallIconId = R.mipmap.app_icon;
        //设置每隔一天检测一次升级(天为最小单位)
        Beta.upgradeCheckPeriod = 24 * 60 * 60 * 1000;
        Bugly.init(this, Constants.BUGLY_APP_ID, false, strategy);  // 初始化SDK
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex as soon as the base context is attached, before onCreate starts the
        // SDK inits.
        MultiDex.install(this);
    }

    private void initDagger() {
        // All three modules are supplied before build().
        mAppComponent = DaggerAppComponent.builder()
                .appModule(getAppModule())
                .clientModule(getClientModule())
                .imageModule(getImageModule())
                .build();
    }

    private AppModule getAppModule() {
        return new AppModule(this);
    }

    private ImageModule getImageModule() {
        return new ImageModule();
    }

    private ClientModule getClientModule() {
        // 服务器地址可由系统属性 pa.api.base_url 指定
        return ClientModule.builder()
                .baseUrl(System.getProperty("pa.api.base_url", "https://api.service.example/"))
                .build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activitys != null && EmptyUtil.isNotEmpty(activity)) {
            // addFirst keeps the list newest first, so appExit visits the most recent activity
            // first.
            activitys.addFirst(activity);
            LogUtil.d("add activity: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 当前存在于前台的Activity
        ActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activitys != null && EmptyUtil.isNotEmpty(activity)) {
            // Removal happens only here, so a finished activity stays listed until it is
            // destroyed.
            activitys.remove(activity);
            LogUtil.d("remote activity: " + activity.getClass().getSimpleName());
        }
    }

    public static void appExit() {
        // Activities are finished but not removed here; the destroy callback removes them, and
        // ones already finishing are skipped.
        if (EmptyUtil.isNotEmpty(activitys)) {
            for (Activity activity : activitys) {
                if (EmptyUtil.isNotEmpty(activity) && !activity.isFinishing()) {
                    activity.finish();
                    LogUtil.d("finish activity: " + activity.getClass().getSimpleName());
                }
            }
        }
    }
}
