// Stand-in for Flipboard's bottomsheet-commons (not served): a support Fragment whose view is shown
// as the sheet of the BottomSheetLayout named at show() time.
package com.flipboard.bottomsheet.commons;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class BottomSheetFragment extends Fragment {
    private int bottomSheetLayoutId;
    private BottomSheetLayout bottomSheetLayout;

    public void show(FragmentManager manager, @IdRes int bottomSheetLayoutId) {
        this.bottomSheetLayoutId = bottomSheetLayoutId;
        manager.beginTransaction().add(this, getClass().getName()).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bottomSheetLayout == null && getView() != null) {
            bottomSheetLayout = (BottomSheetLayout) getActivity().findViewById(bottomSheetLayoutId);
            bottomSheetLayout.showWithSheetView(getView(), this::remove);
        }
    }

    public void dismiss() {
        if (bottomSheetLayout != null) {
            bottomSheetLayout.dismissSheet();
        }
    }

    private void remove() {
        bottomSheetLayout = null;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
