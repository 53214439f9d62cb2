// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), not served: a support
// Fragment that starts siblings in its own container on the back stack, passes results back on
// pop, and reports visibility and back presses. Only the members the app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment {
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    protected FragmentActivity _mActivity;

    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    /** Hides this fragment and shows {@code to} in the same container, on the back stack. */
    public void start(SupportFragment to) {
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), to, to.getClass().getName())
                .addToBackStack(to.getClass().getName())
                .commit();
    }

    public void startForResult(SupportFragment to, int requestCode) {
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Takes the top fragment of this container's back stack away. */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void onSupportVisible() {
    }

    /** @return true when the fragment consumed the back press */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mResultTarget != null) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
            mResultTarget = null;
        }
    }
}
