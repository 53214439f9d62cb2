// Stand-in for Flipboard's bottomsheet library (not served): a layout that shows a sheet view at
// its bottom over a dimmed backdrop; a tap on the backdrop dismisses the sheet.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View backdrop;
    private View sheetView;
    private Runnable onDismissed;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View view, Runnable onDismissed) {
        dismissSheet();
        this.onDismissed = onDismissed;
        backdrop = new View(getContext());
        backdrop.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        backdrop.setOnClickListener(v -> dismissSheet());
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sheetView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    /**
     * Unlike Flipboard's BottomSheetLayout, which animates the sheet away, this stub removes the
     * sheet at once, so isSheetShowing turns false immediately.
     */
    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(backdrop);
        removeView(sheetView);
        sheetView = null;
        backdrop = null;
        Runnable callback = onDismissed;
        onDismissed = null;
        if (callback != null) {
            callback.run();
        }
    }
}
