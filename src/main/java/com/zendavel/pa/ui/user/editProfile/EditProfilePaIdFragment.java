/*
 * Lets the user edit one text value, paId, save it through DataManager after a confirmation
 * dialog, and hand it back to the fragment that opened this screen. onCreate reads the starting
 * value from the arguments written by newInstance. onCreateView binds the views, then initView
 * fills them and initEvent wires the Rx streams. The text stream keeps the paId field equal to the
 * trimmed input, and the save click reads that field. A successful update returns the value
 * through setFragmentResult and pops, while an error closes the loading dialog and toasts the
 * message only for an ApiException.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.base.RxBaseFragment;
import com.zendavel.pa.core.di.DaggerFragmentComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.ui.widget.LoadingDialog;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class EditProfilePaIdFragment extends RxBaseFragment {
    /**
     * Argument key. Only newInstance writes it and only onCreate reads it.
     */
    private static final String INTENT_EXTRA_PARAM_PA_ID = "param_pa_id";
    /**
     * Result key the opening fragment reads from the result bundle.
     */
    public static final String INTENT_RESULT_PARAM_PA_ID = "param_result_pa_id";

    @Inject
    DataManager mDataManager;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ib_right)
    ImageButton ibRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title_btm_line)
    View vTitleBtmLine;

    @BindView(R.id.et_pa_id)
    EditText etPaId;
    @BindView(R.id.ib_delete)
    ImageButton ibDelete;
    @BindView(R.id.tv_limit_tip)
    TextView tvLimitTip;
    @BindColor(R.color.user_edit_profile_item_input_save_not_clickable)
    int saveNotClickable;
    @BindColor(R.color.user_edit_profile_item_input_save_clickable)
    int saveClickable;

    private LoadingDialog mLoadingDialog;

    /**
     * Starts as the argument value and is replaced by the trimmed input on every text change. The
     * save filter and updatePaId both read it.
     */
    private String paId;

    /**
     * Puts the value in the arguments Bundle rather than a field, so the framework restores it if
     * the fragment is recreated.
     */
    public static EditProfilePaIdFragment newInstance(String paId) {
        EditProfilePaIdFragment fragment = new EditProfilePaIdFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_EXTRA_PARAM_PA_ID, paId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inject() {
        DaggerFragmentComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are absent when the fragment is built without newInstance. Then paId stays
        // null, and TextUtils.isEmpty in initView treats null as empty, so the field is blank and
        // the delete button hidden.
        if (EmptyUtil.isNotEmpty(bundle))
            paId = bundle.getString(INTENT_EXTRA_PARAM_PA_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile_pa_id, container, false);
        // Must run before initView and initEvent, because both use the bound views and the two
        // bound colors.
        ButterKnife.bind(this, view);

        initView();
        initEvent();
        return view;
    }

    private void initView() {
        tvTitle.setText(R.string.user_edit_profile_input_pa_id_title);
        ibLeft.setImageResource(R.mipmap.ic_back_gray);
        // Save starts in the not-clickable colour. The text stream recolours it as soon as it
        // emits.
        tvRight.setTextColor(saveNotClickable);
        tvRight.setVisibility(View.VISIBLE);

        etPaId.setText(paId);

        if (TextUtils.isEmpty(paId)) {
            ibDelete.setVisibility(View.INVISIBLE);
        } else {
            ibDelete.setVisibility(View.VISIBLE);
        }

        // Created once per view and reused by every updatePaId call.
        mLoadingDialog = new LoadingDialog(_mActivity);
    }

    private void initEvent() {
        // throttleFirst drops repeat clicks inside the interval. bindUntilEvent(DESTROY_VIEW)
        // disposes the stream when the view goes, so no stale view is touched.
        RxView.clicks(ibLeft)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(event -> {
                    pop();
                });

        // textChanges emits the current text on subscribe, so the save colour and delete button
        // are set at once. The first map writes paId as a side effect: "  ab " becomes "ab"
        // (length 2, not empty), while "   " becomes "" and counts as empty.
        RxTextView.textChanges(etPaId)
                .map((text) -> {
                    paId = text.toString().trim();
                    return paId;
                })
                .map((text) -> {
                    return (text.length() <= 0);
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe((isEmpty) -> {
                            tvRight.setTextColor(isEmpty ? saveNotClickable : saveClickable);
                            ibDelete.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);

                            LogUtil.d("enpaId is empty ? " + isEmpty);
                        }
                );

        // Setting "" also fires textChanges, which resets paId to "" and hides the button as well.
        RxView.clicks(ibDelete)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .map(event -> ibDelete)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe((delete) -> {
                    etPaId.setText("");
                    delete.setVisibility(View.INVISIBLE);
                });

        // The colour is only a hint, and this filter does the real blocking. A null or empty paId
        // never reaches the confirmation dialog.
        RxView.clicks(tvRight)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(event -> !TextUtils.isEmpty(paId))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(event -> {
                    showConfirm();
                });
    }

    /**
     * Not cancelable, so the user must pick a button, and only the positive one starts updatePaId.
     */
    private void showConfirm() {
        new AlertDialog.Builder(_mActivity)
                .setPositiveButton(getString(R.string.user_edit_profile_input_pa_id_comfirm_ok), (dialog, which) -> updatePaId())
                .setNegativeButton(getString(R.string.user_edit_profile_input_pa_id_comfirm_cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .setMessage(R.string.user_edit_profile_input_pa_id_comfirm_content).show();
    }

    /**
     * Bound to DESTROY rather than DESTROY_VIEW, so the request lasts only as long as the fragment
     * itself. doOnError runs before the error consumer, so the loading dialog closes on any error,
     * while other error types than ApiException close it without a toast.
     */
    private void updatePaId() {
        mLoadingDialog.show();
        mDataManager.updatePaId(paId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((throwable) -> {
                    mLoadingDialog.dismiss();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((jsonObject) -> {
                            mLoadingDialog.dismiss();
                            popForResult(paId);
                        },
                        (throwable) -> {
                            if (throwable instanceof ApiException) {
                                ApiException apiException = ((ApiException) throwable);

                                ToastUtils.showShort(apiException.getMsg());
                            }
                        }
                );
    }

    private void popForResult(String paId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_RESULT_PARAM_PA_ID, paId);
        // -1 is the same value as Activity.RESULT_OK.
        setFragmentResult(-1, bundle);
        pop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same simple class name, so each visit is
        // counted as one page span.
        MobclickAgent.onPageStart(EditProfilePaIdFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(EditProfilePaIdFragment.class.getSimpleName());
    }
}
