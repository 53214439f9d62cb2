/*
 * Shows the profile of the user whose id SPUtil holds (avatar, nick name, PA id, gender, intro)
 * and sends each field to its own editor. The profile is loaded once per view into a UserModel,
 * which also gates the editors: until it arrives, the nick name, PA id and intro rows do nothing.
 * Text fields are edited in child fragments whose results come back through onFragmentResult and
 * update both the views and the model. Gender arrives as an EditProfileEvent on the RxBus and is
 * sent to the server. Tapping the avatar runs a storage-permission check, then an image picker,
 * then compression and upload.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.rx.RxBus;
import com.zendavel.pa.core.rx.RxHelper;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.event.EditProfileEvent;
import com.zendavel.pa.event.UserEvent;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.PermissionUtil;
import com.zendavel.pa.utils.SPUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.zendavel.pa.utils.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import top.zibin.luban.Luban;

/**
 * 编辑个人信息主页面
 *
 */

public class EditProfileFragment extends RxBaseFragment {

    /**
     * Request codes for the three child editors; onFragmentResult tells their results apart by
     * these values, so they must stay distinct.
     */
    private static final int REQUEST_CODE_EDIT_NICK_NAME = 31;
    private static final int REQUEST_CODE_EDIT_PA_ID = 32;
    private static final int REQUEST_CODE_EDIT_INTRO = 33;

    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title_btm_line)
    View vTitleBtmLine;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.v_red_circle)
    View vRedCircle;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_pa_id)
    LinearLayout llPaId;
    @BindView(R.id.tv_pa_id)
    TextView tvPaId;
    @BindView(R.id.ib_edit_pa_id)
    ImageButton ibEditPaId;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    /**
     * Colour for a real intro; the colour below is used for the empty-intro hint in setUserInfo.
     */
    @BindColor(R.color.user_edit_profile_item_title)
    int userEditProfileItemTitle;
    @BindColor(R.color.user_edit_profile_item_value)
    int userEditProfileItemValue;
    @Inject
    DataManager mDataManager;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Read once in onCreate and used by getUserInfo to load this profile.
     */
    private int userId;
    /**
     * One dialog shared by the gender update and the photo upload; it is built in onCreate, so it
     * outlives view recreation.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Null until getUserInfo delivers; the edit launchers return early while it is null.
     */
    private UserModel model;

    public static EditProfileFragment newInstance() {
        EditProfileFragment fragment = new EditProfileFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = SPUtil.getInstance().getUserId();
        mLoadingDialog = new LoadingDialog(_mActivity, R.string.normal_upload_loading);
        // Subscribed here, bound to DESTROY rather than DESTROY_VIEW, so gender events are still
        // received while the view is torn down and rebuilt.
        rxBusSub();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Binding must come before initView and initEvent, which both touch the bound views; the
        // profile request is started last so setUserInfo finds them ready.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        getUserInfo();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.user_edit_profile_title);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        ibRight.setVisibility(View.VISIBLE);
        vTitleBtmLine.setVisibility(View.INVISIBLE);
    }

    private void initEvent() {
        // Each click stream keeps only the first tap within Constants.ONCLICK_INTERVAL_TIME ms and
        // ends at DESTROY_VIEW, because the next onCreateView binds fresh views and subscribes
        // again.
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ignored -> pop());

        // The right button closes the whole hosting activity, while the left one only pops this
        // fragment.
        RxView.clicks(ibRight)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ignored -> _mActivity.finish());

        RxView.clicks(llNickName)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ignored -> startEditProfileNickNameFragment());

        RxView.clicks(llPaId)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ignored -> startEditProfilePaIdFragment());

        RxView.clicks(llGender)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ignored -> {
                    // Gender is not edited here: a UserEvent with value 2 is posted on the RxBus,
                    // and the new gender comes back later as an EditProfileEvent handled in
                    // rxBusSub.
                    RxBus.get().post(new UserEvent(2));
                });

        RxView.clicks(llIntro)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ignored -> startEditProfileIntroFragment());

        RxView.clicks(sdvAvatar)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(ignored -> showPermissionCheck());
    }

    private void startEditProfileNickNameFragment() {
        // user info may not be loaded yet
        if (EmptyUtil.isEmpty(model)) {
            return;
        }
        // The current nick name is passed in so the editor can start from it; the result comes
        // back under REQUEST_CODE_EDIT_NICK_NAME.
        EditProfileNickNameFragment nickNameFragment = EditProfileNickNameFragment.newInstance(model.getNickName());
        startForResult(nickNameFragment, REQUEST_CODE_EDIT_NICK_NAME);
    }

    private void startEditProfilePaIdFragment() {
        if (!EmptyUtil.isEmpty(model)) {
            // The PA id editor opens only while the model allows editing; onFragmentResult clears
            // that flag after one successful change, so later taps do nothing.
            if (model.isCanEditPaId()) {
                EditProfilePaIdFragment paIdFragment = EditProfilePaIdFragment.newInstance(model.getPaId());
                startForResult(paIdFragment, REQUEST_CODE_EDIT_PA_ID);
            }
        }
    }

    private void startEditProfileIntroFragment() {
        // user info may not be loaded yet
        if (EmptyUtil.isEmpty(model)) {
            return;
        }
        EditProfileIntroFragment introFragment = EditProfileIntroFragment.newInstance(model.getIntro());
        startForResult(introFragment, REQUEST_CODE_EDIT_INTRO);
    }

    private void rxBusSub() {
        RxBus.get()
                .toObservable(EditProfileEvent.class)
                .delay(300, TimeUnit.MILLISECONDS)
                .compose(RxHelper.rxMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    // Only events flagged as gender updates are acted on; other EditProfileEvents
                    // pass through and are ignored.
                    if (event.isEditUpdateGender()) {
                        updateGender(event.getGender());
                    }
                }, throwable -> {
                });
    }

    //---------------------
    // 网络请求与处理 部分
    //---------------------

    private void getUserInfo() {
        mDataManager.getUserInfo(userId)
                .map(user -> UserModel.transform(user))
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(flowable -> flowable.delay(100, TimeUnit.SECONDS))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(userModel -> setUserInfo(userModel), throwable -> {
                });
    }

    private void updateGender(int gender) {
        // Shown before the request starts and dismissed by doOnTerminate when the request ends in
        // success or failure.
        mLoadingDialog.show();
        mDataManager.updateGender(gender)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mLoadingDialog.dismiss())
                .retryWhen(flowable -> flowable.delay(100, TimeUnit.SECONDS))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(jsonObject -> {
                    // The label is derived from the sent value, not from the response: gender 1
                    // shows the male string, and any other value, for example 2 or 0, shows the
                    // female string.
                    tvGender.setText(1 == gender ? ViewUtil.getMaleStr() : ViewUtil.getFemaleStr());
                }, throwable -> {
                    // Only an ApiException produces a toast with its message; any other error is
                    // dropped.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        ToastUtils.showShort(apiException.getMsg());
                    }
                });
    }

    final void setUserInfo(UserModel model) {
        mImageLoader.loadAvatarNone(sdvAvatar, model.getAvatarUrl());
        tvNickName.setText(model.getNickName());
        tvPaId.setText(model.getPaId());
        tvGender.setText(model.getGender());
        // An empty or null intro shows a hint text in the value colour; a real intro uses the
        // title colour, and onFragmentResult keeps the same colour rule.
        if (TextUtils.isEmpty(model.getIntro())) {
            tvIntro.setTextColor(userEditProfileItemValue);
            tvIntro.setText(ViewUtil.getString(R.string.user_edit_profile_intro_null_tip));
        } else {
            tvIntro.setTextColor(userEditProfileItemTitle);
            tvIntro.setText(model.getIntro());
        }
        // The edit icon mirrors isCanEditPaId, the same flag startEditProfilePaIdFragment checks.
        ibEditPaId.setVisibility(model.isCanEditPaId() ? View.VISIBLE : View.GONE);
        // The model is stored last, so the editors stay blocked until every view has been filled.
        this.model = model;
    }

    @Override
    protected void inject() {
        // Builds the fragment component from the app component and fills the @Inject fields
        // mDataManager and mImageLoader.
        DaggerFragmentComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd must be paired under the same page name, here the class's
        // simple name.
        MobclickAgent.onPageStart(EditProfileFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EditProfileFragment.class.getSimpleName());
    }

    // ----------------
    // 处理动态权限部分
    // ----------------
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * The same two storage permissions that showPermissionCheck tests; they are requested together
     * under REQUEST_CODE_GROUP.
     */
    private static String[] PERMISSIONS_GROUP = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_CODE_GROUP = 1;

    private void requestPhoto() {
        // Opens the Matisse picker for images only, with one selection, no counters or camera, and
        // portrait orientation; the chosen path comes back in onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, "com.zendavel.pa.FileProvider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(1.0f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void showPermissionCheck() {
        // Both read and write access must already be granted to go straight to the picker; if
        // either is missing the permission flow starts.
        if (ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            requestPhoto();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // When neither permission calls for a rationale the system prompt is shown; otherwise the
        // explanation dialog is shown instead. The two-argument call below goes to the Fragment's
        // own requestPermissions, not back into this method.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(
                    PERMISSIONS_GROUP,
                    REQUEST_CODE_GROUP);
        } else {
            showRationaleDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_GROUP) {
            // Success opens the picker right away. A refusal leads to the dialog that offers app
            // settings or leaves this page.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                requestPhoto();
            } else {
                showRationaleDialog();
            }
        } else {
            // Codes other than REQUEST_CODE_GROUP are handed to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no Intent, or an empty first path, ends in the same failure toast
            // and no upload.
            if (EmptyUtil.isEmpty(data)) {
                LogUtil.d("没有获取到返回的图片文件");
                ToastUtils.showShort(R.string.user_edit_profile_handle_photo_failed);
            } else {
                // Only the first path is read, which matches maxSelectable(1) in requestPhoto.
                String path = Matisse.obtainPathResult(data).get(0);
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showShort(R.string.user_edit_profile_handle_photo_failed);
                } else {
                    compressAndUploadPhoto(new File(path));
                }
            }
        }
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Each branch checks the code, RESULT_OK and a non-empty bundle, then updates the view
        // even if the model is still null, and the model only when it exists.
        if (requestCode == REQUEST_CODE_EDIT_NICK_NAME && resultCode == Activity.RESULT_OK && EmptyUtil.isNotEmpty(data)) {
            String resultNickName = data.getString("param_result_nick_name");
            tvNickName.setText(resultNickName);
            if (!EmptyUtil.isEmpty(model)) {
                model.setNickName(resultNickName);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_PA_ID && resultCode == Activity.RESULT_OK && EmptyUtil.isNotEmpty(data)) {
            String resultPaId = data.getString("param_result_pa_id");
            tvPaId.setText(resultPaId);
            // After one successful PA id change, both the icon and the model flag are turned off,
            // so the row no longer opens the editor.
            ibEditPaId.setVisibility(View.GONE);
            if (!EmptyUtil.isEmpty(model)) {
                model.setPaId(resultPaId);
                model.setCanEditPaId(false);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_INTRO && resultCode == Activity.RESULT_OK && EmptyUtil.isNotEmpty(data)) {
            String resultIntro = data.getString("param_result_intro");
            // The editor saves only a non-empty intro, which replaces the grey hint.
            tvIntro.setTextColor(userEditProfileItemTitle);
            tvIntro.setText(resultIntro);
            if (!EmptyUtil.isEmpty(model)) {
                model.setIntro(resultIntro);
            }
        }
    }

    private void compressAndUploadPhoto(File file) {
        // The dialog covers both compression and upload, and is dismissed when the chain ends
        // either way.
        mLoadingDialog.show();
        // The compressed file is uploaded and, once the upload answers, shown as the avatar.
        Luban.get(_mActivity)
                .load(file)
                .asObservable()
                .toFlowable(BackpressureStrategy.BUFFER)
                .flatMap(photoFile -> mDataManager.uploadFile(photoFile).map(response -> photoFile))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    // Guarded with isShow so that dismiss runs only while the dialog is still
                    // showing.
                    if (mLoadingDialog.isShow()) {
                        mLoadingDialog.dismiss();
                    }
                })
                .subscribe(compressedFile -> {
                    LogUtil.i("图片上传成功");
                    // The avatar is shown from the local compressed file through its file Uri, not
                    // reloaded from the server.
                    mImageLoader.loadAvatarNone(sdvAvatar, Uri.fromFile(compressedFile));
                }, throwable -> {
                    ToastUtils.showShort(R.string.user_edit_profile_upload_photo_failed);
                });
    }

    private void showRationaleDialog() {
        // The dialog cannot be cancelled, so the user must choose: the positive button goes to
        // PermissionUtil.startAppDetailSetting, and the negative one closes the dialog and pops
        // this fragment.
        new AlertDialog.Builder(_mActivity)
                .setPositiveButton(getString(R.string.normal_permission_camera_audio_storage_confirm), (dialogInterface, position) -> {
                    PermissionUtil.startAppDetailSetting(_mActivity);
                })
                .setNegativeButton(getString(R.string.normal_permission_camera_audio_storage_cancel), (dialogInterface, position) -> {
                    dialogInterface.dismiss();
                    pop();
                })
                .setCancelable(false)
                .setMessage(R.string.user_edit_profile_external_storage_permission_failed)
                .show();
    }
}
