/*
 * Base full-screen fragment that mirrors each of its lifecycle callbacks, from ATTACH to DETACH,
 * into a BehaviorSubject so Rx streams can be bound to the fragment. It also asks the subclass to
 * inject its dependencies during onCreate. Opening events follow the super call and closing events
 * precede it, and overrides must call super to keep the sequence complete.
 */
package com.zendavel.pa.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.zendavel.pa.core.PaApp;
import com.zendavel.pa.core.di.AppComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 全屏 Fragment 基类：Fragmentation 导航、RxLifecycle 生命周期和依赖注入入口
 */
public abstract class RxBaseFragment extends SupportFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Replays the latest fragment event to late subscribers, so bindToLifecycle can tell the phase
     * in which a stream was subscribed.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * 在子类 onCreate 的内容之前注入
     */
    protected abstract void inject();

    protected AppComponent getAppComponent() {
        // Reaches the app-wide component through the host activity's Application. It works only
        // once a host activity is present, and it throws ClassCastException if the Application is
        // not PaApp.
        return ((PaApp) _mActivity.getApplication()).getAppComponent();
    }

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Maps the current phase to its closing event. For example, a stream subscribed after
        // CREATE_VIEW ends at DESTROY_VIEW, which suits streams that touch views.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before CREATE is emitted, so nothing reacting to CREATE sees fields
        // that are not yet injected.
        inject();
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Closing events go out before super, so streams bound to them stop before the framework
        // runs the matching teardown.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Streams bound to the view stop here, before the view hierarchy is destroyed.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
