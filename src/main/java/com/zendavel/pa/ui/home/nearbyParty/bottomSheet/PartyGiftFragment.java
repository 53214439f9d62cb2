/*
 * Shows a bottom sheet of gift slots from which the user sends a gift to another user in a
 * channel. newInstance packs the channel id and recipient id into the arguments, onCreate reads
 * them back and takes the data manager and navigator from the app component, and onCreateView
 * binds the views, wires the click streams, then loads the gift list. Each loaded gift fills the
 * slot chosen by its icon number and stores its gift id as that slot's view tag. A click on a
 * tagged slot sends that id with the stored recipient and channel, and the sheet closes on success
 * or on an API error.
 */
package com.zendavel.pa.ui.home.nearbyParty.bottomSheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.google.gson.JsonObject;
import com.zendavel.pa.R;
import com.zendavel.pa.core.Constants;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.bean.Gift;
import com.zendavel.pa.data.net.ApiException;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.LogUtil;
import com.zendavel.pa.utils.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * 礼物
 */

public class PartyGiftFragment extends BottomSheetFragment {

    private static final String TAG = "GiftFragment";
    @BindView(R.id.ll_row_01)
    LinearLayout llRow01;
    @BindView(R.id.ll_row_02)
    LinearLayout llRow02;
    @BindView(R.id.ll_gift_01)
    LinearLayout llGift01;
    @BindView(R.id.ll_gift_02)
    LinearLayout llGift02;
    @BindView(R.id.ll_gift_03)
    LinearLayout llGift03;
    @BindView(R.id.ll_gift_04)
    LinearLayout llGift04;
    @BindView(R.id.ll_gift_05)
    LinearLayout llGift05;
    @BindView(R.id.ll_gift_06)
    LinearLayout llGift06;
    @BindView(R.id.ll_gift_07)
    LinearLayout llGift07;
    @BindView(R.id.ll_gift_08)
    LinearLayout llGift08;
    @BindView(R.id.iv_gift_01)
    ImageView ivGift01;
    @BindView(R.id.iv_gift_02)
    ImageView ivGift02;
    @BindView(R.id.iv_gift_03)
    ImageView ivGift03;
    @BindView(R.id.iv_gift_04)
    ImageView ivGift04;
    @BindView(R.id.iv_gift_05)
    ImageView ivGift05;
    @BindView(R.id.iv_gift_06)
    ImageView ivGift06;
    @BindView(R.id.iv_gift_07)
    ImageView ivGift07;
    @BindView(R.id.iv_gift_08)
    ImageView ivGift08;
    @BindView(R.id.tv_gift_01)
    TextView tvGift01;
    @BindView(R.id.tv_gift_02)
    TextView tvGift02;
    @BindView(R.id.tv_gift_03)
    TextView tvGift03;
    @BindView(R.id.tv_gift_04)
    TextView tvGift04;
    @BindView(R.id.tv_gift_05)
    TextView tvGift05;
    @BindView(R.id.tv_gift_06)
    TextView tvGift06;
    @BindView(R.id.tv_gift_07)
    TextView tvGift07;
    @BindView(R.id.tv_gift_08)
    TextView tvGift08;
    @BindView(R.id.tv_gift_amount_01)
    TextView tvGiftAmount01;
    @BindView(R.id.tv_gift_amount_02)
    TextView tvGiftAmount02;
    @BindView(R.id.tv_gift_amount_03)
    TextView tvGiftAmount03;
    @BindView(R.id.tv_gift_amount_04)
    TextView tvGiftAmount04;
    @BindView(R.id.tv_gift_amount_05)
    TextView tvGiftAmount05;
    @BindView(R.id.tv_gift_amount_06)
    TextView tvGiftAmount06;
    @BindView(R.id.tv_gift_amount_07)
    TextView tvGiftAmount07;
    @BindView(R.id.tv_gift_amount_08)
    TextView tvGiftAmount08;
    @BindView(R.id.tv_add_money)
    TextView tvAddMoney;

    private boolean isShow = false;

    /**
     * Holds the eight slot click subscriptions made in initView; it is created in onCreate so that
     * it exists before onCreateView adds to it, and it is disposed in onDestroy.
     */
    private CompositeDisposable mDisposables;

    DataManager mDataManager;

    Navigator mNavigator;

    /**
     * Argument keys shared by newInstance and onCreate; if the two used different keys, the values
     * read back would fall to their defaults.
     */
    public static final String INTENT_EXTRA_PARAM_TO_USER_ID = "param_to_user_id";
    public static final String INTENT_EXTRA_PARAM_CHANNEL_ID = "param_channel_id";
    /**
     * Recipient and channel passed to every sendGift call; without arguments channelId stays null
     * and toUserId stays 0.
     */
    private String channelId;
    private int toUserId;


    /**
     * The values go into the arguments bundle rather than straight into fields, so the Fragment
     * framework restores them when it recreates this fragment and onCreate can read them again.
     */
    public static PartyGiftFragment newInstance(String channelId, int toUserId) {
        PartyGiftFragment giftFragment = new PartyGiftFragment();
        Bundle args = new Bundle();
        args.putString(INTENT_EXTRA_PARAM_CHANNEL_ID, channelId);
        args.putInt(INTENT_EXTRA_PARAM_TO_USER_ID, toUserId);
        giftFragment.setArguments(args);
        LogUtil.d(TAG, "new instance toUserId = " + toUserId + ", channelId = " + channelId);
        return giftFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString(INTENT_EXTRA_PARAM_CHANNEL_ID);
            // getInt returns 0 when the key is absent, so a missing recipient id reads as user 0.
            toUserId = bundle.getInt(INTENT_EXTRA_PARAM_TO_USER_ID);
        }
        mDisposables = new CompositeDisposable();
        // Dependencies come from the application-wide component; getAppComponent casts the
        // application context to PaApp, so this throws a ClassCastException if the running
        // Application is any other class.
        mDataManager = getAppComponent().getDataManager();
        mNavigator = getAppComponent().getNavigator();

        LogUtil.d(TAG, "onCreate toUserId = " + toUserId + ", channelId = " + channelId);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_party_gift, container, false);
        // Binding must come before initView and getGiftList, because both go on to use the
        // annotated view fields.
        ButterKnife.bind(this, view);

        initView();
        // The list loads once per view creation, after the click streams exist; until a slot's
        // gift arrives, the slot has no tag and its clicks are filtered out.
        getGiftList();
        return view;
    }

    private void initView() {
        // Every slot uses the same pipeline: throttleFirst passes the first click and drops
        // further clicks within Constants.ONCLICK_INTERVAL_TIME milliseconds, so a quick double
        // tap sends one gift rather than two.
        mDisposables.add(RxView.clicks(llGift01)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift01.getTag() != null)
                .map(o -> {
                    // The tag holds the gift id and is set only by showGift. Clicks on a slot the
                    // list has not filled have no tag and are skipped by the filter above.
                    return (int) llGift01.getTag();
                })
                .subscribe(giftId -> sendGift(giftId)));
        mDisposables.add(RxView.clicks(llGift02)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift02.getTag() != null)
                .map(o -> (int) llGift02.getTag())
                .subscribe(giftId -> sendGift(giftId)));
        mDisposables.add(RxView.clicks(llGift03)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift03.getTag() != null)
                .map(o -> (int) llGift03.getTag())
                .subscribe(giftId -> sendGift(giftId)));
        mDisposables.add(RxView.clicks(llGift04)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift04.getTag() != null)
                .map(o -> (int) llGift04.getTag())
                .subscribe(giftId -> sendGift(giftId)));
        mDisposables.add(RxView.clicks(llGift05)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift05.getTag() != null)
                .map(o -> (int) llGift05.getTag())
                .subscribe(giftId -> sendGift(giftId)));
        mDisposables.add(RxView.clicks(llGift06)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift06.getTag() != null)
                .map(o -> (int) llGift06.getTag())
                .subscribe(giftId -> sendGift(giftId)));
        mDisposables.add(RxView.clicks(llGift07)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift07.getTag() != null)
                .map(o -> (int) llGift07.getTag())
                .subscribe(giftId -> sendGift(giftId)));
        mDisposables.add(RxView.clicks(llGift08)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .filter(o -> llGift08.getTag() != null)
                .map(o -> (int) llGift08.getTag())
                .subscribe(giftId -> sendGift(giftId)));

        // Uses the same throttle as the slots; a click starts navigation to the wallet and then
        // closes the sheet.
        RxView.clicks(tvAddMoney)
                .throttleFirst(Constants.ONCLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    mNavigator.navigatorToWallet(getActivity());
                    dismiss();
                });
    }

    /**
     * An empty or missing list is dropped by the filter, so the stream completes without calling
     * showGift and every slot stays blank. Otherwise flatMap turns the list into one emission per
     * gift, and observeOn moves them to the main thread because showGift writes to views.
     */
    private void getGiftList() {
        mDataManager.getGiftList()
                .filter(gifts -> EmptyUtil.isNotEmpty(gifts))
                .flatMap(new Function<List<Gift>, Publisher<Gift>>() {
                    @Override
                    public Publisher<Gift> apply(@NonNull List<Gift> gifts) throws Exception {
                        return Flowable.fromIterable(gifts);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription s) throws Exception {

                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(gift ->  {
                    // Gifts arrive one at a time in list order, so the slots fill in that order.
                    showGift(gift);
                }, throwable -> {
                    // Only an ApiException shows a toast, with the exception's own message; any
                    // other error ends the load with nothing shown.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        ToastUtils.showShort(apiException.getMsg());
                    }
                });


    }


    private void showGift(Gift gift) {
        // The icon number, not the gift's position in the list, picks the slot. Example: a gift
        // with icon 5 fills the fifth slot with image ic_house_party_gift_05 and tags it with the
        // gift id. An icon with no case leaves every slot unchanged, and a second gift with the
        // same icon overwrites the first, so the later id is the one sent.
        switch (gift.getIcon()) {
            case 1:
                llGift01.setTag(gift.getId());
                tvGift01.setText(gift.getName());
                tvGiftAmount01.setText(gift.getAmount());
                ivGift01.setImageResource(R.mipmap.ic_house_party_gift_01);
                break;
            case 2:
                llGift02.setTag(gift.getId());
                tvGift02.setText(gift.getName());
                tvGiftAmount02.setText(gift.getAmount());
                ivGift02.setImageResource(R.mipmap.ic_house_party_gift_02);
                break;
            case 4:
                llGift04.setTag(gift.getId());
                tvGift04.setText(gift.getName());
                tvGiftAmount04.setText(gift.getAmount());
                ivGift04.setImageResource(R.mipmap.ic_house_party_gift_04);
                break;
            case 5:
                llGift05.setTag(gift.getId());
                tvGift05.setText(gift.getName());
                tvGiftAmount05.setText(gift.getAmount());
                ivGift05.setImageResource(R.mipmap.ic_house_party_gift_05);
                break;
            case 6:
                llGift06.setTag(gift.getId());
                tvGift06.setText(gift.getName());
                tvGiftAmount06.setText(gift.getAmount());
                ivGift06.setImageResource(R.mipmap.ic_house_party_gift_06);
                break;
            case 7:
                llGift07.setTag(gift.getId());
                tvGift07.setText(gift.getName());
                tvGiftAmount07.setText(gift.getAmount());
                ivGift07.setImageResource(R.mipmap.ic_house_party_gift_07);
                break;
            case 8:
                llGift08.setTag(gift.getId());
                tvGift08.setText(gift.getName());
                tvGiftAmount08.setText(gift.getAmount());
                ivGift08.setImageResource(R.mipmap.ic_house_party_gift_08);
                break;
            // icon 9 fills the third slot
            case 9:
                llGift03.setTag(gift.getId());
                tvGift03.setText(gift.getName());
                tvGiftAmount03.setText(gift.getAmount());
                ivGift03.setImageResource(R.mipmap.ic_house_party_gift_033);
                break;
        }
    }


    /**
     * Sends one gift, by the id taken from the clicked slot's tag, to the recipient and channel
     * read in onCreate.
     */
    private void sendGift(int giftId) {
        LogUtil.d("gift is: " + giftId);

        mDataManager.sendGift(toUserId, giftId, channelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(@NonNull JsonObject object) throws Exception {
                        // Success closes the sheet; the response body is not read.
                        dismiss();
                    }
                }, throwable -> {
                    // An ApiException shows its message and also closes the sheet; any other error
                    // leaves the sheet open with no message.
                    if (throwable instanceof ApiException) {
                        ApiException apiException = (ApiException) throwable;
                        ToastUtils.showShort(apiException.getMsg());
                        dismiss();
                    }
                });

    }


    @Override
    public void onDestroy() {
        // Disposing cancels the slot click subscriptions held in the composite; the guard skips
        // the call if it has already been disposed.
        if (!mDisposables.isDisposed()) mDisposables.dispose();
        super.onDestroy();
    }

    private AppComponent getAppComponent() {
        // Reaches the component through the application context, so it works whether or not this
        // fragment is attached.
        return (((PaApp) PaApp.getContext()
                .getApplicationContext()).getAppComponent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking starts here and ends in onPause, both keyed by the class's
        // simple name so that the two calls pair up.
        MobclickAgent.onPageStart(PartyGiftFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PartyGiftFragment.class.getSimpleName());
    }
}
